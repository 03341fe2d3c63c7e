// Stand-in for Forge 1.7.10: the hook that lets ItemTossEvent listeners cancel a player's item toss.
package net.minecraftforge.common;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.item.ItemTossEvent;

public class ForgeHooks
{
	public static EntityItem onPlayerTossEvent(EntityPlayer player, ItemStack item, boolean includeName)
	{
		EntityItem ret = player.func_146097_a(item, false, includeName);
		if (ret == null)
			return null;
		ItemTossEvent event = new ItemTossEvent(ret, player);
		if (MinecraftForge.EVENT_BUS.post(event))
			return null;
		player.joinEntityItemWithWorld(event.entityItem);
		return event.entityItem;
	}
}
