// Stand-in for Vault: the economy service a plugin registers with Bukkit's ServicesManager.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
	boolean isEnabled();

	String getName();

	String format(double amount);

	double getBalance(OfflinePlayer player);

	boolean has(OfflinePlayer player, double amount);

	EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);

	EconomyResponse depositPlayer(OfflinePlayer player, double amount);
}
