// Stand-in for Minecraft 1.7.10: the base of commands.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandBase implements ICommand {
	public int getRequiredPermissionLevel() {
		return 4;
	}

	@Override
	public List getCommandAliases() {
		return null;
	}

	@Override
	public boolean canCommandSenderUseCommand(ICommandSender sender) {
		return sender.canCommandSenderUseCommand(getRequiredPermissionLevel(), getCommandName());
	}

	@Override
	public List addTabCompletionOptions(ICommandSender sender, String[] args) {
		return null;
	}

	public static boolean doesStringStartWith(String prefix, String string) {
		return string.regionMatches(true, 0, prefix, 0, prefix.length());
	}

	public static List getListOfStringsMatchingLastWord(String[] args, String... options) {
		String last = args[args.length - 1];
		List<String> matching = new ArrayList<>();
		for (String option : options)
			if (doesStringStartWith(last, option)) matching.add(option);
		return matching;
	}

	@Override
	public int compareTo(Object other) {
		return getCommandName().compareTo(((ICommand) other).getCommandName());
	}
}
