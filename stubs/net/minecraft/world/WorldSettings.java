// Stand-in for Minecraft 1.7.10: the settings a world is created with, and the game modes.
package net.minecraft.world;

public final class WorldSettings
{
	private final long seed;
	private final WorldSettings.GameType theGameType;
	private final boolean mapFeaturesEnabled;
	private final boolean hardcoreEnabled;
	private final WorldType terrainType;

	public WorldSettings(long seed, WorldSettings.GameType gameType, boolean mapFeatures, boolean hardcore, WorldType terrainType)
	{
		this.seed = seed;
		this.theGameType = gameType;
		this.mapFeaturesEnabled = mapFeatures;
		this.hardcoreEnabled = hardcore;
		this.terrainType = terrainType;
	}

	public long getSeed()
	{
		return this.seed;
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
		NOT_SET(-1, ""), SURVIVAL(0, "survival"), CREATIVE(1, "creative"), ADVENTURE(2, "adventure");

		final int id;
		final String name;

		GameType(int id, String name)
		{
			this.id = id;
			this.name = name;
		}

		public int getID()
		{
			return this.id;
		}

		public String getName()
		{
			return this.name;
		}

		public boolean isAdventure()
		{
			return this == ADVENTURE;
		}

		public boolean isCreative()
		{
			return this == CREATIVE;
		}

		public static WorldSettings.GameType getByID(int id)
		{
			for (WorldSettings.GameType type : values())
				if (type.id == id)
					return type;
			return SURVIVAL;
		}
	}
}
