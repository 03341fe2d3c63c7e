// Stand-in for Minecraft 1.7.10: the difficulty levels.
package net.minecraft.world;

public enum EnumDifficulty
{
	PEACEFUL(0), EASY(1), NORMAL(2), HARD(3);

	private final int difficultyId;

	EnumDifficulty(int id)
	{
		this.difficultyId = id;
	}

	public int getDifficultyId()
	{
		return this.difficultyId;
	}

	public static EnumDifficulty getDifficultyEnum(int id)
	{
		return values()[id % values().length];
	}
}
