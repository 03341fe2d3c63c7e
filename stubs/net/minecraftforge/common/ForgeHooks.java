// Stand-in for Forge 1.7.10: the hooks that let ItemTossEvent listeners cancel a player's item toss and tell PlaceEvent listeners what a player placed.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.world.BlockEvent;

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

	public static boolean onPlaceItemIntoWorld(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		world.captureBlockSnapshots = true;
		boolean used = stack.getItem().onItemUse(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
		world.captureBlockSnapshots = false;
		List<BlockSnapshot> placed = new ArrayList<BlockSnapshot>(world.capturedBlockSnapshots);
		world.capturedBlockSnapshots.clear();
		// A cancelled event changes nothing in this stub, so the placed blocks stay; Forge
		// restores the captured block snapshots and the stack, which undoes the placement.
		if (used && !placed.isEmpty())
			MinecraftForge.EVENT_BUS.post(placed.size() > 1 ? new BlockEvent.MultiPlaceEvent(placed, world.getBlock(x, y, z), player) : new BlockEvent.PlaceEvent(placed.get(0), world.getBlock(x, y, z), player));
		return used;
	}
}
