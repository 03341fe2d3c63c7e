// Stand-in for Minecraft 1.7.10: the command is not known.
package net.minecraft.command;

public class CommandNotFoundException extends CommandException {
	public CommandNotFoundException() {
		super("commands.generic.notFound");
	}
}
