// Stand-in for Minecraft 1.7.10: a command.
package net.minecraft.command;

import java.util.List;

public interface ICommand extends Comparable {
	String getCommandName();

	String getCommandUsage(ICommandSender sender);

	List getCommandAliases();

	void processCommand(ICommandSender sender, String[] args);

	boolean canCommandSenderUseCommand(ICommandSender sender);

	List addTabCompletionOptions(ICommandSender sender, String[] args);
}
