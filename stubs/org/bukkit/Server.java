// Stand-in for Bukkit 1.7.10: the server's plugins, services, players and worlds.
package org.bukkit;

import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {
	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	Player[] getOnlinePlayers();

	Player getPlayer(UUID id);

	OfflinePlayer getOfflinePlayer(UUID id);

	List<World> getWorlds();

	boolean dispatchCommand(CommandSender sender, String commandLine) throws CommandException;

	ConsoleCommandSender getConsoleSender();
}
