package ml.luxinfine.bukkit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import ml.luxinfine.helper.utils.ASMUtils;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

/** Plugins of the stand-in hybrid server, and a permissions and economy plugin that serves through Vault. */
public class Plugins extends JavaPlugin {
	/** "uuid node" of the permissions granted. */
	public static final Set<String> granted = new HashSet<>();

	/** Installs a plugin as a server owner does: a jar in plugins/ whose plugin.yml names its main class (found on the class path). */
	public static void install(String name, Class<?> main) throws IOException {
		File dir = new File(ASMUtils.getMinecraftDirectory(), "plugins");
		dir.mkdirs();
		// The jar holds only plugin.yml; the main class is loaded from the class path.
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(dir, name + ".jar")))) {
			jar.putNextEntry(new ZipEntry("plugin.yml"));
			jar.write(("name: " + name + "\nversion: 1.0\nmain: " + main.getName() + "\n").getBytes(StandardCharsets.UTF_8));
		}
	}

	public static UUID id(String name) {
		// Matches the UUID that TestServer.login gives.
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	@Override
	public void onEnable() {
		getServer().getServicesManager().register(Permission.class, new Permission() {
			@Override
			public String getName() {
				return "Granted";
			}

			@Override
			public boolean isEnabled() {
				return true;
			}

			@Override
			public boolean playerHas(String world, String player, String permission) {
				// Name lookups are always false; only the OfflinePlayer overload checks granted.
				return false;
			}

			@Override
			public boolean playerHas(String world, OfflinePlayer player, String permission) {
				return granted.contains(player.getUniqueId() + " " + permission);
			}
		}, this, ServicePriority.Normal);
		// Every call returns null, so methods with primitive results would throw. Only the
		// service's presence is tested.
		getServer().getServicesManager().register(Economy.class, (Economy) Proxy.newProxyInstance(getClassLoader(), new Class<?>[] {Economy.class}, (proxy, method, args) -> null), this, ServicePriority.Normal);
	}
}
