// Stand-in for Minecraft 1.7.10: the item form of a block, which places its block against the block it is used on.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Facing;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
	public final Block field_150939_a;

	public ItemBlock(Block block)
	{
		this.field_150939_a = block;
	}

	@Override
	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		if (!world.getBlock(x, y, z).getMaterial().isReplaceable())
		{
			x += Facing.offsetsXForSide[side];
			y += Facing.offsetsYForSide[side];
			z += Facing.offsetsZForSide[side];
		}
		// Unlike the game's ItemBlock, this stub makes no edit-permission or placement-rule checks
		// and plays no place sound.
		if (stack.stackSize == 0 || !world.setBlock(x, y, z, this.field_150939_a, stack.getItemDamage(), 3))
			return false;
		this.field_150939_a.onBlockPlacedBy(world, x, y, z, player, stack);
		--stack.stackSize;
		return true;
	}

	@Override
	public String getUnlocalizedName()
	{
		return this.field_150939_a.getUnlocalizedName();
	}
}
