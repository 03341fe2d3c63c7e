// Stand-in for Minecraft 1.7.10 + Forge: a 16x256x16 column storing blocks, metadata and tile entities.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkEvent;

public class Chunk
{
	private final Block[][] blocks = new Block[16][];
	private final byte[][] metadata = new byte[16][];
	public boolean isChunkLoaded;
	public World worldObj;
	public final int xPosition;
	public final int zPosition;
	public Map<ChunkPosition, TileEntity> chunkTileEntityMap = new HashMap<ChunkPosition, TileEntity>();
	public boolean isModified;

	public Chunk(World world, int x, int z)
	{
		this.worldObj = world;
		this.xPosition = x;
		this.zPosition = z;
	}

	public Block getBlock(int x, int y, int z)
	{
		if (y < 0 || y >= 256 || this.blocks[y >> 4] == null)
			return Blocks.air;
		Block block = this.blocks[y >> 4][(y & 15) << 8 | z << 4 | x];
		return block == null ? Blocks.air : block;
	}

	public int getBlockMetadata(int x, int y, int z)
	{
		if (y < 0 || y >= 256 || this.metadata[y >> 4] == null)
			return 0;
		return this.metadata[y >> 4][(y & 15) << 8 | z << 4 | x];
	}

	/**
	 * No height map or light data exists, so unlike Minecraft's chunk this keeps neither up to
	 * date when a block changes.
	 */
	public boolean func_150807_a(int x, int y, int z, Block block, int meta)
	{
		if (y < 0 || y >= 256)
			return false;
		Block old = this.getBlock(x, y, z);
		int oldMeta = this.getBlockMetadata(x, y, z);
		if (old == block && oldMeta == meta)
			return false;
		int worldX = this.xPosition * 16 + x;
		int worldZ = this.zPosition * 16 + z;
		if (!this.worldObj.isRemote)
			old.onBlockPreDestroy(this.worldObj, worldX, y, worldZ, oldMeta);
		int section = y >> 4;
		if (this.blocks[section] == null)
		{
			if (block == Blocks.air)
				return false;
			this.blocks[section] = new Block[4096];
			this.metadata[section] = new byte[4096];
		}
		int index = (y & 15) << 8 | z << 4 | x;
		this.blocks[section][index] = block;
		this.metadata[section][index] = (byte) (meta & 15);
		if (!this.worldObj.isRemote)
			old.breakBlock(this.worldObj, worldX, y, worldZ, old, oldMeta);
		if (this.getBlock(x, y, z) != block)
			return false;
		if (!this.worldObj.isRemote)
			block.onBlockAdded(this.worldObj, worldX, y, worldZ);
		if (block.hasTileEntity(meta))
		{
			TileEntity te = this.func_150806_e(x, y, z);
			if (te != null)
				te.updateContainingBlockInfo();
		}
		this.isModified = true;
		return true;
	}

	public boolean setBlockMetadata(int x, int y, int z, int meta)
	{
		if (y < 0 || y >= 256 || this.metadata[y >> 4] == null)
			return false;
		int index = (y & 15) << 8 | z << 4 | x;
		if (this.metadata[y >> 4][index] == (meta & 15))
			return false;
		this.isModified = true;
		this.metadata[y >> 4][index] = (byte) (meta & 15);
		Block block = this.getBlock(x, y, z);
		if (block.hasTileEntity(meta))
		{
			TileEntity te = this.func_150806_e(x, y, z);
			if (te != null)
				te.updateContainingBlockInfo();
		}
		return true;
	}

	public TileEntity func_150806_e(int x, int y, int z)
	{
		ChunkPosition pos = new ChunkPosition(x, y, z);
		TileEntity te = this.chunkTileEntityMap.get(pos);
		if (te != null && te.isInvalid())
		{
			this.chunkTileEntityMap.remove(pos);
			te = null;
		}
		if (te == null)
		{
			Block block = this.getBlock(x, y, z);
			int meta = this.getBlockMetadata(x, y, z);
			if (!block.hasTileEntity(meta))
				return null;
			te = block.createTileEntity(this.worldObj, meta);
			if (te == null)
				return null;
			this.worldObj.setTileEntity(this.xPosition * 16 + x, y, this.zPosition * 16 + z, te);
		}
		return te;
	}

	public void func_150812_a(int x, int y, int z, TileEntity te)
	{
		te.setWorldObj(this.worldObj);
		te.xCoord = this.xPosition * 16 + x;
		te.yCoord = y;
		te.zCoord = this.zPosition * 16 + z;
		int meta = this.getBlockMetadata(x, y, z);
		if (this.getBlock(x, y, z).hasTileEntity(meta))
		{
			TileEntity old = this.chunkTileEntityMap.get(new ChunkPosition(x, y, z));
			if (old != null && old != te)
				old.invalidate();
			te.validate();
			this.chunkTileEntityMap.put(new ChunkPosition(x, y, z), te);
		}
	}

	public void removeTileEntity(int x, int y, int z)
	{
		TileEntity te = this.isChunkLoaded ? this.chunkTileEntityMap.remove(new ChunkPosition(x, y, z)) : null;
		if (te != null)
			te.invalidate();
	}

	/**
	 * Loads no entities, since this chunk keeps no entity lists, unlike Minecraft's, which hands
	 * them to the world here.
	 */
	public void onChunkLoad()
	{
		this.isChunkLoaded = true;
		this.worldObj.func_147448_a(this.chunkTileEntityMap.values());
		MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(this));
	}

	public void setChunkModified()
	{
		this.isModified = true;
	}
}
