// Stand-in for Minecraft 1.7.10: a chicken.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityChicken extends EntityAnimal
{
	public EntityChicken(World world)
	{
		super(world);
		this.setSize(0.3F, 0.7F);
	}

	/**
	 * Maximum health is fixed at 4 in this stub; in Minecraft it comes from the max-health
	 * attribute, whose base is 4, so modifiers can change it.
	 */
	@Override
	public float getMaxHealth()
	{
		return 4.0F;
	}
}
