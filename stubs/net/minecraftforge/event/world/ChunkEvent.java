// Stand-in for Forge 1.7.10: a chunk being loaded or unloaded.
package net.minecraftforge.event.world;

import net.minecraft.world.chunk.Chunk;

public class ChunkEvent extends WorldEvent
{
	private final Chunk chunk;

	public ChunkEvent(Chunk chunk)
	{
		super(chunk.worldObj);
		this.chunk = chunk;
	}

	public Chunk getChunk()
	{
		return this.chunk;
	}

	public static class Load extends ChunkEvent
	{
		public Load(Chunk chunk)
		{
			super(chunk);
		}
	}

	public static class Unload extends ChunkEvent
	{
		public Unload(Chunk chunk)
		{
			super(chunk);
		}
	}
}
