// Stand-in for Minecraft 1.7.10: a lightning bolt; sets fire where it strikes (and around it when created).
package net.minecraft.entity.effect;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public class EntityLightningBolt extends EntityWeatherEffect
{
	private int lightningState;
	private int boltLivingTime;

	public EntityLightningBolt(World world, double x, double y, double z)
	{
		super(world);
		this.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
		this.lightningState = 2;
		this.boltLivingTime = this.rand.nextInt(3) + 1;
		if (!world.isRemote && (world.difficultySetting == EnumDifficulty.NORMAL || world.difficultySetting == EnumDifficulty.HARD))
		{
			int i = MathHelper.floor_double(x);
			int j = MathHelper.floor_double(y);
			int k = MathHelper.floor_double(z);
			if (world.getBlock(i, j, k).getMaterial() == Material.air && Blocks.fire.canPlaceBlockAt(world, i, j, k))
				world.setBlock(i, j, k, Blocks.fire);
			for (int n = 0; n < 4; ++n)
			{
				i = MathHelper.floor_double(x) + this.rand.nextInt(3) - 1;
				j = MathHelper.floor_double(y) + this.rand.nextInt(3) - 1;
				k = MathHelper.floor_double(z) + this.rand.nextInt(3) - 1;
				if (world.getBlock(i, j, k).getMaterial() == Material.air && Blocks.fire.canPlaceBlockAt(world, i, j, k))
					world.setBlock(i, j, k, Blocks.fire);
			}
		}
	}

	@Override
	public void onUpdate()
	{
		// This stub only counts down and relights fire. Minecraft also plays thunder and strikes
		// entities within a few blocks while the bolt is shown.
		super.onUpdate();
		--this.lightningState;
		if (this.lightningState < 0)
		{
			if (this.boltLivingTime == 0)
				this.setDead();
			else if (this.lightningState < -this.rand.nextInt(10))
			{
				--this.boltLivingTime;
				this.lightningState = 1;
				if (!this.worldObj.isRemote)
				{
					int i = MathHelper.floor_double(this.posX);
					int j = MathHelper.floor_double(this.posY);
					int k = MathHelper.floor_double(this.posZ);
					if (this.worldObj.getBlock(i, j, k).getMaterial() == Material.air && Blocks.fire.canPlaceBlockAt(this.worldObj, i, j, k))
						this.worldObj.setBlock(i, j, k, Blocks.fire);
				}
			}
		}
	}

	@Override
	protected void entityInit()
	{
	}

	@Override
	protected void readEntityFromNBT(NBTTagCompound tag)
	{
	}

	@Override
	protected void writeEntityToNBT(NBTTagCompound tag)
	{
	}
}
