// Stand-in for Minecraft 1.7.10: the dispenser a dispense behaviour runs for (world, position, metadata, tile entity).
package net.minecraft.dispenser;

import net.minecraft.world.World;

/**
 * Unlike Minecraft's IBlockSource, there is no getBlockTileEntity, so a behaviour cannot reach the
 * dispenser's inventory through this interface.
 */
public interface IBlockSource
{
	double getX();

	double getY();

	double getZ();

	int getXInt();

	int getYInt();

	int getZInt();

	int getBlockMetadata();

	World getWorld();
}
