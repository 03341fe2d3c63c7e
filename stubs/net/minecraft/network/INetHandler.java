// Stand-in for Minecraft 1.7.10: the handler of one side of a connection.
package net.minecraft.network;

import net.minecraft.util.IChatComponent;

public interface INetHandler
{
	/**
	 * Minecraft's interface also declares onConnectionStateTransition and onNetworkTick, which
	 * this stub lacks.
	 */
	void onDisconnect(IChatComponent reason);
}
