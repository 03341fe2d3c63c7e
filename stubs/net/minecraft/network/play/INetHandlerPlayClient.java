// Stand-in for Minecraft 1.7.10: the client side of the play connection (the packets the server sends).
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.network.play.server.S07PacketRespawn;
import net.minecraft.network.play.server.S1DPacketEntityEffect;
import net.minecraft.network.play.server.S29PacketSoundEffect;
import net.minecraft.network.play.server.S2FPacketSetSlot;
import net.minecraft.network.play.server.S30PacketWindowItems;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.network.play.server.S40PacketDisconnect;

public interface INetHandlerPlayClient extends INetHandler
{
	void handleChat(S02PacketChat packet);

	void handleTimeUpdate(S03PacketTimeUpdate packet);

	void handleRespawn(S07PacketRespawn packet);

	void handleEntityEffect(S1DPacketEntityEffect packet);

	void handleSoundEffect(S29PacketSoundEffect packet);

	void handleSetSlot(S2FPacketSetSlot packet);

	void handleWindowItems(S30PacketWindowItems packet);

	void handleUpdateTileEntity(S35PacketUpdateTileEntity packet);

	void handleDisconnect(S40PacketDisconnect packet);
}
