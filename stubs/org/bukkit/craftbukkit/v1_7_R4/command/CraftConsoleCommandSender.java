// Stand-in for CraftBukkit 1.7.10: the console as a Bukkit command sender, named CONSOLE.
package org.bukkit.craftbukkit.v1_7_R4.command;

import org.bukkit.command.ConsoleCommandSender;

public class CraftConsoleCommandSender implements ConsoleCommandSender {
	@Override
	public String getName() {
		return "CONSOLE";
	}
}
