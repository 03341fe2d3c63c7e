package ml.luxinfine._1685651623148;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.apache.commons.io.IOUtils;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.bukkit.craftbukkit.v1_7_R4.CraftWorld;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Мост к Bukkit: игроки, сущности, миры, команды и загрузка классов через загрузчик плагина
 */
@Environment(TargetSide.SERVER)
public final class BukkitBridge {
	private BukkitBridge() {
	}

	public static Player getPlayer(UUID player) {
		return Bukkit.getPlayer(player);
	}

	public static Object getBukkitEntity(Entity entity) {
		// The casts assume a CraftBukkit server. With any other Server implementation they throw
		// ClassCastException.
		return CraftEntity.getEntity((CraftServer) Bukkit.getServer(), entity);
	}

	public static org.bukkit.World getBukkitWorld(World world) {
		return ((CraftServer) Bukkit.getServer()).getWorld(world);
	}

	// Defines the class (internal name) from this mod's bytes in the plugin's class loader, so that it sees the plugin's classes
	public static Class<?> loadClassInPlugin(String plugin, String name) throws Exception {
		// Bukkit returns null for an unknown plugin name, so getClass here then throws
		// NullPointerException.
		ClassLoader loader = getPlugin(plugin).getClass().getClassLoader();
		// name uses '/' separators because it also forms the resource path. The class name needs
		// '.' instead.
		String className = name.replace('/', '.');
		// Holding the loader's lock makes the lookup and the define one step for callers that come
		// through here. A second define of the same name would fail.
		synchronized (loader) {
			Method findLoaded = ClassLoader.class.getDeclaredMethod(wn._k, String.class);
			findLoaded.setAccessible(true);
			Class<?> loaded = (Class<?>) findLoaded.invoke(loader, className);
			// An already loaded class is returned as is, so repeated calls reuse the first
			// definition.
			if (loaded != null) return loaded;
			byte[] bytes;
			try (InputStream in = BukkitBridge.class.getClassLoader().getResourceAsStream(name + wn._c)) {
				bytes = IOUtils.toByteArray(in);
			}
			Method define = ClassLoader.class.getDeclaredMethod(wn._h, String.class, byte[].class, int.class, int.class);
			define.setAccessible(true);
			return (Class<?>) define.invoke(loader, className, bytes, 0, bytes.length);
		}
	}

	public static OfflinePlayer getOfflinePlayer(UUID player) {
		return Bukkit.getOfflinePlayer(player);
	}

	public static Set<String> getCommandNames() {
		Set<String> names = new HashSet<>();
		for (Command command : ((CraftServer) Bukkit.getServer()).getCommandMap().getCommands()) {
			names.add(command.getName());
			names.addAll(command.getAliases());
		}
		// Names and aliases share one set, so duplicates collapse. The result is read-only.
		return Collections.unmodifiableSet(names);
	}

	public static org.bukkit.World getBukkitWorld(int dimension) {
		// The first world with a matching dimension id wins. null is returned when none matches.
		for (org.bukkit.World bukkitWorld : Bukkit.getWorlds())
			if (((CraftWorld) bukkitWorld).getHandle().provider.dimensionId == dimension) return bukkitWorld;
		return null;
	}

	public static boolean dispatchCommand(EntityPlayer player, String command) {
		// player must have a Bukkit Player as its Bukkit entity, or the cast throws.
		return Bukkit.dispatchCommand((Player) getBukkitEntity(player), command);
	}

	public static Plugin getPlugin(String plugin) {
		return Bukkit.getPluginManager().getPlugin(plugin);
	}

	public static boolean dispatchConsoleCommand(String command) {
		return Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
	}
}
