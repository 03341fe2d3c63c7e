// Stand-in for Forge 1.7.10: a player right-clicking a block face; cancelling stops the click.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

@Cancelable
public class PlayerInteractEvent extends PlayerEvent
{
	public PlayerInteractEvent(EntityPlayer player, PlayerInteractEvent.Action action, int x, int y, int z, int face, World world)
	{
		super(player);
	}

	public enum Action
	{
		RIGHT_CLICK_BLOCK
	}
}
