// Stand-in for Forge 1.7.10: an entity about to be added to a world; cancelling keeps it out.
package net.minecraftforge.event.entity;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

@Cancelable
public class EntityJoinWorldEvent extends EntityEvent
{
	public EntityJoinWorldEvent(Entity entity, World world)
	{
		super(entity);
	}
}
