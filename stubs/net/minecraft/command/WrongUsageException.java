// Stand-in for Minecraft 1.7.10: the command was used wrongly; the message is its usage.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
	public WrongUsageException(String message, Object... objects) {
		super(message, objects);
	}
}
