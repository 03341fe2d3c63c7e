// Stand-in for Minecraft 1.7.10 + Forge: a block's extra data and behaviour at one position (NBT storage with an id mapping, updates, invalidation).
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity
{
	private static final Map<String, Class> nameToClassMap = new HashMap<String, Class>();
	private static final Map<Class, String> classToNameMap = new HashMap<Class, String>();
	protected World worldObj;
	public int xCoord;
	public int yCoord;
	public int zCoord;
	protected boolean tileEntityInvalid;
	public Block blockType;

	public static void addMapping(Class type, String name)
	{
		if (nameToClassMap.containsKey(name))
			throw new IllegalArgumentException("Duplicate id: " + name);
		nameToClassMap.put(name, type);
		classToNameMap.put(type, name);
	}

	public static TileEntity createAndLoadEntity(NBTTagCompound tag)
	{
		try
		{
			// An unknown id ends in a NullPointerException and a failed instantiation is rethrown;
			// the real method logs these and returns null.
			TileEntity te = (TileEntity) nameToClassMap.get(tag.getString("id")).newInstance();
			te.readFromNBT(tag);
			return te;
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}

	public World getWorldObj()
	{
		return this.worldObj;
	}

	public void setWorldObj(World world)
	{
		this.worldObj = world;
	}

	public boolean hasWorldObj()
	{
		return this.worldObj != null;
	}

	public void readFromNBT(NBTTagCompound tag)
	{
		this.xCoord = tag.getInteger("x");
		this.yCoord = tag.getInteger("y");
		this.zCoord = tag.getInteger("z");
	}

	public void writeToNBT(NBTTagCompound tag)
	{
		String name = classToNameMap.get(this.getClass());
		if (name == null)
			throw new RuntimeException(this.getClass() + " is missing a mapping! This is a bug!");
		tag.setString("id", name);
		tag.setInteger("x", this.xCoord);
		tag.setInteger("y", this.yCoord);
		tag.setInteger("z", this.zCoord);
	}

	public void updateEntity()
	{
	}

	public void markDirty()
	{
		if (this.worldObj != null)
		{
			this.worldObj.markTileEntityChunkModified(this.xCoord, this.yCoord, this.zCoord, this);
			if (this.getBlockType() != Blocks.air)
				this.worldObj.func_147453_f(this.xCoord, this.yCoord, this.zCoord, this.getBlockType());
		}
	}

	public Block getBlockType()
	{
		if (this.blockType == null)
			this.blockType = this.worldObj.getBlock(this.xCoord, this.yCoord, this.zCoord);
		return this.blockType;
	}

	public Packet getDescriptionPacket()
	{
		return null;
	}

	public boolean isInvalid()
	{
		return this.tileEntityInvalid;
	}

	public void invalidate()
	{
		this.tileEntityInvalid = true;
	}

	public void validate()
	{
		this.tileEntityInvalid = false;
	}

	public void updateContainingBlockInfo()
	{
		this.blockType = null;
	}

	public boolean canUpdate()
	{
		return true;
	}

	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet)
	{
	}

	public void onChunkUnload()
	{
	}
}
