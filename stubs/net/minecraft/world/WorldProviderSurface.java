// Stand-in for Minecraft 1.7.10: the overworld.
package net.minecraft.world;

public class WorldProviderSurface extends WorldProvider
{
}
