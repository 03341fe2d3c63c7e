// Stand-in for Minecraft 1.7.10: the server's world listener (no client tracking here, so block marks are dropped).
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;

public class WorldManager implements IWorldAccess
{
	public WorldServer theWorldServer;

	public WorldManager(MinecraftServer server, WorldServer world)
	{
		this.theWorldServer = world;
	}

	@Override
	public void markBlockForUpdate(int x, int y, int z)
	{
	}

	@Override
	public void markBlockRangeForRenderUpdate(int x1, int y1, int z1, int x2, int y2, int z2)
	{
	}

	@Override
	public void onEntityCreate(Entity entity)
	{
	}

	@Override
	public void onEntityDestroy(Entity entity)
	{
	}
}
