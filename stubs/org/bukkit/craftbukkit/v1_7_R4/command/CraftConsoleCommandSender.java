// Stand-in for CraftBukkit 1.7.10: the console as a Bukkit command sender; its answers go to the server log.
package org.bukkit.craftbukkit.v1_7_R4.command;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

import org.bukkit.command.ConsoleCommandSender;

public class CraftConsoleCommandSender implements ConsoleCommandSender {
	@Override
	public void sendMessage(String message) {
		MinecraftServer.getServer().addChatMessage(new ChatComponentText(message));
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}
}
