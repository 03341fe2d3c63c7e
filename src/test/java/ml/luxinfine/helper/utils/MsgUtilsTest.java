/*
 * Registers test translations once for the class and checks MsgUtils's output as text, log lines
 * and per-player chat read back through TestServer. The hold-back test waits with real sleeps of
 * 120 ms against a 100 ms hold, then runs the clean-up task by hand.
 */
package ml.luxinfine.helper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;

import cpw.mods.fml.common.registry.LanguageRegistry;
import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

/** Messages by key: translated into each player's language (English when missing), colour codes, clickable links, one message per line; repeats held back for their time, the clean-up task forgetting them after it; a chat component argument taken as it reads. */
@RunWith(LaunchRunner.class)
public class MsgUtilsTest {
	static {
		// English has two lines and a link and Russian has one, so the part counts tell which
		// language a player got.
		LanguageRegistry.instance().addStringLocalization("test.hello", "en_US", "&eHello, {0}!\nSee https://luxinfine.ml");
		LanguageRegistry.instance().addStringLocalization("test.hello", "ru_RU", "&eПривет, {0}!");
	}

	@Test
	public void messagesAreTranslatedPerPlayer() {
		List<String> log = TestServer.log("LFLogger");
		EntityPlayerMP alice = TestServer.login("Alice"), boris = TestServer.login("Boris");
		TestServer.setLanguage(boris, "ru_RU");
		TestServer.chat(alice);
		TestServer.chat(boris);

		assertEquals("\u00a7eПривет, всем!", MsgUtils.translate("test.hello", "ru_RU", "всем"));
		assertEquals("\u00a7eHello, all!\nSee https://luxinfine.ml", MsgUtils.translate("test.hello", "de_DE", "all"));
		// The dollar sign and backslash of the component's text come through as written.
		assertEquals("\u00a7eHello, $5 \\o/!\nSee https://luxinfine.ml", MsgUtils.translate("test.hello", "en_US", new ChatComponentText("$5 \\o/")));
		MsgUtils.broadcast("test.hello", "all");
		assertEquals("[\u00a7eHello, all!\nSee https://luxinfine.ml]", log.toString());
		// Each line is sent on its own; the colour is repeated on every part, and the link becomes
		// a part of its own with an OPEN_URL click.
		assertEquals("[[\u00a7eHello, all!], [\u00a7eSee , \u00a7e{OPEN_URL https://luxinfine.ml}https://luxinfine.ml]]", parts(TestServer.chat(alice)));
		assertEquals("[[\u00a7eПривет, all!]]", parts(TestServer.chat(boris)));
	}

	@Test
	public void repeatsAreHeldBackUntilCleanup() throws InterruptedException {
		EntityPlayerMP player = TestServer.login("Spam");
		TestServer.chat(player);
		MsgUtils.send(player, 100L, "test.hello", "x");
		MsgUtils.send(player, 100L, "test.hello", "y");
		MsgUtils.send(player, 100L, true, "test.hello", "z");
		// Each message has two lines, so 4 means two of the three sends got through.
		assertEquals(4, TestServer.chat(player).size());
		Thread.sleep(120);
		MsgUtils.send(player, 100L, "test.hello", "x");
		// The hold has lapsed, so the same message arrives again: 2 lines.
		assertEquals(2, TestServer.chat(player).size());
		Thread.sleep(120);
		((Runnable) LogUtils.cleanupTask.future).run();
		assertFalse(LogUtils.recentMessages.containsKey("Spam"));
	}

	private static String parts(List<IChatComponent> chat) {
		return chat.stream().map(TestServer::parts).collect(Collectors.toList()).toString();
	}
}
