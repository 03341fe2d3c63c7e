/*
 * Looks up Vault's Permission service once, at construction. hasPermission asks it about the
 * offline player that BukkitBridge resolves from the UUID, with no world name given.
 */
package ml.luxinfine._1685651623148;

import java.util.UUID;

import ml.luxinfine.helper.integrations.Permissions;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Права через Vault; загружается загрузчиком классов плагина Vault
 */
@Environment(TargetSide.SERVER)
public final class VaultPermissions implements Permissions {
	public final Permission permission;

	public VaultPermissions() {
		RegisteredServiceProvider<Permission> provider = Bukkit.getServicesManager().getRegistration(Permission.class);
		// Null when no provider is registered; hasPermission then dereferences null, so
		// isAvailable must be true before it is called.
		this.permission = provider == null ? null : provider.getProvider();
	}

	public Boolean isAvailable() {
		return this.permission != null;
	}

	@Override
	public boolean hasPermission(UUID player, String node) {
		// A null world name asks Vault for a check that is not tied to one world.
		return this.permission.playerHas(null, BukkitBridge.getOfflinePlayer(player), node);
	}
}
