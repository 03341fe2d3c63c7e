// Stand-in for Bukkit 1.7.10: an entity with its place and id.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	Location getLocation();

	World getWorld();

	UUID getUniqueId();
}
