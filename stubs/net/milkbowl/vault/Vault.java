// Stand-in for Vault: the plugin itself; the Economy and Permission services come from the plugins it bridges, registered with Bukkit's ServicesManager.
package net.milkbowl.vault;

import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {
}
