// Stand-in for Minecraft 1.7.10: world generator types (only the default one here).
package net.minecraft.world;

public class WorldType
{
	public static final WorldType DEFAULT = new WorldType();
}
