// Stand-in for Minecraft 1.7.10: the server with its worlds, player list, command manager and tick loop; the console is its command sender.
package net.minecraft.server;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import cpw.mods.fml.common.FMLCommonHandler;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;

public abstract class MinecraftServer implements ICommandSender, Runnable {
	public static final Logger logger = LogManager.getLogger("Minecraft");
	private static MinecraftServer mcServer;
	public final File anvilFile;
	public WorldServer[] worldServers = new WorldServer[0];
	private final ICommandManager commandManager = new ServerCommandManager();
	private final Queue<String> pendingCommands = new ConcurrentLinkedQueue<>();
	private ServerConfigurationManager serverConfigManager;
	private volatile boolean serverRunning = true;

	public MinecraftServer(File workDir) {
		mcServer = this;
		anvilFile = workDir;
	}

	public static MinecraftServer getServer() {
		return mcServer;
	}

	public abstract boolean startServer();

	public ServerConfigurationManager getConfigurationManager() {
		return serverConfigManager;
	}

	public void func_152361_a(ServerConfigurationManager manager) {
		serverConfigManager = manager;
	}

	public ICommandManager getCommandManager() {
		return commandManager;
	}

	public WorldServer worldServerForDimension(int dimension) {
		for (WorldServer world : worldServers)
			if (world.provider.dimensionId == dimension) return world;
		// An unknown dimension falls back to the first world here. Forge's server instead
		// initialises and loads that dimension.
		return worldServers[0];
	}

	public boolean isServerRunning() {
		return serverRunning;
	}

	public void initiateShutdown() {
		serverRunning = false;
	}

	public void addPendingCommand(String command) {
		pendingCommands.add(command);
	}

	@Override
	public void run() {
		try {
			if (startServer()) {
				FMLCommonHandler.instance().handleServerStarted();
				while (serverRunning) {
					long start = System.currentTimeMillis();
					tick();
					// A tick that overruns is not made up for here: a 70 ms tick gives max(1, 50 −
					// 70) = 1 ms of sleep. The game's loop runs extra ticks to catch up on lost
					// time.
					Thread.sleep(Math.max(1, 50 - (System.currentTimeMillis() - start)));
				}
				FMLCommonHandler.instance().handleServerStopping();
			}
		} catch (Throwable t) {
			logger.error("Encountered an unexpected exception", t);
		} finally {
			stopServer();
			FMLCommonHandler.instance().handleServerStopped();
		}
	}

	public void tick() {
		FMLCommonHandler.instance().onPreServerTick();
		for (String command; serverRunning && (command = pendingCommands.poll()) != null; )
			commandManager.executeCommand(this, command);
		for (WorldServer world : worldServers) {
			world.tick();
			world.updateEntities();
		}
		FMLCommonHandler.instance().onPostServerTick();
	}

	public void stopServer() {
		logger.info("Stopping server");
		// Nothing is saved here. The game also saves player data and all worlds when it stops.
		if (serverConfigManager != null) serverConfigManager.removeAllPlayers();
	}

	@Override
	public String getCommandSenderName() {
		return "Server";
	}

	@Override
	public IChatComponent func_145748_c_() {
		return new ChatComponentText(getCommandSenderName());
	}

	@Override
	public void addChatMessage(IChatComponent message) {
		logger.info(message.getUnformattedText());
	}

	@Override
	public boolean canCommandSenderUseCommand(int permissionLevel, String commandName) {
		return true;
	}

	@Override
	public World getEntityWorld() {
		return worldServers[0];
	}

	/** CraftBukkit: whether Bukkit is on the class path, as on a hybrid server; a plain Forge server's has none. */
	private static boolean isHybrid() {
		return MinecraftServer.class.getResource("/org/bukkit/Bukkit.class") != null;
	}

	/** CraftBukkit: whether Bukkit's server runs over this one. */
	public static boolean hasBukkit() {
		return isHybrid() && Bukkit.getServer() != null;
	}

	public static void main(String[] args) {
		DedicatedServer server = new DedicatedServer(new File("."));
		if (isHybrid())
			new CraftServer(new File("plugins")); // the start is a hybrid server (Forge with Bukkit) unless -Dhybrid=false: Bukkit's server over it
		server.startConsoleReader(System.in);
		server.run();
	}
}
