// Stand-in for Forge 1.7.10: a player clicking the air or a block face; cancelling stops the click.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

@Cancelable
public class PlayerInteractEvent extends PlayerEvent
{
	public final PlayerInteractEvent.Action action;
	public final int x;
	public final int y;
	public final int z;
	public final int face;
	public final World world;
	public Event.Result useBlock = Event.Result.DEFAULT;
	public Event.Result useItem = Event.Result.DEFAULT;

	public PlayerInteractEvent(EntityPlayer player, PlayerInteractEvent.Action action, int x, int y, int z, int face, World world)
	{
		super(player);
		this.action = action;
		this.x = x;
		this.y = y;
		this.z = z;
		this.face = face;
		this.world = world;
		if (face == -1)
			this.useBlock = Event.Result.DENY;
	}

	public enum Action
	{
		RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK
	}
}
