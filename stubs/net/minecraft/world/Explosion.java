// Stand-in for Minecraft 1.7.10: an explosion that collects the blocks its rays break, hurts and pushes nearby entities, then removes the blocks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;

public class Explosion
{
	public boolean isFlaming;
	private final Random explosionRNG = new Random();
	private final World worldObj;
	public double explosionX;
	public double explosionY;
	public double explosionZ;
	public Entity exploder;
	public float explosionSize;
	public List affectedBlockPositions = new ArrayList();

	public Explosion(World world, Entity exploder, double x, double y, double z, float size)
	{
		this.worldObj = world;
		this.exploder = exploder;
		this.explosionSize = size;
		this.explosionX = x;
		this.explosionY = y;
		this.explosionZ = z;
	}

	public void doExplosionA()
	{
		float size = this.explosionSize;
		Set<ChunkPosition> blocks = new HashSet<ChunkPosition>();
		for (int i = 0; i < 16; i++)
			for (int j = 0; j < 16; j++)
				for (int k = 0; k < 16; k++)
				{
					if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15)
						continue;
					double dx = i / 15.0F * 2.0F - 1.0F;
					double dy = j / 15.0F * 2.0F - 1.0F;
					double dz = k / 15.0F * 2.0F - 1.0F;
					double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
					dx /= length;
					dy /= length;
					dz /= length;
					float power = size * (0.7F + this.worldObj.rand.nextFloat() * 0.6F);
					double x = this.explosionX, y = this.explosionY, z = this.explosionZ;
					for (float step = 0.3F; power > 0.0F; power -= step * 0.75F)
					{
						int bx = MathHelper.floor_double(x);
						int by = MathHelper.floor_double(y);
						int bz = MathHelper.floor_double(z);
						Block block = this.worldObj.getBlock(bx, by, bz);
						// Only the block's own resistance counts here, while Minecraft lets a
						// non-null exploder supply the resistance and veto each block.
						if (block.getMaterial() != Material.air)
							power -= (block.getExplosionResistance(this.exploder) + 0.3F) * step;
						if (power > 0.0F)
							blocks.add(new ChunkPosition(bx, by, bz));
						x += dx * step;
						y += dy * step;
						z += dz * step;
					}
				}
		this.affectedBlockPositions.addAll(blocks);
		float reach = this.explosionSize * 2.0F;
		AxisAlignedBB box = AxisAlignedBB.getBoundingBox(this.explosionX - reach - 1.0D, this.explosionY - reach - 1.0D, this.explosionZ - reach - 1.0D, this.explosionX + reach + 1.0D, this.explosionY + reach + 1.0D, this.explosionZ + reach + 1.0D);
		for (Object e : this.worldObj.getEntitiesWithinAABBExcludingEntity(this.exploder, box))
		{
			Entity entity = (Entity) e;
			double distance = entity.getDistance(this.explosionX, this.explosionY, this.explosionZ) / reach;
			if (distance > 1.0D)
				continue;
			double dx = entity.posX - this.explosionX;
			double dy = entity.posY + entity.getEyeHeight() - this.explosionY;
			double dz = entity.posZ - this.explosionZ;
			double length = MathHelper.sqrt_double(dx * dx + dy * dy + dz * dz);
			if (length == 0.0D)
				continue;
			// Damage and push depend on distance only here, while Minecraft also scales them by
			// how much of the entity the blast can reach and reduces the push for blast
			// protection.
			double impact = 1.0D - distance;
			entity.attackEntityFrom(DamageSource.setExplosionSource(this), (float) (int) ((impact * impact + impact) / 2.0D * 8.0D * reach + 1.0D));
			entity.motionX += dx / length * impact;
			entity.motionY += dy / length * impact;
			entity.motionZ += dz / length * impact;
		}
	}

	/**
	 * spawnParticles is ignored and blocks always break here, while Minecraft plays a sound,
	 * spawns particles, breaks blocks only for a smoking explosion and drops items only where
	 * canDropFromExplosion allows.
	 */
	public void doExplosionB(boolean spawnParticles)
	{
		for (Object p : this.affectedBlockPositions)
		{
			ChunkPosition pos = (ChunkPosition) p;
			Block block = this.worldObj.getBlock(pos.chunkPosX, pos.chunkPosY, pos.chunkPosZ);
			if (block.getMaterial() != Material.air)
			{
				block.dropBlockAsItemWithChance(this.worldObj, pos.chunkPosX, pos.chunkPosY, pos.chunkPosZ, this.worldObj.getBlockMetadata(pos.chunkPosX, pos.chunkPosY, pos.chunkPosZ), 1.0F / this.explosionSize, 0);
				block.onBlockExploded(this.worldObj, pos.chunkPosX, pos.chunkPosY, pos.chunkPosZ, this);
			}
		}
		if (this.isFlaming)
			for (Object p : this.affectedBlockPositions)
			{
				ChunkPosition pos = (ChunkPosition) p;
				Block block = this.worldObj.getBlock(pos.chunkPosX, pos.chunkPosY, pos.chunkPosZ);
				Block below = this.worldObj.getBlock(pos.chunkPosX, pos.chunkPosY - 1, pos.chunkPosZ);
				if (block.getMaterial() == Material.air && below.getMaterial().isSolid() && this.explosionRNG.nextInt(3) == 0)
					this.worldObj.setBlock(pos.chunkPosX, pos.chunkPosY, pos.chunkPosZ, Blocks.fire);
			}
	}

	public EntityLivingBase getExplosivePlacedBy()
	{
		if (this.exploder instanceof EntityTNTPrimed)
			return ((EntityTNTPrimed) this.exploder).getTntPlacedBy();
		if (this.exploder instanceof EntityLivingBase)
			return (EntityLivingBase) this.exploder;
		return null;
	}
}
