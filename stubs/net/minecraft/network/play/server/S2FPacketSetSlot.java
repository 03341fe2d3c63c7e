// Stand-in for Minecraft 1.7.10: one slot's contents of a window sent to a player (not kept: nothing here reads them).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.item.ItemStack;

public class S2FPacketSetSlot extends Packet
{
	public S2FPacketSetSlot(int windowId, int slot, ItemStack stack)
	{
	}
}
