// Stand-in for Vault: the economy service a plugin registers with Bukkit's ServicesManager.
package net.milkbowl.vault.economy;

/**
 * Vault's Economy declares balance, withdraw and deposit methods; this stub declares none.
 */
public interface Economy {
}
