// Stand-in for Minecraft 1.7.10: the dedicated server's command manager with the vanilla stop command.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

public class ServerCommandManager extends CommandHandler {
	public ServerCommandManager() {
		// Only stop is registered, while Minecraft registers its full command set.
		registerCommand(new CommandBase() {
			@Override
			public String getCommandName() {
				return "stop";
			}

			@Override
			public String getCommandUsage(ICommandSender sender) {
				return "commands.stop.usage";
			}

			@Override
			public void processCommand(ICommandSender sender, String[] args) {
				sender.addChatMessage(new net.minecraft.util.ChatComponentTranslation("commands.stop.start"));
				MinecraftServer.getServer().initiateShutdown();
			}
		});
	}
}
