// Stand-in for Minecraft 1.7.10: where a world is saved (this stand-in keeps worlds in memory, so nothing is asked of it).
package net.minecraft.world.storage;

public interface ISaveHandler
{
}
