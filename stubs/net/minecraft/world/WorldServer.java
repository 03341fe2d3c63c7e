// Stand-in for Minecraft 1.7.10 + Forge: a server world that runs scheduled block updates each tick.
package net.minecraft.world;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraftforge.common.DimensionManager;

public class WorldServer extends World
{
	private final Set<NextTickListEntry> pendingTickListEntriesHashSet = new HashSet<NextTickListEntry>();
	private final TreeSet<NextTickListEntry> pendingTickListEntriesTreeSet = new TreeSet<NextTickListEntry>();

	public WorldServer(MinecraftServer server, ISaveHandler saveHandler, String name, int dimension, WorldSettings settings, Profiler profiler)
	{
		super(saveHandler, name, settings, WorldProvider.getProviderForDimension(dimension), profiler);
		DimensionManager.setWorld(dimension, this);
	}

	public void tick()
	{
		this.worldInfo.incrementTotalWorldTime(this.worldInfo.getWorldTotalTime() + 1L);
		this.worldInfo.setWorldTime(this.worldInfo.getWorldTime() + 1L);
		this.tickUpdates(false);
	}

	@Override
	public void scheduleBlockUpdate(int x, int y, int z, Block block, int delay)
	{
		this.scheduleBlockUpdateWithPriority(x, y, z, block, delay, 0);
	}

	public void scheduleBlockUpdateWithPriority(int x, int y, int z, Block block, int delay, int priority)
	{
		NextTickListEntry entry = new NextTickListEntry(x, y, z, block);
		if (this.scheduledUpdatesAreImmediate && block.getMaterial() != Material.air)
		{
			Block current = this.getBlock(x, y, z);
			if (current.getMaterial() != Material.air && current == entry.func_151351_a())
				current.updateTick(this, x, y, z, this.rand);
			return;
		}
		if (block.getMaterial() != Material.air)
		{
			entry.setScheduledTime(delay + this.worldInfo.getWorldTotalTime());
			entry.setPriority(priority);
		}
		if (!this.pendingTickListEntriesHashSet.contains(entry))
		{
			this.pendingTickListEntriesHashSet.add(entry);
			this.pendingTickListEntriesTreeSet.add(entry);
		}
	}

	public boolean tickUpdates(boolean all)
	{
		int count = Math.min(this.pendingTickListEntriesTreeSet.size(), 1000);
		for (int i = 0; i < count; i++)
		{
			NextTickListEntry entry = this.pendingTickListEntriesTreeSet.first();
			if (!all && entry.scheduledTime > this.worldInfo.getWorldTotalTime())
				break;
			// Each due update runs as soon as it is taken off, so one scheduled with zero delay
			// during this loop can run in the same call, while Minecraft first collects the due
			// entries and runs them afterwards.
			this.pendingTickListEntriesTreeSet.remove(entry);
			this.pendingTickListEntriesHashSet.remove(entry);
			Block block = this.getBlock(entry.xCoord, entry.yCoord, entry.zCoord);
			if (block.getMaterial() != Material.air && block == entry.func_151351_a())
				block.updateTick(this, entry.xCoord, entry.yCoord, entry.zCoord, this.rand);
		}
		return !this.pendingTickListEntriesTreeSet.isEmpty();
	}
}
