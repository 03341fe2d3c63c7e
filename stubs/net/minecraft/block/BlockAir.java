// Stand-in for Minecraft 1.7.10: the empty block.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockAir extends Block
{
	protected BlockAir()
	{
		super(Material.air);
	}
}
