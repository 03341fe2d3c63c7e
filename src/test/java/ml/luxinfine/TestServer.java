package ml.luxinfine;

import java.io.File;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.common.network.handshake.FMLHandshakeMessage;
import cpw.mods.fml.common.network.handshake.HandshakeMessageHandler;
import cpw.mods.fml.common.network.handshake.NetworkDispatcher;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.embedded.EmbeddedChannel;
import ml.luxinfine.helper.utils.ASMUtils;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.event.ClickEvent;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.client.C15PacketClientSettings;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.network.NetHandlerLoginServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.EnumDifficulty;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;

/** The server of a test class run by {@link LaunchRunner}: started once, ticked by the test, with players joining over an in-memory connection. */
public final class TestServer {
	/**
	 * Started on first use and then reused by every later call.
	 */
	private static DedicatedServer server;

	public static DedicatedServer start() {
		if (server == null) {
			server = new DedicatedServer(Launch.minecraftHome);
			// The Bukkit server object is created before startServer.
			if (ASMUtils.hasBukkit()) new CraftServer(new File(Launch.minecraftHome, "plugins")); // a launch that sees Bukkit runs a hybrid server
			server.startServer();
			// The server's own run loop is not used, so the started stage is signalled here. The
			// result of startServer is not checked.
			FMLCommonHandler.instance().handleServerStarted();
		}
		return server;
	}

	/** The messages the named logger logs from now on. */
	public static List<String> log(String logger) {
		List<String> lines = new ArrayList<>();
		AbstractAppender appender = new AbstractAppender("test", null, null) {
			@Override
			public void append(LogEvent event) {
				// The formatted message, with its parameters filled in.
				lines.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		((Logger) LogManager.getLogger(logger)).addAppender(appender);
		return lines;
	}

	/** The player's client sends its settings with this language, as a client does on joining. */
	public static void setLanguage(EntityPlayerMP player, String language) {
		// Written as an inbound packet on the player's connection, so the server handles it as if
		// the client had sent it.
		channel(player).writeInbound(new C15PacketClientSettings(language, 8, EntityPlayer.EnumChatVisibility.FULL, true, EnumDifficulty.NORMAL, false));
	}

	/** The chat messages sent to the player since the last call. */
	public static List<IChatComponent> chat(EntityPlayerMP player) {
		List<IChatComponent> chat = new ArrayList<>();
		// readOutbound removes what it returns, so each packet is seen once. Packets that are not
		// chat are discarded too.
		for (Object packet; (packet = channel(player).readOutbound()) != null; )
			if (packet instanceof S02PacketChat) chat.add(((S02PacketChat) packet).field_148919_a);
		return chat;
	}

	/** A chat message as its parts: each part's own formatting codes and click action, its literal text, then its sibling parts in brackets. */
	public static String parts(IChatComponent part) {
		// The parent style is dropped so only the part's own formatting shows. Example: an empty
		// root with one bold sibling "hi" gives "[§lhi]". Every part must be a ChatComponentText.
		ChatStyle own = part.getChatStyle().createShallowCopy().setParentStyle(null);
		ClickEvent click = own.getChatClickEvent();
		String text = own.getFormattingCode() + (click == null ? "" : "{" + click.getAction() + " " + click.getValue() + "}") + ((ChatComponentText) part).getChatComponentText_TextValue();
		return part.getSiblings().isEmpty() ? text : text + part.getSiblings().stream().map(TestServer::parts).collect(Collectors.toList());
	}

	private static EmbeddedChannel channel(EntityPlayerMP player) {
		return (EmbeddedChannel) player.playerNetServerHandler.netManager.channel();
	}

	/** The start as users run it (ServerLaunchWrapper with the coremod) in its own process in dir, its output and errors in one stream. */
	public static Process startProcess(File dir) throws IOException {
		// Same JVM and class path as the tests. The --add-opens lets code on the class path
		// reflect into java.lang.
		return new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"--add-opens", "java.base/java.lang=ALL-UNNAMED",
				"-Dfml.coreMods.load=ml.luxinfine.helper.asm.LuxinfineHelperASM",
				"-cp", System.getProperty("java.class.path"), "cpw.mods.fml.relauncher.ServerLaunchWrapper")
				.directory(dir).redirectErrorStream(true).start();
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
		// false: the server's end of the connection.
		NetworkManager manager = new NetworkManager(false);
		EmbeddedChannel channel = new EmbeddedChannel(new ChannelInitializer<Channel>() {
			@Override
			protected void initChannel(Channel ch) {
				// EmbeddedChannel registers itself when constructed, so the manager is in the
				// pipeline before the next line.
				ch.pipeline().addFirst("packet_handler", manager);
			}
		});
		// The dispatcher is attached before the connection event is posted.
		channel.attr(NetworkDispatcher.FML_DISPATCHER).set(new NetworkDispatcher(manager));
		FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ServerConnectionFromClientEvent(manager, false));
		NetHandlerLoginServer login = new NetHandlerLoginServer(server, manager);
		// Name-based UUID, the same as Plugins.id, so tests can compute a player's id from the
		// name alone.
		login.field_147337_i = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name);
		login.func_147326_c();
		if (mods != null) {
			// The handshake handler is added only when a mod list is sent.
			channel.pipeline().addFirst(new HandshakeMessageHandler());
			channel.writeInbound(new FMLHandshakeMessage.ModList(mods));
		}
		// A refused login never reaches the play handler and gives null.
		return manager.getNetHandler() instanceof NetHandlerPlayServer ? ((NetHandlerPlayServer) manager.getNetHandler()).playerEntity : null;
	}
}
