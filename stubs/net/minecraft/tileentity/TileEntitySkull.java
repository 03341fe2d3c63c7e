// Stand-in for Minecraft 1.7.10: a mob head placed in the world.
package net.minecraft.tileentity;

public class TileEntitySkull extends TileEntity
{
}
