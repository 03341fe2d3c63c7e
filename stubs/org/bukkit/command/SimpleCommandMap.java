// Stand-in for Bukkit 1.7.10: the server's commands by label ("name", "prefix:name", aliases), and running a command line.
package org.bukkit.command;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class SimpleCommandMap {
	protected final Map<String, Command> knownCommands = new HashMap<>();

	public boolean register(String fallbackPrefix, Command command) {
		String label = command.getName().toLowerCase();
		knownCommands.put(fallbackPrefix.toLowerCase() + ":" + label, command);
		for (String alias : command.getAliases()) knownCommands.putIfAbsent(alias.toLowerCase(), command);
		return knownCommands.putIfAbsent(label, command) == null;
	}

	public Command getCommand(String name) {
		return knownCommands.get(name.toLowerCase());
	}

	public boolean dispatch(CommandSender sender, String commandLine) throws CommandException {
		String[] args = commandLine.split(" ");
		Command target = getCommand(args[0]);
		if (target == null) return false;
		try {
			target.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
		} catch (Throwable ex) {
			// Bukkit rethrows a CommandException from the command unchanged; here it too is
			// wrapped in a new one.
			throw new CommandException("Unhandled exception executing '" + commandLine + "' in " + target, ex);
		}
		return true;
	}

	public Collection<Command> getCommands() {
		return new LinkedHashSet<>(knownCommands.values());
	}
}
