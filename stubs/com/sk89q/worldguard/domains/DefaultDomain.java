// Stand-in for WorldGuard 6.1: the owners or members of a region (a copy of the player domain it is given).
package com.sk89q.worldguard.domains;

import java.util.Set;
import java.util.UUID;

import com.sk89q.worldguard.LocalPlayer;

public class DefaultDomain {
	/**
	 * Only players are kept here; WorldGuard's DefaultDomain also holds groups, which its contains
	 * and size take into account.
	 */
	private PlayerDomain playerDomain = new PlayerDomain();

	public DefaultDomain() {
	}

	public DefaultDomain(DefaultDomain existing) {
		setPlayerDomain(existing.getPlayerDomain());
	}

	public PlayerDomain getPlayerDomain() {
		return playerDomain;
	}

	public void setPlayerDomain(PlayerDomain playerDomain) {
		if (playerDomain == null) throw new NullPointerException();
		this.playerDomain = new PlayerDomain(playerDomain);
	}

	public void addPlayer(UUID uniqueId) {
		playerDomain.addPlayer(uniqueId);
	}

	public void removePlayer(UUID uuid) {
		playerDomain.removePlayer(uuid);
	}

	public boolean contains(LocalPlayer player) {
		return playerDomain.contains(player);
	}

	public boolean contains(String playerName) {
		return playerDomain.contains(playerName);
	}

	public Set<String> getPlayers() {
		return playerDomain.getPlayers();
	}

	public Set<UUID> getUniqueIds() {
		return playerDomain.getUniqueIds();
	}

	public int size() {
		return playerDomain.size();
	}

	@Override
	public String toString() {
		return "{players=" + playerDomain + "}";
	}
}
