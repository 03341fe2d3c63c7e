// Stand-in for Bukkit 1.7.10: an entity with its place and id.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public interface Entity {
	Location getLocation();

	UUID getUniqueId();
}
