// Stand-in for Bukkit 1.7.10: thrown when a command fails while it runs.
package org.bukkit.command;

public class CommandException extends RuntimeException {
	public CommandException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
