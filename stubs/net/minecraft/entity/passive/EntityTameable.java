// Stand-in for Minecraft 1.7.10: an animal a player can tame; keeps its owner's UUID.
package net.minecraft.entity.passive;

import java.util.UUID;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal implements IEntityOwnable
{
	/**
	 * The owner's UUID string is kept in a plain field in this stub; Minecraft keeps it in the
	 * entity's data watcher, which also sends it to clients.
	 */
	private String ownerUUID = "";

	public EntityTameable(World world)
	{
		super(world);
	}

	@Override
	public String func_152113_b()
	{
		return this.ownerUUID;
	}

	public void func_152115_b(String uuid)
	{
		this.ownerUUID = uuid == null ? "" : uuid;
	}

	@Override
	public EntityLivingBase getOwner()
	{
		try
		{
			UUID uuid = UUID.fromString(this.func_152113_b());
			for (Object p : this.worldObj.playerEntities)
				if (uuid.equals(((EntityPlayer) p).getUniqueID()))
					return (EntityPlayer) p;
			return null;
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
	}
}
