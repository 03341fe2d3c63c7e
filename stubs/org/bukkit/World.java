// Stand-in for Bukkit 1.7.10: a world, named, with its blocks.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
	String getName();

	Block getBlockAt(int x, int y, int z);
}
