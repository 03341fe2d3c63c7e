// Stand-in for Minecraft 1.7.10: the End.
package net.minecraft.world;

public class WorldProviderEnd extends WorldProvider
{
}
