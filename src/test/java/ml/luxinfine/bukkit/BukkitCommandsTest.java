/*
 * Registers a Bukkit command with the alias "hi" on the hybrid server that TestServer starts. It
 * then checks that ServerUtils lists that command beside reloadconfig, runs it as the console and
 * as a logged-in player, and returns false for a name nobody registered. The executor appends
 * sender, label and arguments to one list, so the test also checks the order of the runs.
 */
package ml.luxinfine.bukkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.helper.utils.ServerUtils;

/** On a hybrid server ServerUtils' commands are Bukkit's: listed from its command map, run as the console or as a player. */
@RunWith(LaunchRunner.class)
public class BukkitCommandsTest {
	@Test
	public void bukkitCommandsAreListedAndRunAsTheConsoleAndAsAPlayer() {
		List<String> runs = new ArrayList<>();
		// start() builds the CraftServer when Bukkit is present, so the server must be running
		// before Bukkit.getServer() is cast.
		TestServer.start();
		((CraftServer) Bukkit.getServer()).getCommandMap().register("test", new Command("greet") {
			@Override
			public boolean execute(CommandSender sender, String label, String[] args) {
				runs.add(sender.getName() + " " + label + Arrays.toString(args));
				return true;
			}
		}.setAliases(Collections.singletonList("hi")));
		assertTrue(ServerUtils.getExistCommands().containsAll(Arrays.asList("greet", "hi", "reloadconfig")));
		assertTrue(ServerUtils.executeCommandAsServer("greet all"));
		assertTrue(ServerUtils.executeCommand(TestServer.login("Alex"), "hi"));
		// Each entry is the sender name, then the label as typed, then the argument array: "greet
		// all" gives "CONSOLE greet[all]", and the player's alias gives "Alex hi[]".
		assertEquals(Arrays.asList("CONSOLE greet[all]", "Alex hi[]"), runs);
		assertFalse(ServerUtils.executeCommandAsServer("nosuchcommand"));
	}
}
