// Stand-in for Minecraft 1.7.10 + Forge: a world that stores blocks, metadata and tile entities in chunks made on demand, and keeps and updates its entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.profiler.Profiler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Facing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World implements IBlockAccess
{
	public boolean scheduledUpdatesAreImmediate;
	public boolean captureBlockSnapshots;
	public ArrayList<BlockSnapshot> capturedBlockSnapshots = new ArrayList<BlockSnapshot>();
	public List loadedEntityList = new ArrayList();
	public List loadedTileEntityList = new ArrayList();
	private final List addedTileEntityList = new ArrayList();
	public List playerEntities = new ArrayList();
	public EnumDifficulty difficultySetting = EnumDifficulty.NORMAL;
	public Random rand = new Random();
	public final WorldProvider provider;
	protected List worldAccesses = new ArrayList();
	public boolean isRemote;
	protected WorldInfo worldInfo;
	private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
	private boolean field_147481_N;

	public World(ISaveHandler saveHandler, String name, WorldSettings settings, WorldProvider provider, Profiler profiler)
	{
		this.worldInfo = new WorldInfo(settings, name);
		this.provider = provider;
	}

	@Override
	public Block getBlock(int x, int y, int z)
	{
		if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000 && y >= 0 && y < 256)
			return this.getChunkFromChunkCoords(x >> 4, z >> 4).getBlock(x & 15, y, z & 15);
		return Blocks.air;
	}

	@Override
	public boolean isAirBlock(int x, int y, int z)
	{
		return this.getBlock(x, y, z).isAir(this, x, y, z);
	}

	public boolean blockExists(int x, int y, int z)
	{
		return y >= 0 && y < 256 && this.chunkExists(x >> 4, z >> 4);
	}

	protected boolean chunkExists(int x, int z)
	{
		// Always true, since chunks are made on first access, while in Minecraft a chunk that is
		// not loaded counts as missing.
		return true;
	}

	public Chunk getChunkFromBlockCoords(int x, int z)
	{
		return this.getChunkFromChunkCoords(x >> 4, z >> 4);
	}

	/**
	 * Makes an empty chunk on first use and keeps it, with no generation or loading from disk as
	 * through Minecraft's chunk provider.
	 */
	public Chunk getChunkFromChunkCoords(int x, int z)
	{
		long key = ChunkCoordIntPair.chunkXZ2Int(x, z);
		Chunk chunk = this.chunks.get(key);
		if (chunk == null)
		{
			chunk = new Chunk(this, x, z);
			this.chunks.put(key, chunk);
			chunk.onChunkLoad();
		}
		return chunk;
	}

	/**
	 * No light is recomputed, and neighbours are notified even while snapshots are captured, while
	 * Forge defers notification of captured changes and drops the snapshot when nothing changed.
	 */
	public boolean setBlock(int x, int y, int z, Block block, int meta, int flags)
	{
		if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000 || y < 0 || y >= 256)
			return false;
		Chunk chunk = this.getChunkFromChunkCoords(x >> 4, z >> 4);
		if (this.captureBlockSnapshots)
			this.capturedBlockSnapshots.add(new BlockSnapshot(this, x, y, z, chunk.getBlock(x & 15, y, z & 15), chunk.getBlockMetadata(x & 15, y, z & 15)));
		Block old = null;
		if ((flags & 1) != 0)
			old = chunk.getBlock(x & 15, y, z & 15);
		boolean changed = chunk.func_150807_a(x & 15, y, z & 15, block, meta);
		if (changed)
		{
			if ((flags & 2) != 0 && (!this.isRemote || (flags & 4) == 0))
				this.markBlockForUpdate(x, y, z);
			if (!this.isRemote && (flags & 1) != 0)
			{
				this.notifyBlockChange(x, y, z, old);
				if (block.hasComparatorInputOverride())
					this.func_147453_f(x, y, z, block);
			}
		}
		return changed;
	}

	@Override
	public int getBlockMetadata(int x, int y, int z)
	{
		if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000 && y >= 0 && y < 256)
			return this.getChunkFromChunkCoords(x >> 4, z >> 4).getBlockMetadata(x & 15, y, z & 15);
		return 0;
	}

	public boolean setBlockMetadataWithNotify(int x, int y, int z, int meta, int flags)
	{
		if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000 || y < 0 || y >= 256)
			return false;
		Chunk chunk = this.getChunkFromChunkCoords(x >> 4, z >> 4);
		Block block = chunk.getBlock(x & 15, y, z & 15);
		boolean changed = chunk.setBlockMetadata(x & 15, y, z & 15, meta);
		if (changed)
		{
			if ((flags & 2) != 0 && (!this.isRemote || (flags & 4) == 0))
				this.markBlockForUpdate(x, y, z);
			if (!this.isRemote && (flags & 1) != 0)
			{
				this.notifyBlockChange(x, y, z, block);
				if (block.hasComparatorInputOverride())
					this.func_147453_f(x, y, z, block);
			}
		}
		return changed;
	}

	public boolean setBlockToAir(int x, int y, int z)
	{
		return this.setBlock(x, y, z, Blocks.air, 0, 3);
	}

	public boolean setBlock(int x, int y, int z, Block block)
	{
		return this.setBlock(x, y, z, block, 0, 3);
	}

	public void markBlockForUpdate(int x, int y, int z)
	{
		for (Object access : this.worldAccesses)
			((IWorldAccess) access).markBlockForUpdate(x, y, z);
	}

	public void notifyBlockChange(int x, int y, int z, Block block)
	{
		this.notifyBlocksOfNeighborChange(x, y, z, block);
	}

	public void markBlockRangeForRenderUpdate(int x1, int y1, int z1, int x2, int y2, int z2)
	{
		for (Object access : this.worldAccesses)
			((IWorldAccess) access).markBlockRangeForRenderUpdate(x1, y1, z1, x2, y2, z2);
	}

	public void notifyBlocksOfNeighborChange(int x, int y, int z, Block block)
	{
		this.notifyBlockOfNeighborChange(x - 1, y, z, block);
		this.notifyBlockOfNeighborChange(x + 1, y, z, block);
		this.notifyBlockOfNeighborChange(x, y - 1, z, block);
		this.notifyBlockOfNeighborChange(x, y + 1, z, block);
		this.notifyBlockOfNeighborChange(x, y, z - 1, block);
		this.notifyBlockOfNeighborChange(x, y, z + 1, block);
	}

	public void notifyBlockOfNeighborChange(int x, int y, int z, Block block)
	{
		if (!this.isRemote)
			this.getBlock(x, y, z).onNeighborBlockChange(this, x, y, z, block);
	}

	public boolean getIndirectPowerOutput(int x, int y, int z, int side)
	{
		return this.getIndirectPowerLevelTo(x, y, z, side) > 0;
	}

	public boolean isBlockIndirectlyGettingPowered(int x, int y, int z)
	{
		for (int side = 0; side < 6; side++)
			if (this.getIndirectPowerOutput(x + Facing.offsetsXForSide[side], y + Facing.offsetsYForSide[side], z + Facing.offsetsZForSide[side], side))
				return true;
		return false;
	}

	public int getIndirectPowerLevelTo(int x, int y, int z, int side)
	{
		// Reads only the block's weak power, while Minecraft, when the block's
		// shouldCheckWeakPower holds (as for solid cubes), returns the power that block receives
		// instead, so power through solid blocks is missed here.
		return this.getBlock(x, y, z).isProvidingWeakPower(this, x, y, z, side);
	}

	/**
	 * Samples the segment sixteen times per block of length, tests each block not skipped as a
	 * full cube and ignores returnLastUncollidableBlock, while Minecraft steps exactly between
	 * block faces and uses each block's own collision ray trace.
	 */
	public MovingObjectPosition func_147447_a(Vec3 from, Vec3 to, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock)
	{
		if (Double.isNaN(from.xCoord) || Double.isNaN(from.yCoord) || Double.isNaN(from.zCoord) || Double.isNaN(to.xCoord) || Double.isNaN(to.yCoord) || Double.isNaN(to.zCoord))
			return null;
		double length = from.distanceTo(to);
		int steps = Math.max(1, (int) Math.ceil(length * 16.0D));
		int lastX = Integer.MIN_VALUE, lastY = Integer.MIN_VALUE, lastZ = Integer.MIN_VALUE;
		for (int i = 0; i <= steps; i++)
		{
			double t = (double) i / steps;
			int x = MathHelper.floor_double(from.xCoord + (to.xCoord - from.xCoord) * t);
			int y = MathHelper.floor_double(from.yCoord + (to.yCoord - from.yCoord) * t);
			int z = MathHelper.floor_double(from.zCoord + (to.zCoord - from.zCoord) * t);
			if (x == lastX && y == lastY && z == lastZ)
				continue;
			lastX = x;
			lastY = y;
			lastZ = z;
			Block block = this.getBlock(x, y, z);
			Material material = block.getMaterial();
			if (block.isAir(this, x, y, z) || material.isLiquid() && !stopOnLiquid || !material.isLiquid() && !material.isSolid() && ignoreBlockWithoutBoundingBox)
				continue;
			MovingObjectPosition hit = AxisAlignedBB.getBoundingBox(x, y, z, x + 1, y + 1, z + 1).calculateIntercept(from, to);
			if (hit != null)
				return new MovingObjectPosition(x, y, z, hit.sideHit, hit.hitVec);
		}
		return null;
	}

	public boolean spawnEntityInWorld(Entity entity)
	{
		int x = MathHelper.floor_double(entity.posX / 16.0D);
		int z = MathHelper.floor_double(entity.posZ / 16.0D);
		boolean force = entity.forceSpawn || entity instanceof EntityPlayer;
		if (!force && !this.chunkExists(x, z))
			return false;
		if (entity instanceof EntityPlayer)
			this.playerEntities.add(entity);
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)) && !force)
			return false;
		// The entity is only added to the world's list, while Minecraft also files it in its
		// chunk's entity list.
		this.loadedEntityList.add(entity);
		this.onEntityAdded(entity);
		return true;
	}

	public void onEntityAdded(Entity entity)
	{
		for (Object access : this.worldAccesses)
			((IWorldAccess) access).onEntityCreate(entity);
	}

	public void onEntityRemoved(Entity entity)
	{
		for (Object access : this.worldAccesses)
			((IWorldAccess) access).onEntityDestroy(entity);
	}

	public void removeEntity(Entity entity)
	{
		if (entity.riddenByEntity != null)
			entity.riddenByEntity.mountEntity(null);
		if (entity.ridingEntity != null)
			entity.mountEntity(null);
		entity.setDead();
		if (entity instanceof EntityPlayer)
			this.playerEntities.remove(entity);
	}

	public void removePlayerEntityDangerously(Entity entity)
	{
		entity.setDead();
		if (entity instanceof EntityPlayer)
			this.playerEntities.remove(entity);
		this.loadedEntityList.remove(entity);
		this.onEntityRemoved(entity);
	}

	public void addWorldAccess(IWorldAccess access)
	{
		this.worldAccesses.add(access);
	}

	public void updateEntities()
	{
		for (Object e : new ArrayList(this.loadedEntityList))
		{
			Entity entity = (Entity) e;
			if (entity.ridingEntity != null)
			{
				if (!entity.ridingEntity.isDead && entity.ridingEntity.riddenByEntity == entity)
					continue;
				entity.ridingEntity.riddenByEntity = null;
				entity.ridingEntity = null;
			}
			if (!entity.isDead)
				this.updateEntity(entity);
			if (entity.isDead)
			{
				this.loadedEntityList.remove(entity);
				this.onEntityRemoved(entity);
			}
		}
		this.field_147481_N = true;
		for (Object t : new ArrayList(this.loadedTileEntityList))
		{
			TileEntity te = (TileEntity) t;
			if (!te.isInvalid() && te.hasWorldObj() && this.blockExists(te.xCoord, te.yCoord, te.zCoord) && te.canUpdate())
				te.updateEntity();
			if (te.isInvalid())
			{
				this.loadedTileEntityList.remove(te);
				Chunk chunk = this.getChunkFromChunkCoords(te.xCoord >> 4, te.zCoord >> 4);
				chunk.removeTileEntity(te.xCoord & 15, te.yCoord, te.zCoord & 15);
			}
		}
		this.field_147481_N = false;
		for (Object t : this.addedTileEntityList)
		{
			TileEntity te = (TileEntity) t;
			if (!te.isInvalid())
			{
				if (!this.loadedTileEntityList.contains(te))
					this.loadedTileEntityList.add(te);
				this.getChunkFromChunkCoords(te.xCoord >> 4, te.zCoord >> 4).func_150812_a(te.xCoord & 15, te.yCoord, te.zCoord & 15, te);
				this.markBlockForUpdate(te.xCoord, te.yCoord, te.zCoord);
			}
		}
		this.addedTileEntityList.clear();
	}

	public void func_147448_a(Collection tileEntities)
	{
		List target = this.field_147481_N ? this.addedTileEntityList : this.loadedTileEntityList;
		for (Object t : tileEntities)
			if (((TileEntity) t).canUpdate() && !target.contains(t))
				target.add(t);
	}

	public void updateEntity(Entity entity)
	{
		this.updateEntityWithOptionalForce(entity, true);
	}

	public void updateEntityWithOptionalForce(Entity entity, boolean force)
	{
		entity.lastTickPosX = entity.posX;
		entity.lastTickPosY = entity.posY;
		entity.lastTickPosZ = entity.posZ;
		if (force)
		{
			entity.ticksExisted++;
			if (entity.ridingEntity != null)
				entity.updateRidden();
			else
				entity.onUpdate();
		}
		if (Double.isNaN(entity.posX) || Double.isInfinite(entity.posX))
			entity.posX = entity.lastTickPosX;
		if (Double.isNaN(entity.posY) || Double.isInfinite(entity.posY))
			entity.posY = entity.lastTickPosY;
		if (Double.isNaN(entity.posZ) || Double.isInfinite(entity.posZ))
			entity.posZ = entity.lastTickPosZ;
		if (entity.riddenByEntity != null)
		{
			if (!entity.riddenByEntity.isDead && entity.riddenByEntity.ridingEntity == entity)
				this.updateEntity(entity.riddenByEntity);
			else
			{
				entity.riddenByEntity.ridingEntity = null;
				entity.riddenByEntity = null;
			}
		}
	}

	public List getEntitiesWithinAABBExcludingEntity(Entity exclude, AxisAlignedBB box)
	{
		List result = new ArrayList();
		for (Object e : this.loadedEntityList)
		{
			Entity entity = (Entity) e;
			// Dead entities are left out here, while Minecraft's chunk lookup still returns them
			// until they are unloaded and also includes the parts of multi-part entities.
			if (entity != exclude && !entity.isDead && entity.boundingBox.intersectsWith(box))
				result.add(entity);
		}
		return result;
	}

	public List getEntitiesWithinAABB(Class type, AxisAlignedBB box)
	{
		List result = new ArrayList();
		for (Object e : this.loadedEntityList)
		{
			Entity entity = (Entity) e;
			if (type.isInstance(entity) && !entity.isDead && entity.boundingBox.intersectsWith(box))
				result.add(entity);
		}
		return result;
	}

	@Override
	public TileEntity getTileEntity(int x, int y, int z)
	{
		if (y < 0 || y >= 256)
			return null;
		if (this.field_147481_N)
			for (Object t : this.addedTileEntityList)
			{
				TileEntity te = (TileEntity) t;
				if (!te.isInvalid() && te.xCoord == x && te.yCoord == y && te.zCoord == z)
					return te;
			}
		return this.getChunkFromChunkCoords(x >> 4, z >> 4).func_150806_e(x & 15, y, z & 15);
	}

	public void setTileEntity(int x, int y, int z, TileEntity te)
	{
		if (te == null || te.isInvalid())
			return;
		if (te.canUpdate())
		{
			// A tile entity already waiting in addedTileEntityList at the same spot is not
			// replaced, while Minecraft invalidates and removes it before adding this one.
			if (this.field_147481_N)
			{
				te.xCoord = x;
				te.yCoord = y;
				te.zCoord = z;
				this.addedTileEntityList.add(te);
			}
			else
				this.loadedTileEntityList.add(te);
		}
		this.getChunkFromChunkCoords(x >> 4, z >> 4).func_150812_a(x & 15, y, z & 15, te);
	}

	public void removeTileEntity(int x, int y, int z)
	{
		Chunk chunk = this.getChunkFromChunkCoords(x >> 4, z >> 4);
		TileEntity te = chunk.chunkTileEntityMap.get(new ChunkPosition(x & 15, y, z & 15));
		if (te != null && this.field_147481_N)
			te.invalidate();
		else
		{
			if (te != null)
			{
				this.addedTileEntityList.remove(te);
				this.loadedTileEntityList.remove(te);
			}
			chunk.removeTileEntity(x & 15, y, z & 15);
		}
	}

	public void markTileEntityChunkModified(int x, int y, int z, TileEntity te)
	{
		if (this.blockExists(x, y, z))
			this.getChunkFromBlockCoords(x, z).setChunkModified();
	}

	/**
	 * Only the six neighbours are told, while Forge also passes the change through a normal cube
	 * to the block beyond when that block's getWeakChanges is true.
	 */
	public void func_147453_f(int x, int y, int z, Block block)
	{
		for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS)
		{
			int nx = x + dir.offsetX;
			int ny = y + dir.offsetY;
			int nz = z + dir.offsetZ;
			this.getBlock(nx, ny, nz).onNeighborChange(this, nx, ny, nz, x, y, z);
		}
	}

	public void scheduleBlockUpdate(int x, int y, int z, Block block, int delay)
	{
	}

	public Explosion createExplosion(Entity exploder, double x, double y, double z, float size, boolean smoking)
	{
		return this.newExplosion(exploder, x, y, z, size, false, smoking);
	}

	public Explosion newExplosion(Entity exploder, double x, double y, double z, float size, boolean flaming, boolean smoking)
	{
		Explosion explosion = new Explosion(this, exploder, x, y, z, size);
		explosion.isFlaming = flaming;
		explosion.doExplosionA();
		explosion.doExplosionB(true);
		return explosion;
	}

	public long getTotalWorldTime()
	{
		return this.worldInfo.getWorldTotalTime();
	}

	public WorldInfo getWorldInfo()
	{
		return this.worldInfo;
	}

	@Override
	public int getHeight()
	{
		return this.provider.getHeight();
	}
}
