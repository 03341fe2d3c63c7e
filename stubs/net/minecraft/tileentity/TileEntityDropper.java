// Stand-in for Minecraft 1.7.10: the dropper's inventory.
package net.minecraft.tileentity;

public class TileEntityDropper extends TileEntityDispenser
{
	@Override
	public String getInventoryName()
	{
		return "container.dropper";
	}
}
