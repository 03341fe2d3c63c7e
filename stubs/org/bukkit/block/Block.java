// Stand-in for Bukkit 1.7.10: one block position of a world.
package org.bukkit.block;

import org.bukkit.World;

public interface Block {
	World getWorld();

	int getX();

	int getY();

	int getZ();
}
