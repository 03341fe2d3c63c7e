// Stand-in for Minecraft 1.7.10: the server side of a player's play connection (sends packets, holding back chat the client hides; moves the player, kicks).
package net.minecraft.network;

import io.netty.util.concurrent.GenericFutureListener;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.client.C15PacketClientSettings;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S40PacketDisconnect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

public class NetHandlerPlayServer implements INetHandler
{
	public final NetworkManager netManager;
	private final MinecraftServer serverController;
	public EntityPlayerMP playerEntity;

	public NetHandlerPlayServer(MinecraftServer server, NetworkManager manager, EntityPlayerMP player)
	{
		this.serverController = server;
		this.netManager = manager;
		manager.setNetHandler(this);
		this.playerEntity = player;
		player.playerNetServerHandler = this;
	}

	public void kickPlayerFromServer(String reason)
	{
		final ChatComponentText message = new ChatComponentText(reason);
		this.netManager.scheduleOutboundPacket(new S40PacketDisconnect(message), new GenericFutureListener[] {future -> NetHandlerPlayServer.this.netManager.closeChannel(message)});
		this.netManager.disableAutoRead();
		this.netManager.closeChannel(message);
	}

	public void setPlayerLocation(double x, double y, double z, float yaw, float pitch)
	{
		// This stub only moves the entity. The game also records the target for its movement
		// checks and sends the client a position packet.
		this.playerEntity.setPositionAndRotation(x, y, z, yaw, pitch);
	}

	@Override
	public void onDisconnect(IChatComponent reason)
	{
		// This stub does not broadcast a "player left" chat message to the others, as the game's
		// handler does before logging the player out.
		MinecraftServer.logger.info(this.playerEntity.getCommandSenderName() + " lost connection: " + reason.getUnformattedText());
		this.serverController.getConfigurationManager().playerLoggedOut(this.playerEntity);
	}

	public void processClientSettings(C15PacketClientSettings packet)
	{
		this.playerEntity.func_147100_a(packet);
	}

	/** Chat that the player's client settings hide is not sent. */
	public void sendPacket(Packet packet)
	{
		if (packet instanceof S02PacketChat)
		{
			EntityPlayer.EnumChatVisibility visibility = this.playerEntity.func_147096_v();
			if (visibility == EntityPlayer.EnumChatVisibility.HIDDEN || visibility == EntityPlayer.EnumChatVisibility.SYSTEM && !((S02PacketChat) packet).func_148916_d())
				return;
		}
		this.netManager.scheduleOutboundPacket(packet);
	}
}
