// Stand-in for Bukkit 1.7.10: the base of events, each naming its handler list.
package org.bukkit.event;

public abstract class Event {
	public String getEventName() {
		return getClass().getSimpleName();
	}

	public abstract HandlerList getHandlers();
}
