// Stand-in for Minecraft 1.7.10: a hopper (block or minecart) with its position.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.world.World;

public interface IHopper extends IInventory
{
	World getWorldObj();

	double getXPos();

	double getYPos();

	double getZPos();
}
