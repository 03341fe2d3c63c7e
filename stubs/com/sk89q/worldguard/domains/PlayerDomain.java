// Stand-in for WorldGuard 6.1: a set of players, by id and by (lower-case) name.
package com.sk89q.worldguard.domains;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

import com.sk89q.worldguard.LocalPlayer;

/**
 * Changes here mark nothing as dirty, whereas WorldGuard's PlayerDomain sets its dirty flag on
 * each change so that altered regions get saved.
 */
public class PlayerDomain {
	private final Set<UUID> uniqueIds = new CopyOnWriteArraySet<>();
	private final Set<String> names = new CopyOnWriteArraySet<>();

	public PlayerDomain() {
	}

	public PlayerDomain(PlayerDomain domain) {
		uniqueIds.addAll(domain.getUniqueIds());
		names.addAll(domain.getPlayers());
	}

	public void addPlayer(String name) {
		if (!name.trim().isEmpty()) names.add(name.trim().toLowerCase());
	}

	public void addPlayer(UUID uniqueId) {
		uniqueIds.add(uniqueId);
	}

	public void addPlayer(LocalPlayer player) {
		addPlayer(player.getUniqueId());
	}

	public void removePlayer(String name) {
		names.remove(name.trim().toLowerCase());
	}

	public void removePlayer(UUID uuid) {
		uniqueIds.remove(uuid);
	}

	public void removePlayer(LocalPlayer player) {
		removePlayer(player.getName());
		removePlayer(player.getUniqueId());
	}

	public boolean contains(LocalPlayer player) {
		return contains(player.getUniqueId()) || contains(player.getName());
	}

	public Set<String> getPlayers() {
		return Collections.unmodifiableSet(names);
	}

	public Set<UUID> getUniqueIds() {
		return Collections.unmodifiableSet(uniqueIds);
	}

	public boolean contains(UUID uniqueId) {
		return uniqueIds.contains(uniqueId);
	}

	public boolean contains(String playerName) {
		return names.contains(playerName.trim().toLowerCase());
	}

	public int size() {
		return names.size() + uniqueIds.size();
	}

	@Override
	public String toString() {
		return "{uuids=" + uniqueIds + ", names=" + names + "}";
	}
}
