// Stand-in for Minecraft 1.7.10: the settings a world is created with, and the game modes.
package net.minecraft.world;

public final class WorldSettings
{
	private final WorldSettings.GameType theGameType;
	private final WorldType terrainType;

	public WorldSettings(long seed, WorldSettings.GameType gameType, boolean mapFeatures, boolean hardcore, WorldType terrainType)
	{
		this.theGameType = gameType;
		this.terrainType = terrainType;
	}

	public WorldSettings.GameType getGameType()
	{
		return this.theGameType;
	}

	public WorldType getTerrainType()
	{
		return this.terrainType;
	}

	public enum GameType
	{
		NOT_SET, SURVIVAL, CREATIVE, ADVENTURE;

		public boolean isCreative()
		{
			return this == CREATIVE;
		}
	}
}
