// Stand-in for Minecraft 1.7.10: a mob head item, which places its head on top of the block it is used on.
package net.minecraft.item;

import net.minecraft.block.BlockSkull;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntitySkull;
import net.minecraft.world.World;

public class ItemSkull extends Item
{
	@Override
	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		if (side != 1 || !world.getBlock(x, y, z).getMaterial().isSolid() || !world.setBlock(x, ++y, z, Blocks.skull, side, 2))
			return false;
		((BlockSkull) Blocks.skull).func_149965_a(world, x, y, z, (TileEntitySkull) world.getTileEntity(x, y, z));
		--stack.stackSize;
		return true;
	}
}
