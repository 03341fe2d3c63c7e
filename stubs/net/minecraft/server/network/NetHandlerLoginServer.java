// Stand-in for Minecraft 1.7.10: the server side of a login; asks the player list (and, on a hybrid server, Bukkit's plugins) whether the profile may join, then hands the connection to a new player or refuses it.
package net.minecraft.server.network;

import com.mojang.authlib.GameProfile;
import io.netty.util.concurrent.GenericFutureListener;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.login.server.S00PacketDisconnect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerPreLoginEvent;

public class NetHandlerLoginServer implements INetHandler
{
	private final MinecraftServer field_147327_f;
	public final NetworkManager field_147333_a;
	public GameProfile field_147337_i;

	public NetHandlerLoginServer(MinecraftServer server, NetworkManager manager)
	{
		this.field_147327_f = server;
		this.field_147333_a = manager;
		// The stub registers itself as the connection's handler. Minecraft's constructor does not
		// do this; the handshake handler sets the new login handler on the connection.
		manager.setNetHandler(this);
	}

	public void func_147322_a(String reason)
	{
		MinecraftServer.logger.info("Disconnecting " + this.func_147317_d() + ": " + reason);
		ChatComponentText message = new ChatComponentText(reason);
		this.field_147333_a.scheduleOutboundPacket(new S00PacketDisconnect(message), new GenericFutureListener[0]);
		this.field_147333_a.closeChannel(message);
	}

	public void func_147326_c()
	{
		ServerConfigurationManager manager = this.field_147327_f.getConfigurationManager();
		if (MinecraftServer.hasBukkit())
		{
			// CraftBukkit: Bukkit's plugins see the login before the player list takes it (PlayerPreLoginEvent) and as it does (attemptLogin)
			SocketAddress address = this.field_147333_a.getSocketAddress();
			PlayerPreLoginEvent event = new PlayerPreLoginEvent(this.field_147337_i.getName(), address instanceof InetSocketAddress ? ((InetSocketAddress) address).getAddress() : InetAddress.getLoopbackAddress(), this.field_147337_i.getId());
			Bukkit.getPluginManager().callEvent((Event) (Object) event); // passed as Event, so that a plain Forge server, without Bukkit, can load this class
			EntityPlayerMP player;
			if (event.getResult() != PlayerPreLoginEvent.Result.ALLOWED)
				this.func_147322_a(event.getKickMessage());
			else if ((player = manager.attemptLogin(this, this.field_147337_i, String.valueOf(address))) != null)
				manager.initializeConnectionToPlayer(this.field_147333_a, player, new NetHandlerPlayServer(this.field_147327_f, this.field_147333_a, player));
			return;
		}
		String reason = manager.allowUserToConnect(this.field_147333_a.getSocketAddress(), this.field_147337_i);
		if (reason != null)
			this.func_147322_a(reason);
		else
			{
			// Minecraft first sends a login success packet and then hands the player on. This stub
			// builds the player and connects it directly, with no packet.
			EntityPlayerMP player = manager.createPlayerForUser(this.field_147337_i);
			manager.initializeConnectionToPlayer(this.field_147333_a, player, new NetHandlerPlayServer(this.field_147327_f, this.field_147333_a, player));
		}
	}

	@Override
	public void onDisconnect(IChatComponent reason)
	{
		MinecraftServer.logger.info(this.func_147317_d() + " lost connection: " + reason.getUnformattedText());
	}

	public String func_147317_d()
	{
		return this.field_147337_i != null ? this.field_147337_i + " (" + this.field_147333_a.getSocketAddress() + ")" : String.valueOf(this.field_147333_a.getSocketAddress());
	}
}
