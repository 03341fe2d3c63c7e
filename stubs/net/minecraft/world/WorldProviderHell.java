// Stand-in for Minecraft 1.7.10: the Nether.
package net.minecraft.world;

public class WorldProviderHell extends WorldProvider
{
}
