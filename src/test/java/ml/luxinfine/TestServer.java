package ml.luxinfine;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.common.network.handshake.NetworkDispatcher;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.embedded.EmbeddedChannel;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.network.NetHandlerLoginServer;

/** The server of a test class run by {@link LaunchRunner}: started once, ticked by the test, with players joining over an in-memory connection. */
public final class TestServer {
	private static DedicatedServer server;

	public static DedicatedServer start() {
		if (server == null) {
			server = new DedicatedServer(Launch.minecraftHome);
			server.startServer();
		}
		return server;
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) start().tick();
	}

	/** A client connects and logs in, as the server's network system and FML's handshake see it; null if it was refused. */
	public static EntityPlayerMP login(String name) {
		NetworkManager manager = new NetworkManager(false);
		EmbeddedChannel channel = new EmbeddedChannel(new ChannelInitializer<Channel>() {
			@Override
			protected void initChannel(Channel ch) {
				ch.pipeline().addLast("packet_handler", manager);
			}
		});
		channel.attr(NetworkDispatcher.FML_DISPATCHER).set(new NetworkDispatcher(manager));
		FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ServerConnectionFromClientEvent(manager, false));
		NetHandlerLoginServer login = new NetHandlerLoginServer(start(), manager);
		login.field_147337_i = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name);
		login.func_147326_c();
		return manager.getNetHandler() instanceof NetHandlerPlayServer ? ((NetHandlerPlayServer) manager.getNetHandler()).playerEntity : null;
	}
}
