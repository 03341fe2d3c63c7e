// Stand-in for Minecraft 1.7.10 + Forge: the enderman, which picks up carriable blocks and puts them down elsewhere.
package net.minecraft.entity.monster;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EntityEnderman extends EntityMob
{
	/**
	 * This set starts empty, so nothing is picked up until setCarriable is called. Minecraft fills
	 * it with blocks such as grass, dirt, sand, gravel, flowers, mushrooms, TNT, cactus, clay,
	 * pumpkin, melon and mycelium.
	 */
	private static final Set<Block> carriable = Collections.newSetFromMap(new IdentityHashMap<Block, Boolean>());
	private Block carried = Blocks.air;
	private int carryingData;

	public EntityEnderman(World world)
	{
		super(world);
		this.setSize(0.6F, 2.9F);
	}

	@Override
	public float getMaxHealth()
	{
		return 40.0F;
	}

	@Override
	public void writeEntityToNBT(NBTTagCompound tag)
	{
		super.writeEntityToNBT(tag);
		tag.setShort("carried", (short) Block.getIdFromBlock(this.func_146080_bZ()));
		tag.setShort("carriedData", (short) this.getCarryingData());
	}

	@Override
	public void readEntityFromNBT(NBTTagCompound tag)
	{
		super.readEntityFromNBT(tag);
		this.func_146081_a(Block.getBlockById(tag.getShort("carried")));
		this.setCarryingData(tag.getShort("carriedData"));
	}

	@Override
	public void onLivingUpdate()
	{
		// There is no mobGriefing game rule check here. Minecraft skips taking and placing blocks
		// when that rule is off.
		if (!this.worldObj.isRemote)
		{
			if (this.func_146080_bZ().getMaterial() == Material.air)
			{
				if (this.rand.nextInt(20) == 0)
				{
					int x = MathHelper.floor_double(this.posX - 2.0D + this.rand.nextDouble() * 4.0D);
					int y = MathHelper.floor_double(this.posY + this.rand.nextDouble() * 3.0D);
					int z = MathHelper.floor_double(this.posZ - 2.0D + this.rand.nextDouble() * 4.0D);
					Block block = this.worldObj.getBlock(x, y, z);
					if (getCarriable(block))
					{
						this.func_146081_a(block);
						this.setCarryingData(this.worldObj.getBlockMetadata(x, y, z));
						this.worldObj.setBlock(x, y, z, Blocks.air);
					}
				}
			}
			else if (this.rand.nextInt(2000) == 0)
			{
				int x = MathHelper.floor_double(this.posX - 1.0D + this.rand.nextDouble() * 2.0D);
				int y = MathHelper.floor_double(this.posY + this.rand.nextDouble() * 2.0D);
				int z = MathHelper.floor_double(this.posZ - 1.0D + this.rand.nextDouble() * 2.0D);
				Block block = this.worldObj.getBlock(x, y, z);
				Block below = this.worldObj.getBlock(x, y - 1, z);
				if (block.getMaterial() == Material.air && below.getMaterial() != Material.air && below.getMaterial().isSolid())
				{
					this.worldObj.setBlock(x, y, z, this.func_146080_bZ(), this.getCarryingData(), 3);
					this.func_146081_a(Blocks.air);
				}
			}
		}
		super.onLivingUpdate();
	}

	public void func_146081_a(Block block)
	{
		this.carried = block;
	}

	public Block func_146080_bZ()
	{
		return this.carried;
	}

	public void setCarryingData(int meta)
	{
		this.carryingData = meta & 255;
	}

	public int getCarryingData()
	{
		return this.carryingData;
	}

	public static void setCarriable(Block block, boolean canCarry)
	{
		if (canCarry)
			carriable.add(block);
		else
			carriable.remove(block);
	}

	public static boolean getCarriable(Block block)
	{
		return carriable.contains(block);
	}
}
