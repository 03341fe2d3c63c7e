// Stand-in for Vault: the permission service a plugin registers with Bukkit's ServicesManager.
package net.milkbowl.vault.permission;

import org.bukkit.OfflinePlayer;

public abstract class Permission {
	public abstract String getName();

	public abstract boolean isEnabled();

	@Deprecated
	public abstract boolean playerHas(String world, String player, String permission);

	public boolean playerHas(String world, OfflinePlayer player, String permission) {
		return playerHas(world, player.getName(), permission);
	}
}
