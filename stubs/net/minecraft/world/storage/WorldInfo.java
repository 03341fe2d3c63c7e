// Stand-in for Minecraft 1.7.10: a world's name, generator type, game mode, spawn point and time.
package net.minecraft.world.storage;

import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;

public class WorldInfo
{
	private String levelName;
	private WorldType terrainType;
	private WorldSettings.GameType theGameType;
	private int spawnX;
	private int spawnY = 64;
	private int spawnZ;
	private long totalTime;
	private long worldTime;

	/**
	 * Keeps only game type and terrain type from the settings; Minecraft's WorldInfo also copies
	 * the seed, hardcore flag, structures and generator options.
	 */
	public WorldInfo(WorldSettings settings, String name)
	{
		this.theGameType = settings.getGameType();
		this.terrainType = settings.getTerrainType();
		this.levelName = name;
	}

	public int getSpawnX()
	{
		return this.spawnX;
	}

	public int getSpawnY()
	{
		return this.spawnY;
	}

	public int getSpawnZ()
	{
		return this.spawnZ;
	}

	public long getWorldTotalTime()
	{
		return this.totalTime;
	}

	public void incrementTotalWorldTime(long time)
	{
		this.totalTime = time;
	}

	public long getWorldTime()
	{
		return this.worldTime;
	}

	public void setWorldTime(long time)
	{
		this.worldTime = time;
	}

	public String getWorldName()
	{
		return this.levelName;
	}

	public WorldSettings.GameType getGameType()
	{
		return this.theGameType;
	}

	public WorldType getTerrainType()
	{
		return this.terrainType;
	}
}
