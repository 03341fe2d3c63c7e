// Stand-in for Minecraft 1.7.10: the snow golem, which leaves snow layers where it walks.
package net.minecraft.entity.monster;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EntitySnowman extends EntityGolem
{
	public EntitySnowman(World world)
	{
		super(world);
		this.setSize(0.4F, 1.8F);
	}

	@Override
	public float getMaxHealth()
	{
		return 4.0F;
	}

	@Override
	public void onLivingUpdate()
	{
		super.onLivingUpdate();
		for (int l = 0; l < 4; ++l)
		{
			int x = MathHelper.floor_double(this.posX + (double) ((float) (l % 2 * 2 - 1) * 0.25F));
			int y = MathHelper.floor_double(this.posY);
			int z = MathHelper.floor_double(this.posZ + (double) ((float) (l / 2 % 2 * 2 - 1) * 0.25F));
			// There is no biome temperature check here. Minecraft lays snow only where the biome
			// is cold enough.
			if (this.worldObj.getBlock(x, y, z).getMaterial() == Material.air && Blocks.snow_layer.canPlaceBlockAt(this.worldObj, x, y, z))
				this.worldObj.setBlock(x, y, z, Blocks.snow_layer);
		}
	}
}
