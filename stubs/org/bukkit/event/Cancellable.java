// Stand-in for Bukkit 1.7.10: an event that listeners may cancel.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
