// Stand-in for Minecraft 1.7.10: a command failure whose message is a translation key.
package net.minecraft.command;

public class CommandException extends RuntimeException {
	private final Object[] errorObjects;

	public CommandException(String message, Object... objects) {
		super(message);
		this.errorObjects = objects;
	}

	public Object[] getErrorOjbects() {
		return errorObjects;
	}
}
