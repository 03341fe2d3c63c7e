/*
 * Checks that the chat fixer takes a translatable message sent to a player and replaces it with a
 * MessageBuilder component built from the translation for the locale the client reported. The
 * locale comes from the client settings packet, so that packet is processed before the message is
 * sent. The TestServer.chat call before sending clears earlier messages, so the count of one
 * covers only the greeting. With enableChatFixer off, the message arrives as it was sent.
 */
package ml.luxinfine.helper.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import cpw.mods.fml.common.registry.LanguageRegistry;
import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.helper.ModConfig;
import ml.luxinfine.helper.utils.objects.MessageBuilder;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.client.C15PacketClientSettings;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.EnumDifficulty;

/** The chat fixer: chat sent to a player is rebuilt in the language its client reported, colours as styles, commands clickable. */
@RunWith(LaunchRunner.class)
public class ChatFixerHandlerTest {
	@Test
	public void chatIsRebuiltInPlayersLanguage() {
		// The §a colour code and the /spawn command inside the translated string are what the
		// fixer turns into a style and a click action.
		LanguageRegistry.instance().addStringLocalization("test.greeting", "ru_RU", "\u00a7aПривет, %s! Набери /spawn");
		EntityPlayerMP player = TestServer.login("Ivan");
		// a client that shows only system chat still sees the fixed system message
		player.playerNetServerHandler.processClientSettings(new C15PacketClientSettings("ru_RU", 8, EntityPlayer.EnumChatVisibility.SYSTEM, true, EnumDifficulty.NORMAL, false));
		TestServer.chat(player);

		player.addChatMessage(new ChatComponentTranslation("test.greeting", "Ivan"));
		List<IChatComponent> chat = TestServer.chat(player);
		assertEquals(1, chat.size());
		assertTrue(chat.get(0) instanceof MessageBuilder.BuiltChatComponent);
		// Each part is listed with its colour prefix: %s is filled with the argument, and the
		// command becomes its own part carrying a suggest-command click event.
		assertEquals("[\u00a7aПривет, Ivan! Набери , \u00a7a{SUGGEST_COMMAND /spawn}/spawn]", TestServer.parts(chat.get(0)));

		ModConfig.enableChatFixer = false;
		player.addChatMessage(new ChatComponentTranslation("test.greeting", "Ivan"));
		assertFalse(TestServer.chat(player).get(0) instanceof MessageBuilder.BuiltChatComponent);
	}
}
