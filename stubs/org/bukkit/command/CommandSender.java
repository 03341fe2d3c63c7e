// Stand-in for Bukkit 1.7.10: who runs a command (the console or a player) and is told its answers.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();
}
