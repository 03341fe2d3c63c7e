// Stand-in for Minecraft 1.7.10: what a player may do (set from the game mode).
package net.minecraft.entity.player;

public class PlayerCapabilities
{
	public boolean isCreativeMode;
}
