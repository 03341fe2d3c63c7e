// Stand-in for Minecraft 1.7.10: the stone and wooden pressure plates.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockPressurePlate extends BlockBasePressurePlate
{
	protected BlockPressurePlate(Material material)
	{
		super(material);
	}
}
