// Stand-in for Bukkit 1.7.10: who runs a command (the console or a player), by name.
package org.bukkit.command;

public interface CommandSender {
	String getName();
}
