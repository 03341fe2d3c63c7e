package ml.luxinfine._1685651623148;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Временные регионы убираются из WorldGuard, когда его выключают (вместе с сервером), до того как он сохранит свои регионы
 */
@Environment(TargetSide.SERVER)
public final class WorldGuardDisableListener implements Listener {
	/**
	 * The constructor is private, so only register() creates and registers this listener.
	 */
	private WorldGuardDisableListener() {
	}

	public static void register() {
		Bukkit.getPluginManager().registerEvents(new WorldGuardDisableListener(), LuxinfineBootstrap.plugin);
	}

	// WorldGuardRegions is defined in WorldGuard's class loader, so it is reached through that loader
	@EventHandler
	public void onPluginDisable(PluginDisableEvent event) throws Exception {
		// invoke(null) needs the named method to be static and to take no arguments. Any
		// reflection failure is thrown out of the event handler.
		if (event.getPlugin().getName().equals(xg.public_g)) BukkitBridge.loadClassInPlugin(xg.public_g, "ml/luxinfine/_1685651623148/WorldGuardRegions").getMethod(xp._p).invoke(null);
	}
}
