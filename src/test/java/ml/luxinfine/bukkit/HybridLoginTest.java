/*
 * Prepares one hybrid server for all tests. It writes Vault and the Plugins class as plugin jars
 * and points the helper's permissionsProvider at Vault through its JSON config. It then starts the
 * server and registers a single Gate object on both Forge's and Bukkit's event buses. Gate refuses
 * Ivan on the Forge side and records the kick message that Bukkit's pre-login event ends with, so
 * a test can see the Forge refusal carried through to Bukkit. The tests share the running server
 * and the static granted set of Plugins.
 */
package ml.luxinfine.bukkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerPreLoginEvent;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.registry.LanguageRegistry;
import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine._1685651623148.LuxinfineBootstrap;
import ml.luxinfine._1685651623148.PlayerLanguages;
import ml.luxinfine.events.entity.PlayerTryConnectionEvent;
import ml.luxinfine.helper.ModConfig;
import ml.luxinfine.helper.integrations.Economy;
import ml.luxinfine.helper.integrations.IntegrationsRegistry;
import ml.luxinfine.helper.utils.ASMUtils;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraftforge.common.MinecraftForge;

/** A hybrid server (Forge with Bukkit) with Vault and a permissions and economy plugin: the helper's Bukkit side, its login gate and Vault's services. */
@RunWith(LaunchRunner.class)
public class HybridLoginTest {
	/**
	 * Overwritten by every PlayerPreLoginEvent and read after a refused login.
	 */
	public static String kickMessage;

	public static class Gate implements Listener {
		@SubscribeEvent
		public void onTry(PlayerTryConnectionEvent event) {
			// Setting a disconnect message refuses the connection; it is a translation key, so the
			// text follows the player's language.
			if (event.getProfile().getName().equals("Ivan")) event.setDisconnectMsg(new ChatComponentTranslation("test.closed"));
		}

		/**
		 * MONITOR runs after the other priorities, so the message recorded is the one the event
		 * ends with.
		 */
		@EventHandler(priority = EventPriority.MONITOR)
		public void onPreLogin(PlayerPreLoginEvent event) {
			kickMessage = event.getKickMessage();
		}
	}

	@BeforeClass
	public static void start() throws Exception {
		Plugins.install("Vault", net.milkbowl.vault.Vault.class);
		Plugins.install("Granted", Plugins.class);
		File config = new File(ASMUtils.getMinecraftDirectory(), "config/Luxinfine/LuxinfineHelper.json");
		config.getParentFile().mkdirs();
		// Written before the server starts so the config already names Vault when the helper loads
		// it.
		Files.write(config.toPath(), "{\"values\": {\"permissionsProvider\": {\"value\": \"Vault\"}}}".getBytes(StandardCharsets.UTF_8));
		TestServer.start();
		Gate gate = new Gate();
		MinecraftForge.EVENT_BUS.register(gate);
		// A Bukkit listener needs an owning plugin; the helper's bootstrap plugin owns this one.
		org.bukkit.Bukkit.getPluginManager().registerEvents(gate, LuxinfineBootstrap.plugin);
	}

	@Test
	public void theBukkitSideStartsWithTheServer() {
		assertTrue(java.util.Arrays.stream(PlayerLoginEvent.getHandlerList().getRegisteredListeners()).anyMatch(l -> l.getPlugin() == LuxinfineBootstrap.plugin));
	}

	@Test
	public void aForgeListenerKeepsThePlayerOutWithItsMessageInItsLanguage() {
		// Keyed by the same name-based UUID that TestServer.login gives the profile, so Ivan's
		// kick message is translated to ru_RU.
		PlayerLanguages.languages.put(Plugins.id("Ivan"), "ru_RU");
		LanguageRegistry.instance().addStringLocalization("test.closed", "ru_RU", "Вход закрыт");
		assertNull(TestServer.login("Ivan"));
		assertEquals("Вход закрыт", kickMessage);
		// Gate refuses only Ivan, so any other name still yields a player.
		assertNotNull(TestServer.login("Olga"));
	}

	@Test
	public void aPlayerWithTheBypassPermissionJoinsAFullServer() throws Exception {
		ServerConfigurationManager players = TestServer.start().getConfigurationManager();
		Field max = ServerConfigurationManager.class.getDeclaredField("maxPlayers");
		max.setAccessible(true);
		// Setting the cap to the current player count makes the next login find the server full;
		// the finally block puts it back to 20.
		max.setInt(players, players.playerEntityList.size());
		// Grants are stored as "uuid node", the form the Permission in Plugins looks up, so only
		// Vip holds the bypass node.
		Plugins.granted.add(Plugins.id("Vip") + " luxinfine.joinfull");
		try {
			assertNull(TestServer.login("Guest"));
			assertNotNull(TestServer.login("Vip"));
		} finally {
			max.setInt(players, 20);
		}
	}

	@Test
	public void vaultServesPermissionsAndEconomy() {
		Plugins.granted.add(Plugins.id("Anna") + " kits.use");
		assertTrue(ModConfig.permissionsProvider.get().hasPermission(Plugins.id("Anna"), "kits.use"));
		assertFalse(ModConfig.permissionsProvider.get().hasPermission(Plugins.id("Anna"), "kits.admin"));
		// Plugins registers an Economy proxy whose methods all return null; this only checks that
		// Vault yields a provider.
		assertTrue(IntegrationsRegistry.createIntegration(Economy.class, "Vault", null).isPresent());
	}
}
