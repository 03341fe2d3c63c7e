/*
 * Informational event raised when a player's open interface changes. It can't be cancelled and
 * carries no result, and it stores only the previous container.
 */
package ml.luxinfine.events.entity;

import cpw.mods.fml.common.eventhandler.Event;

import ml.luxinfine._1685651623148.unx;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/** Эвент вызывается при смене интерфейса игрока */
@Environment(value = TargetSide.SERVER)
public final class PlayerContainerChangeEvent extends Event
{

	public final EntityPlayer player;
	public final Container lastContainer;

	public PlayerContainerChangeEvent(EntityPlayer player, Container lastContainer)
	{
		this.player = player;
		this.lastContainer = lastContainer;
	}

	@Override
	public String toString()
	{
		// The new container isn't stored. It is read from player.openContainer at the moment the
		// string is built, so a later change of container would show up here.
		return String.format(unx._y, player.getCommandSenderName(), lastContainer, player.openContainer); 
	}

	public EntityPlayer getPlayer()
	{
		return player;
	}

	public Container getLastContainer()
	{
		return lastContainer;
	}

}
