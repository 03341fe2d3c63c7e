// Stand-in for Minecraft 1.7.10: the potion types by id and name (their effects are not simulated here).
package net.minecraft.potion;

public class Potion
{
	public static final Potion[] potionTypes = new Potion[32];
	public final int id;
	private final String name;

	static
	{
		String[] names = {null, "moveSpeed", "moveSlowdown", "digSpeed", "digSlowDown", "damageBoost", "heal", "harm", "jump", "confusion", "regeneration", "resistance", "fireResistance", "waterBreathing", "invisibility", "blindness", "nightVision", "hunger", "weakness", "poison", "wither", "healthBoost", "absorption", "saturation"};
		for (int i = 1; i < names.length; i++)
			new Potion(i, "potion." + names[i]);
	}

	protected Potion(int id, String name)
	{
		this.id = id;
		this.name = name;
		potionTypes[id] = this;
	}

	public String getName()
	{
		return this.name;
	}
}
