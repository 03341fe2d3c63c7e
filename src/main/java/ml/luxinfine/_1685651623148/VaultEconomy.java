/*
 * Looks up Vault's Economy service in Bukkit's services manager once, at construction, and keeps
 * the provider; isAvailable reports whether one was found.
 */
package ml.luxinfine._1685651623148;

import ml.luxinfine.helper.integrations.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Экономика через Vault; загружается загрузчиком классов плагина Vault
 */
@Environment(TargetSide.SERVER)
public final class VaultEconomy implements Economy {
	public final net.milkbowl.vault.economy.Economy economy;

	public VaultEconomy() {
		RegisteredServiceProvider<net.milkbowl.vault.economy.Economy> provider = Bukkit.getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
		// With no registration the field becomes null rather than throwing, so users of economy
		// must check isAvailable first.
		this.economy = provider == null ? null : provider.getProvider();
	}

	public Boolean isAvailable() {
		// Never null despite the boxed type.
		return this.economy != null;
	}
}
