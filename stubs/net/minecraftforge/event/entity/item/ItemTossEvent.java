// Stand-in for Forge 1.7.10: a player throwing an item out; cancelling keeps the item out of the world.
package net.minecraftforge.event.entity.item;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;

@Cancelable
public class ItemTossEvent extends ItemEvent
{
	public ItemTossEvent(EntityItem item, EntityPlayer player)
	{
		super(item);
	}
}
