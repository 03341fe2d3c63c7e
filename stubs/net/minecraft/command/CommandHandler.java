// Stand-in for Minecraft 1.7.10: the server's command manager; finds the command by name or alias, checks permission, runs it and reports failures.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;

public class CommandHandler implements ICommandManager {
	private final Map<String, ICommand> commandMap = new HashMap<>();

	@Override
	public int executeCommand(ICommandSender sender, String command) {
		command = command.trim();
		if (command.startsWith("/")) command = command.substring(1);
		// Selectors such as @a are not expanded; Minecraft runs the command once for each matched
		// player and returns that count.
		String[] words = command.split(" ");
		String name = words[0];
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		ICommand icommand = commandMap.get(name);
		try {
			if (icommand == null) throw new CommandNotFoundException();
			if (!icommand.canCommandSenderUseCommand(sender)) {
				reply(sender, "commands.generic.permission");
				return 0;
			}
			icommand.processCommand(sender, args);
			return 1;
		} catch (CommandException e) {
			reply(sender, e.getMessage(), e.getErrorOjbects());
		} catch (Throwable t) {
			reply(sender, "commands.generic.exception");
			t.printStackTrace();
		}
		return 0;
	}

	private static void reply(ICommandSender sender, String key, Object... args) {
		ChatComponentTranslation message = new ChatComponentTranslation(key, args);
		message.getChatStyle().setColor(EnumChatFormatting.RED);
		sender.addChatMessage(message);
	}

	public ICommand registerCommand(ICommand command) {
		commandMap.put(command.getCommandName(), command);
		List aliases = command.getCommandAliases();
		if (aliases != null)
			for (Object alias : aliases) commandMap.putIfAbsent((String) alias, command);
		return command;
	}

	@Override
	public List getPossibleCommands(ICommandSender sender, String input) {
		String[] words = input.split(" ", -1);
		if (words.length == 1) {
			List<String> names = new ArrayList<>();
			for (Map.Entry<String, ICommand> entry : commandMap.entrySet())
				if (CommandBase.doesStringStartWith(words[0], entry.getKey()) && entry.getValue().canCommandSenderUseCommand(sender))
					names.add(entry.getKey());
			return names;
		}
		ICommand command = commandMap.get(words[0]);
		return command == null ? null : command.addTabCompletionOptions(sender, Arrays.copyOfRange(words, 1, words.length));
	}

	@Override
	public Map getCommands() {
		return commandMap;
	}
}
