// Stand-in for Bukkit 1.7.10: wraps what a listener threw.
package org.bukkit.event;

public class EventException extends Exception {
	public EventException(Throwable cause) {
		super(cause);
	}
}
