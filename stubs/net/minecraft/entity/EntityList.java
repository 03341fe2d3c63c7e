// Stand-in for Minecraft 1.7.10: the save names of the entity classes.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityMinecartHopper;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntitySnowman;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityEgg;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntitySmallFireball;

public class EntityList
{
	private static final Map<Class, String> classToStringMapping = new HashMap<Class, String>();

	/**
	 * The id is ignored in this stub, and only the class-to-name map is kept. Minecraft also
	 * records the id and the name-to-class and id-to-class maps.
	 */
	public static void addMapping(Class type, String name, int id)
	{
		classToStringMapping.put(type, name);
	}

	public static String getEntityString(Entity entity)
	{
		return classToStringMapping.get(entity.getClass());
	}

	static
	{
		addMapping(EntityItem.class, "Item", 1);
		addMapping(EntityArrow.class, "Arrow", 10);
		addMapping(EntityLargeFireball.class, "Fireball", 12);
		addMapping(EntitySmallFireball.class, "SmallFireball", 13);
		addMapping(EntityPotion.class, "ThrownPotion", 16);
		addMapping(EntityTNTPrimed.class, "PrimedTnt", 20);
		addMapping(EntityMinecartHopper.class, "MinecartHopper", 46);
		// Only twelve classes are registered in this stub, so getEntityString gives null for every
		// other entity class. Minecraft registers each entity type.
		addMapping(EntityEnderman.class, "Enderman", 58);
		addMapping(EntityWither.class, "WitherBoss", 64);
		addMapping(EntityChicken.class, "Chicken", 93);
		addMapping(EntitySnowman.class, "SnowMan", 97);
		addMapping(EntityEgg.class, "ThrownEgg", 7);
	}
}
