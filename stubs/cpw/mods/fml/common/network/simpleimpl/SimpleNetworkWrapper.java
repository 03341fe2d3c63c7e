// Stand-in for FML: a channel that encodes each message into a ByteBuf and hands a decoded copy to the handler registered for the other side, each end running as its side; with no client in the process, a message to a player goes out on his connection.
package cpw.mods.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public class SimpleNetworkWrapper {
	private final String channelName;
	private final Map<Class<?>, Map<Side, IMessageHandler<IMessage, ? extends IMessage>>> handlers = new HashMap<>();
	private final Map<Class<?>, Integer> discriminators = new HashMap<>();

	public SimpleNetworkWrapper(String channelName) {
		this.channelName = channelName;
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
		try {
			java.lang.reflect.Constructor<? extends IMessageHandler<REQ, REPLY>> constructor = messageHandler.getDeclaredConstructor();
			constructor.setAccessible(true);
			handlers.computeIfAbsent(requestMessageType, c -> new HashMap<>()).put(side, (IMessageHandler<IMessage, ? extends IMessage>) constructor.newInstance());
			discriminators.put(requestMessageType, discriminator);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public void sendTo(IMessage message, EntityPlayerMP player) {
		deliver(message, Side.CLIENT, player);
	}

	private void deliver(IMessage message, Side side, EntityPlayerMP player) {
		Map<Side, IMessageHandler<IMessage, ? extends IMessage>> bySide = handlers.get(message.getClass());
		if (bySide == null || !discriminators.containsKey(message.getClass()))
			throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on channel " + channelName);
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminators.get(message.getClass()));
		runAs(side == Side.CLIENT ? Side.SERVER : Side.CLIENT, () -> message.toBytes(buf));
		if (side == Side.CLIENT && Minecraft.getMinecraft() == null) { // a dedicated server: the player's client is at the other end of his connection
			player.playerNetServerHandler.sendPacket(new FMLProxyPacket(buf, channelName));
			return;
		}
		IMessageHandler<IMessage, ? extends IMessage> handler = bySide.get(side);
		if (handler == null) return;
		try {
			java.lang.reflect.Constructor<? extends IMessage> constructor = message.getClass().getDeclaredConstructor();
			constructor.setAccessible(true);
			IMessage received = constructor.newInstance();
			buf.readByte();
			runAs(side, () -> {
				received.fromBytes(buf);
				handler.onMessage(received, new MessageContext(side, player));
			});
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Each end runs as its own side (team.luxinfine.mcsplitter's TargetSide): the sender encodes, the receiver decodes and handles. */
	private static void runAs(Side side, Runnable action) {
		String running = System.setProperty("mcsplitter.side", side == Side.CLIENT ? "client" : "server");
		try {
			action.run();
		} finally {
			if (running == null) System.clearProperty("mcsplitter.side");
			else System.setProperty("mcsplitter.side", running);
		}
	}
}
