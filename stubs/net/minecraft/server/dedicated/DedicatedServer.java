// Stand-in for Minecraft 1.7.10: the dedicated server with one world and, on a hybrid server, the Bukkit plugins; reads console commands from an input stream.
package net.minecraft.server.dedicated;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import cpw.mods.fml.common.FMLCommonHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.WorldManager;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;

public class DedicatedServer extends MinecraftServer {
	public DedicatedServer(File workDir) {
		super(workDir);
	}

	@Override
	public boolean startServer() {
		logger.info("Starting minecraft server version 1.7.10");
		MinecraftForge.initialize();
		FMLCommonHandler.instance().handleServerAboutToStart(this);
		func_152361_a(new ServerConfigurationManager(this));
		// Plugins are loaded before the world exists and enabled only after it is set up, so
		// nothing a plugin does on enable finds an empty world list.
		if (hasBukkit()) ((CraftServer) Bukkit.getServer()).loadPlugins(); // CraftBukkit: a hybrid server loads its plugins, and enables them once its worlds are there
		// One world with seed 0, default survival settings and a null save handler is made in
		// memory; the real server reads its properties and loads its worlds from disk.
		WorldServer world = new WorldServer(this, null, "world", 0, new WorldSettings(0L, WorldSettings.GameType.SURVIVAL, false, false, WorldType.DEFAULT), null);
		world.addWorldAccess(new WorldManager(this, world));
		worldServers = new WorldServer[] {world};
		if (hasBukkit()) ((CraftServer) Bukkit.getServer()).enablePlugins();
		FMLCommonHandler.instance().handleServerStarting(this);
		logger.info("Done! For help, type \"help\" or \"?\"");
		return true;
	}

	@Override
	public void stopServer() {
		if (hasBukkit()) ((CraftServer) Bukkit.getServer()).disablePlugins();
		super.stopServer();
	}

	public void startConsoleReader(InputStream input) {
		Thread reader = new Thread(() -> {
			try (BufferedReader lines = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8))) {
				for (String line; isServerRunning() && (line = lines.readLine()) != null; )
					if (!line.trim().isEmpty()) addPendingCommand(line.trim());
			} catch (IOException e) {
				logger.error("Exception handling console input", e);
			}
			// Ending or failing input queues a stop, so closing the console stream shuts the
			// server down; the vanilla console thread just stops reading.
			addPendingCommand("stop");
		}, "Server console handler");
		reader.setDaemon(true);
		reader.start();
	}
}
