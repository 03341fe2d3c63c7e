// Stand-in for Minecraft 1.7.10: the item form of a block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item
{
	public final Block field_150939_a;

	public ItemBlock(Block block)
	{
		this.field_150939_a = block;
	}

	@Override
	public String getUnlocalizedName(ItemStack stack)
	{
		return this.field_150939_a.getUnlocalizedName();
	}

	@Override
	public String getUnlocalizedName()
	{
		return this.field_150939_a.getUnlocalizedName();
	}
}
