// Stand-in for Minecraft 1.7.10: the client side of the login connection.
package net.minecraft.network.login;

import net.minecraft.network.INetHandler;
import net.minecraft.network.login.server.S00PacketDisconnect;

public interface INetHandlerLoginClient extends INetHandler
{
	void handleDisconnect(S00PacketDisconnect packet);
}
