package ml.luxinfine;

import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.common.network.handshake.FMLHandshakeMessage;
import cpw.mods.fml.common.network.handshake.HandshakeMessageHandler;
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
			FMLCommonHandler.instance().handleServerStarted();
		}
		return server;
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) start().tick();
	}

	/** A client connects and logs in, as the server's network system and FML's handshake see it; null if it was refused. */
	public static EntityPlayerMP login(String name) {
		return login(name, null);
	}

	/** As {@link #login(String)}; then, if mods is given, the client sends that mod list (id to version) in FML's handshake. */
	public static EntityPlayerMP login(String name, Map<String, String> mods) {
		start();
		NetworkManager manager = new NetworkManager(false);
		EmbeddedChannel channel = new EmbeddedChannel(new ChannelInitializer<Channel>() {
			@Override
			protected void initChannel(Channel ch) {
				ch.pipeline().addLast("packet_handler", manager);
			}
		});
		channel.attr(NetworkDispatcher.FML_DISPATCHER).set(new NetworkDispatcher(manager));
		FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ServerConnectionFromClientEvent(manager, false));
		NetHandlerLoginServer login = new NetHandlerLoginServer(server, manager);
		login.field_147337_i = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name);
		login.func_147326_c();
		if (mods != null) {
			channel.pipeline().addFirst(new HandshakeMessageHandler());
			channel.writeInbound(new FMLHandshakeMessage.ModList(mods));
		}
		return manager.getNetHandler() instanceof NetHandlerPlayServer ? ((NetHandlerPlayServer) manager.getNetHandler()).playerEntity : null;
	}
}
