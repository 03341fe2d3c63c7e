// Stand-in for FML: the FML event bus, the running server, and the player and tick events that Minecraft's code fires through it.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppedEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private final EventBus eventBus = new EventBus();

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	public EventBus bus() {
		return eventBus;
	}

	/**
	 * Always the server here, where FML reports the side it was started on.
	 */
	public Side getSide() {
		return Side.SERVER;
	}

	public MinecraftServer getMinecraftServerInstance() {
		return MinecraftServer.getServer();
	}

	/**
	 * Loads all mods at this point, where FML has loaded them earlier and fires an
	 * FMLServerAboutToStartEvent here instead.
	 */
	public void handleServerAboutToStart(MinecraftServer server) {
		Loader.instance().loadMods(server.anvilFile);
	}

	public void handleServerStarting(MinecraftServer server) {
		Loader.instance().fire(new FMLServerStartingEvent(server));
	}

	public void handleServerStarted() {
		Loader.instance().fire(new FMLServerStartedEvent());
	}

	public void handleServerStopping() {
		Loader.instance().fire(new FMLServerStoppingEvent());
	}

	public void handleServerStopped() {
		Loader.instance().fire(new FMLServerStoppedEvent());
	}

	public void onPreServerTick() {
		bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
	}

	public void onPostServerTick() {
		bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public void onPlayerPreTick(EntityPlayer player) {
		bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
	}

	public void onPlayerPostTick(EntityPlayer player) {
		bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}

	public void firePlayerLoggedIn(EntityPlayer player) {
		bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void firePlayerLoggedOut(EntityPlayer player) {
		bus().post(new PlayerEvent.PlayerLoggedOutEvent(player));
	}

	public void firePlayerChangedDimensionEvent(EntityPlayer player, int fromDim, int toDim) {
		bus().post(new PlayerEvent.PlayerChangedDimensionEvent(player, fromDim, toDim));
	}
}
