// Stand-in for CraftBukkit 1.7.10: the Bukkit server over the running Minecraft server: its plugins folder, worlds, players and commands.
package org.bukkit.craftbukkit.v1_7_R4;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_7_R4.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.SimpleServicesManager;
import org.bukkit.plugin.java.JavaPluginLoader;

public final class CraftServer implements Server {
	private final SimplePluginManager pluginManager = new SimplePluginManager(this);
	private final SimpleServicesManager servicesManager = new SimpleServicesManager();
	private final SimpleCommandMap commandMap = new SimpleCommandMap();
	private final ConsoleCommandSender console = new CraftConsoleCommandSender();
	private final Map<net.minecraft.world.World, CraftWorld> worlds = new WeakHashMap<>();
	private final File pluginFolder;

	public CraftServer(File pluginFolder) {
		this.pluginFolder = pluginFolder;
		Bukkit.setServer(this);
	}

	/**
	 * CraftBukkit creates a missing plugins folder and logs an exception thrown by a plugin's
	 * onLoad; here a missing folder loads nothing and such an exception propagates.
	 */
	public void loadPlugins() {
		pluginManager.registerInterface(JavaPluginLoader.class);
		if (pluginFolder.isDirectory()) for (Plugin plugin : pluginManager.loadPlugins(pluginFolder)) plugin.onLoad();
	}

	/**
	 * Unlike CraftBukkit's enablePlugins, which takes a load order and enables only the plugins of
	 * that order, this enables every loaded plugin in one call.
	 */
	public void enablePlugins() {
		for (Plugin plugin : pluginManager.getPlugins()) pluginManager.enablePlugin(plugin);
	}

	public void disablePlugins() {
		pluginManager.disablePlugins();
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	@Override
	public Player[] getOnlinePlayers() {
		List<Player> players = new ArrayList<>();
		MinecraftServer server = MinecraftServer.getServer();
		if (server != null && server.getConfigurationManager() != null) {
			for (Object player : server.getConfigurationManager().playerEntityList) players.add((Player) CraftEntity.getEntity(this, (EntityPlayer) player));
		}
		return players.toArray(new Player[0]);
	}

	@Override
	public Player getPlayer(UUID id) {
		for (Player player : getOnlinePlayers()) if (player.getUniqueId().equals(id)) return player;
		return null;
	}

	/**
	 * CraftBukkit keeps one offline player object per UUID; here each call for a player who is not
	 * online builds a new CraftOfflinePlayer.
	 */
	@Override
	public OfflinePlayer getOfflinePlayer(UUID id) {
		Player player = getPlayer(id);
		return player != null ? player : new CraftOfflinePlayer(this, id);
	}

	@Override
	public List<World> getWorlds() {
		List<World> list = new ArrayList<>();
		MinecraftServer server = MinecraftServer.getServer();
		if (server != null && server.worldServers != null) {
			for (net.minecraft.world.World world : server.worldServers) if (world != null) list.add(getWorld(world));
		}
		return list;
	}

	// As Cauldron: the map also holds the Minecraft server's commands (vanilla and the mods'), each run by the server's command manager
	public SimpleCommandMap getCommandMap() {
		for (Object name : MinecraftServer.getServer().getCommandManager().getCommands().keySet())
			if (commandMap.getCommand((String) name) == null) commandMap.register("minecraft", new Command((String) name) {
				@Override
				public boolean execute(CommandSender sender, String label, String[] args) {
					return runOnServer(sender, label + " " + String.join(" ", args));
				}
			});
		return commandMap;
	}

	// As Cauldron: a command line that no Bukkit command takes goes to the Minecraft server's command manager
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		return commandMap.dispatch(sender, commandLine) || runOnServer(sender, commandLine);
	}

	private static boolean runOnServer(CommandSender sender, String commandLine) {
		ICommandSender handle = sender instanceof CraftPlayer ? ((CraftPlayer) sender).getHandle() : MinecraftServer.getServer();
		return MinecraftServer.getServer().getCommandManager().executeCommand(handle, commandLine) > 0;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public CraftWorld getWorld(net.minecraft.world.World handle) {
		synchronized (worlds) {
			return worlds.computeIfAbsent(handle, w -> new CraftWorld(w));
		}
	}
}
