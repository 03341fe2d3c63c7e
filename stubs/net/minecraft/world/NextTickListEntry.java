// Stand-in for Minecraft 1.7.10: a scheduled block update (position, block, due time).
package net.minecraft.world;

import net.minecraft.block.Block;

public class NextTickListEntry implements Comparable
{
	private static long nextTickEntryID;
	private final Block field_151352_g;
	public int xCoord;
	public int yCoord;
	public int zCoord;
	public long scheduledTime;
	public int priority;
	private final long tickEntryID;

	public NextTickListEntry(int x, int y, int z, Block block)
	{
		this.tickEntryID = nextTickEntryID++;
		this.xCoord = x;
		this.yCoord = y;
		this.zCoord = z;
		this.field_151352_g = block;
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof NextTickListEntry))
			return false;
		NextTickListEntry entry = (NextTickListEntry) other;
		// Blocks are compared by identity only; Minecraft compares them with Block.isEqualTo,
		// which also counts associated blocks as equal and never matches a null block.
		return this.xCoord == entry.xCoord && this.yCoord == entry.yCoord && this.zCoord == entry.zCoord && this.field_151352_g == entry.field_151352_g;
	}

	@Override
	public int hashCode()
	{
		return (this.xCoord * 1024 * 1024 + this.zCoord * 1024 + this.yCoord) * 256;
	}

	public NextTickListEntry setScheduledTime(long time)
	{
		this.scheduledTime = time;
		return this;
	}

	public void setPriority(int priority)
	{
		this.priority = priority;
	}

	@Override
	public int compareTo(Object other)
	{
		NextTickListEntry entry = (NextTickListEntry) other;
		return this.scheduledTime < entry.scheduledTime ? -1 : this.scheduledTime > entry.scheduledTime ? 1 : this.priority != entry.priority ? this.priority - entry.priority : Long.compare(this.tickEntryID, entry.tickEntryID);
	}

	public Block func_151351_a()
	{
		return this.field_151352_g;
	}
}
