// Stand-in for Minecraft 1.7.10: world generator types.
package net.minecraft.world;

public class WorldType
{
	public static final WorldType[] worldTypes = new WorldType[16];
	public static final WorldType DEFAULT = new WorldType(0, "default");
	private final String worldType;

	public WorldType(int id, String name)
	{
		this.worldType = name;
		worldTypes[id] = this;
	}

	public String getWorldTypeName()
	{
		return this.worldType;
	}

	public static WorldType parseWorldType(String name)
	{
		for (WorldType type : worldTypes)
			if (type != null && type.worldType.equalsIgnoreCase(name))
				return type;
		return null;
	}
}
