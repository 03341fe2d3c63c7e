// Stand-in for Minecraft 1.7.10 + Forge: an entity with id, UUID, position, motion, bounding box, fire, riding and NBT storage.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class Entity
{
	private static int nextEntityID;
	private int entityId;
	public Entity riddenByEntity;
	public Entity ridingEntity;
	public boolean forceSpawn;
	public World worldObj;
	public double posX;
	public double posY;
	public double posZ;
	public double motionX;
	public double motionY;
	public double motionZ;
	public float rotationYaw;
	public float rotationPitch;
	public final AxisAlignedBB boundingBox;
	public boolean onGround;
	public boolean isDead;
	public float yOffset;
	public float width;
	public float height;
	public float fallDistance;
	protected Random rand = new Random();
	public double lastTickPosX;
	public double lastTickPosY;
	public double lastTickPosZ;
	public int ticksExisted;
	private int fire;
	protected boolean isImmuneToFire;
	public int dimension;
	protected UUID entityUniqueID;
	private NBTTagCompound customEntityData;

	public Entity(World world)
	{
		this.entityId = nextEntityID++;
		this.boundingBox = AxisAlignedBB.getBoundingBox(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
		this.width = 0.6F;
		this.height = 1.8F;
		this.worldObj = world;
		this.setPosition(0.0D, 0.0D, 0.0D);
		if (world != null)
			this.dimension = world.provider.dimensionId;
		this.entityUniqueID = UUID.randomUUID();
		this.entityInit();
	}

	protected abstract void entityInit();

	public int getEntityId()
	{
		return this.entityId;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof Entity && ((Entity) other).entityId == this.entityId;
	}

	@Override
	public int hashCode()
	{
		return this.entityId;
	}

	public void setDead()
	{
		this.isDead = true;
	}

	protected void setSize(float width, float height)
	{
		this.width = width;
		this.height = height;
		// The box is rebuilt centred on the position here, while Minecraft keeps its min corner
		// and moves only the max X, Y and Z.
		this.setPosition(this.posX, this.posY, this.posZ);
	}

	protected void setRotation(float yaw, float pitch)
	{
		this.rotationYaw = yaw % 360.0F;
		this.rotationPitch = pitch % 360.0F;
	}

	public void setPosition(double x, double y, double z)
	{
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		float half = this.width / 2.0F;
		this.boundingBox.setBounds(x - half, y - this.yOffset, z - half, x + half, y - this.yOffset + this.height, z + half);
	}

	public void onUpdate()
	{
		this.onEntityUpdate();
	}

	public void onEntityUpdate()
	{
		// This tick only burns and kills below y -64; Minecraft also handles water, lava and
		// portals, and clears the fire timer on a client world.
		if (!this.worldObj.isRemote && this.fire > 0)
		{
			if (this.isImmuneToFire)
				this.fire = Math.max(0, this.fire - 4);
			else
			{
				if (this.fire % 20 == 0)
					this.attackEntityFrom(DamageSource.onFire, 1.0F);
				--this.fire;
			}
		}
		if (this.posY < -64.0D)
			this.kill();
	}

	protected void kill()
	{
		this.setDead();
	}

	public void moveEntity(double x, double y, double z)
	{
		// Only downward motion collides here, against the one block column under posX/posZ, with
		// each solid block taken as a full cube; sideways and upward moves pass through blocks and
		// fallDistance is not updated, unlike Minecraft's bounding-box collision. Example: minY
		// 5.0 and y -2.5 scan blocks 4 down to 2; if 3 is the first solid one, y becomes -1.0 and
		// minY ends at 4.0.
		double wanted = y;
		if (y < 0.0D)
		{
			int bx = MathHelper.floor_double(this.posX);
			int bz = MathHelper.floor_double(this.posZ);
			for (int by = MathHelper.floor_double(this.boundingBox.minY - 1.0E-7D); by >= MathHelper.floor_double(this.boundingBox.minY + y); --by)
				if (this.worldObj.getBlock(bx, by, bz).getMaterial().isSolid())
				{
					y = by + 1 - this.boundingBox.minY;
					break;
				}
		}
		this.onGround = wanted < 0.0D && y != wanted;
		if (this.onGround)
			this.motionY = 0.0D;
		this.setPosition(this.posX + x, this.posY + y, this.posZ + z);
	}

	public void setFire(int seconds)
	{
		// There is no fire-protection scaling of the ticks here, as Minecraft applies.
		int ticks = seconds * 20;
		if (this.fire < ticks)
			this.fire = ticks;
	}

	public final boolean isImmuneToFire()
	{
		return this.isImmuneToFire;
	}

	public boolean isBurning()
	{
		return !this.isImmuneToFire && this.fire > 0;
	}

	public boolean attackEntityFrom(DamageSource source, float amount)
	{
		return false;
	}

	public boolean canBeCollidedWith()
	{
		return false;
	}

	public float getCollisionBorderSize()
	{
		return 0.1F;
	}

	public boolean canRiderInteract()
	{
		return false;
	}

	public float getEyeHeight()
	{
		return this.height * 0.85F;
	}

	public Vec3 getLookVec()
	{
		float yawCos = MathHelper.cos(-this.rotationYaw * 0.017453292F - (float) Math.PI);
		float yawSin = MathHelper.sin(-this.rotationYaw * 0.017453292F - (float) Math.PI);
		float pitchCos = -MathHelper.cos(-this.rotationPitch * 0.017453292F);
		float pitchSin = MathHelper.sin(-this.rotationPitch * 0.017453292F);
		return Vec3.createVectorHelper(yawSin * pitchCos, pitchSin, yawCos * pitchCos);
	}

	public boolean isEntityAlive()
	{
		return !this.isDead;
	}

	public double getDistanceSq(double x, double y, double z)
	{
		double dx = this.posX - x;
		double dy = this.posY - y;
		double dz = this.posZ - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double getDistance(double x, double y, double z)
	{
		return MathHelper.sqrt_double(this.getDistanceSq(x, y, z));
	}

	public double getDistanceSqToEntity(Entity other)
	{
		return this.getDistanceSq(other.posX, other.posY, other.posZ);
	}

	public void setWorld(World world)
	{
		this.worldObj = world;
	}

	public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch)
	{
		this.lastTickPosX = this.posX = x;
		this.lastTickPosY = this.posY = y + this.yOffset;
		this.lastTickPosZ = this.posZ = z;
		this.rotationYaw = yaw;
		this.rotationPitch = pitch;
		this.setPosition(this.posX, this.posY, this.posZ);
	}

	public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch)
	{
		this.rotationYaw = yaw;
		this.rotationPitch = pitch;
		this.setPosition(x, y, z);
	}

	public boolean doesEntityNotTriggerPressurePlate()
	{
		return false;
	}

	public UUID getUniqueID()
	{
		return this.entityUniqueID;
	}

	public UUID getPersistentID()
	{
		return this.entityUniqueID;
	}

	public void writeToNBT(NBTTagCompound tag)
	{
		tag.setTag("Pos", this.newDoubleNBTList(this.posX, this.posY + this.yOffset, this.posZ));
		tag.setTag("Motion", this.newDoubleNBTList(this.motionX, this.motionY, this.motionZ));
		NBTTagList rotation = new NBTTagList();
		rotation.appendTag(new NBTTagFloat(this.rotationYaw));
		rotation.appendTag(new NBTTagFloat(this.rotationPitch));
		tag.setTag("Rotation", rotation);
		tag.setFloat("FallDistance", this.fallDistance);
		tag.setShort("Fire", (short) this.fire);
		tag.setBoolean("OnGround", this.onGround);
		tag.setInteger("Dimension", this.dimension);
		tag.setLong("UUIDMost", this.entityUniqueID.getMostSignificantBits());
		tag.setLong("UUIDLeast", this.entityUniqueID.getLeastSignificantBits());
		if (this.customEntityData != null)
			tag.setTag("ForgeData", this.customEntityData);
		this.writeEntityToNBT(tag);
	}

	public void readFromNBT(NBTTagCompound tag)
	{
		NBTTagList pos = tag.getTagList("Pos", 6);
		NBTTagList motion = tag.getTagList("Motion", 6);
		NBTTagList rotation = tag.getTagList("Rotation", 5);
		// Motion is taken as stored, while Minecraft zeroes any component whose size exceeds 10.
		this.motionX = ((NBTTagDouble) motion.tagList.get(0)).func_150286_g();
		this.motionY = ((NBTTagDouble) motion.tagList.get(1)).func_150286_g();
		this.motionZ = ((NBTTagDouble) motion.tagList.get(2)).func_150286_g();
		this.lastTickPosX = this.posX = ((NBTTagDouble) pos.tagList.get(0)).func_150286_g();
		this.lastTickPosY = this.posY = ((NBTTagDouble) pos.tagList.get(1)).func_150286_g();
		this.lastTickPosZ = this.posZ = ((NBTTagDouble) pos.tagList.get(2)).func_150286_g();
		this.rotationYaw = ((NBTTagFloat) rotation.tagList.get(0)).func_150288_h();
		this.rotationPitch = ((NBTTagFloat) rotation.tagList.get(1)).func_150288_h();
		this.fallDistance = tag.getFloat("FallDistance");
		this.fire = tag.getShort("Fire");
		this.onGround = tag.getBoolean("OnGround");
		this.dimension = tag.getInteger("Dimension");
		if (tag.hasKey("UUIDMost", 4) && tag.hasKey("UUIDLeast", 4))
			this.entityUniqueID = new UUID(tag.getLong("UUIDMost"), tag.getLong("UUIDLeast"));
		this.setPosition(this.posX, this.posY, this.posZ);
		this.setRotation(this.rotationYaw, this.rotationPitch);
		if (tag.hasKey("ForgeData"))
			this.customEntityData = tag.getCompoundTag("ForgeData");
		this.readEntityFromNBT(tag);
	}

	protected abstract void readEntityFromNBT(NBTTagCompound tag);

	protected abstract void writeEntityToNBT(NBTTagCompound tag);

	protected NBTTagList newDoubleNBTList(double... values)
	{
		NBTTagList list = new NBTTagList();
		for (double value : values)
			list.appendTag(new NBTTagDouble(value));
		return list;
	}

	public void updateRidden()
	{
		if (this.ridingEntity.isDead)
			this.ridingEntity = null;
		else
		{
			this.motionX = 0.0D;
			this.motionY = 0.0D;
			this.motionZ = 0.0D;
			this.onUpdate();
			if (this.ridingEntity != null)
				this.ridingEntity.updateRiderPosition();
		}
	}

	public void updateRiderPosition()
	{
		if (this.riddenByEntity != null)
			this.riddenByEntity.setPosition(this.posX, this.posY + this.getMountedYOffset() + this.riddenByEntity.getYOffset(), this.posZ);
	}

	public double getYOffset()
	{
		return this.yOffset;
	}

	public double getMountedYOffset()
	{
		return this.height * 0.75D;
	}

	public void mountEntity(Entity entity)
	{
		if (entity == null)
		{
			if (this.ridingEntity != null)
			{
				this.setLocationAndAngles(this.ridingEntity.posX, this.ridingEntity.boundingBox.minY + this.ridingEntity.height, this.ridingEntity.posZ, this.rotationYaw, this.rotationPitch);
				this.ridingEntity.riddenByEntity = null;
			}
			this.ridingEntity = null;
			return;
		}
		if (this.ridingEntity != null)
			this.ridingEntity.riddenByEntity = null;
		this.ridingEntity = entity;
		entity.riddenByEntity = this;
	}

	public String getCommandSenderName()
	{
		String name = EntityList.getEntityString(this);
		return StatCollector.translateToLocal("entity." + (name == null ? "generic" : name) + ".name");
	}

	@Override
	public String toString()
	{
		return String.format("%s['%s'/%d, l='%s', x=%.2f, y=%.2f, z=%.2f]", this.getClass().getSimpleName(), this.getCommandSenderName(), this.entityId, this.worldObj == null ? "~NULL~" : this.worldObj.getWorldInfo().getWorldName(), this.posX, this.posY, this.posZ);
	}
}
