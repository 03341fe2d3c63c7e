/*
 * Sends the reloadconfig command through the server's command manager as the console and reads the
 * replies from the captured "Minecraft" logger. The reload runs in the background and replies when
 * it ends. For that reason, type waits until both ConfigManager.pendingReload and
 * ConfigUtils.reloadTask are done. The reload hook of the Slow config can block on a gate future
 * and can throw. That lets a test hold one reload open to see a second one refused, then see a
 * failure reported.
 */
package ml.luxinfine.config;

import static ml.luxinfine.config.JsonConfigTest.file;
import static ml.luxinfine.config.JsonConfigTest.has;
import static ml.luxinfine.config.JsonConfigTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine._1685651623148.CommandMessages;
import ml.luxinfine._1685651623148.nu;
import ml.luxinfine._1685651623148.ntr;
import ml.luxinfine.config.api.Config;
import ml.luxinfine.config.api.ConfigValue;
import ml.luxinfine.config.internal.ConfigManager;
import ml.luxinfine.events.ModConfig;
import ml.luxinfine.helper.utils.LangUtils;
import ml.luxinfine.helper.utils.MsgUtils;

/** The reload command, registered when the server starts and typed at the console. */
@RunWith(LaunchRunner.class)
public class CommandReloadTest {
	@Config("Slow")
	public static class Slow {
		@ConfigValue(onReload = "onValue")
		public static int value = 1;
		/**
		 * While set and not complete, onValue blocks, which keeps the reload in progress.
		 */
		public static volatile CompletableFuture<Void> gate;
		/**
		 * When true, onValue throws and the reload ends in failure.
		 */
		public static volatile boolean fail;

		/**
		 * Reload hook for value, given the old and new values; it returns the new one unchanged.
		 */
		public static int onValue(int old, int now) {
			if (gate != null) gate.join();
			if (fail) throw new IllegalStateException("onReload failed");
			return now;
		}
	}

	/** The command typed at the server's console; the replies to it once the reloads it started ended. */
	static List<String> type(String command) throws InterruptedException {
		// The appender is attached before the command runs, so replies logged while it runs are
		// kept.
		List<String> console = TestServer.log("Minecraft");
		TestServer.start().getCommandManager().executeCommand(TestServer.start(), command);
		while (running(ConfigManager.pendingReload) || running(ConfigUtils.reloadTask)) Thread.sleep(5);
		return console;
	}

	private static boolean running(CompletableFuture<Void> task) {
		return task != null && !task.isDone();
	}

	private static String reply(String key, Object... args) {
		// The console's replies are compared in English.
		return MsgUtils.translate(key, LangUtils.ENGLISH, args);
	}

	@Test
	public void reloadAppliesEditedValuesAndReportsBadOnes() throws Exception {
		TestServer.start();
		JsonObject json = new JsonParser().parse(new String(Files.readAllBytes(file("LuxinfineEvents").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		JsonObject values = json.getAsJsonObject("values");
		// One entry gets a valid new number; the other gets an object where a boolean belongs, so
		// its field reads false and the console names it as Config#field.
		values.getAsJsonObject("fluidUpdateBlockedCooldown").addProperty("value", 100);
		values.getAsJsonObject("enableEventLogger").add("value", new JsonObject());
		write("LuxinfineEvents", json.toString());
		List<String> console = type("reloadconfig Luxinfine LuxinfineEvents");
		assertEquals(100, ModConfig.fluidUpdateBlockedCooldown);
		assertFalse(ModConfig.enableEventLogger);
		assertTrue(console.toString(), has(console, "LuxinfineEvents#enableEventLogger"));
		// Only the named config was reloaded; "rcfg all" then reaches LuxinfineHelper as well.
		assertFalse(console.toString(), has(console, "LuxinfineHelper"));
		assertTrue(has(type("rcfg all"), "LuxinfineHelper"));
	}

	@Test
	public void wrongArgumentsGetUsageOrNotFoundAndNamesComplete() throws Exception {
		assertTrue(has(type("reloadconfig"), reply(CommandMessages.USAGE)));
		assertTrue(has(type("reloadconfig Luxinfine"), reply(CommandMessages.USAGE)));
		// An unknown owner is reported as owner/name joined by a slash, and an unknown config name
		// is reported alone.
		assertTrue(has(type("reloadconfig nosuch all"), reply(ntr.void_short, "nosuch/all")));
		assertTrue(has(type("reloadconfig all Nosuch"), reply(ntr.void_short, "Nosuch")));
		// Completion offers owner names after the command and config names after an owner.
		assertTrue(TestServer.start().getCommandManager().getPossibleCommands(TestServer.start(), "reloadconfig Lux").contains("Luxinfine"));
		assertTrue(TestServer.start().getCommandManager().getPossibleCommands(TestServer.start(), "reloadconfig all Sl").contains("Slow"));
	}

	@Test
	public void reloadIsRefusedWhileOneRunsAndAfterOneFailedIsNot() throws Exception {
		TestServer.start();
		Slow.gate = new CompletableFuture<>();
		Slow.fail = true;
		List<String> refused = TestServer.log("Minecraft");
		// The first run blocks in onValue on the gate, so the second arrives while a reload is
		// pending.
		for (int i = 0; i < 2; i++) TestServer.start().getCommandManager().executeCommand(TestServer.start(), "reloadconfig all Slow");
		assertTrue(refused.toString(), has(refused, reply(nu.t_static)));
		Slow.gate.complete(null);
		while (!ConfigManager.pendingReload.isDone()) Thread.sleep(5);
		// Once the gate opens, the hook's exception fails the first reload and the console reports
		// an unknown error.
		assertTrue(refused.toString(), has(refused, "An unknown error occurred"));
		Slow.fail = false;
		write("Slow", "{\"values\":{\"value\":{\"value\":3}}}");
		// A failed reload leaves no lock behind: this run proceeds and applies 3.
		assertFalse(has(type("reloadconfig all Slow"), reply(nu.t_static)));
		assertEquals(3, Slow.value);
	}
}
