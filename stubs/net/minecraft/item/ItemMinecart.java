// Stand-in for Minecraft 1.7.10: a minecart item, which puts its minecart on the block it is used on.
package net.minecraft.item;

import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemMinecart extends Item
{
	public int minecartType;

	public ItemMinecart(int type)
	{
		this.minecartType = type;
	}

	@Override
	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		if (!world.isRemote)
			world.spawnEntityInWorld(EntityMinecart.createMinecart(world, x + 0.5F, y + 0.5F, z + 0.5F, this.minecartType));
		--stack.stackSize;
		return true;
	}
}
