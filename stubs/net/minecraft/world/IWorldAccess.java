// Stand-in for Minecraft 1.7.10: a listener told about block and entity changes of a world.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public interface IWorldAccess
{
	void markBlockForUpdate(int x, int y, int z);

	void markBlockRangeForRenderUpdate(int x1, int y1, int z1, int x2, int y2, int z2);

	void onEntityCreate(Entity entity);

	void onEntityDestroy(Entity entity);
}
