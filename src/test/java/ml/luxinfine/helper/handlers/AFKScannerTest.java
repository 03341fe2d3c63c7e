/*
 * Drives AFK detection from start to end. A JSON config is written before login and sets a 5-tick
 * scan period, a 10-second timeout and only the place trigger; the moving and interact triggers
 * stay off until the test turns interact on through ModConfig. Instead of waiting, the test moves
 * the scanner's lastActivityTime back and ticks the server so that the periodic scan runs. The
 * start and stop listeners record each change, and the interval query is checked over the span in
 * which the player was AFK.
 */
package ml.luxinfine.helper.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.helper.ModConfig;
import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.PlayerUtils;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

/** AFK detection as the admin's LuxinfineHelper config sets it: idle past afkTimeout is AFK at the next scan, only the enabled triggers end it; listeners and interval queries see it. */
@RunWith(LaunchRunner.class)
public class AFKScannerTest {
	@Test
	public void idlePlayerBecomesAfkAndEnabledTriggersEndIt() throws Exception {
		File config = new File(ASMUtils.getMinecraftDirectory(), "config/Luxinfine/LuxinfineHelper.json");
		config.getParentFile().mkdirs();
		// afkTimeout is in seconds here: 10 matches the 9000 + 1000 ms of idle time the test
		// builds up.
		Files.write(config.toPath(), ("{\"values\": {\"AFK\": {\"settings\": {\"afkUpdatePeriod\": {\"value\": 5}, \"afkTimeout\": {\"value\": 10},"
				+ " \"afk_triggers_moving\": {\"value\": false}, \"afk_triggers_place\": {\"value\": true},"
				+ " \"afk_triggers_interact\": {\"value\": false}}}}}").getBytes(StandardCharsets.UTF_8));
		EntityPlayerMP player = TestServer.login("Idle");
		List<String> seen = new ArrayList<>();
		PlayerUtils.onAFKStart(scanner -> seen.add("start"));
		PlayerUtils.onAFKStop((scanner, duration) -> seen.add("stop " + (duration > 0)));

		long start = System.currentTimeMillis();
		// 9 seconds idle is under the 10-second timeout, so the scan after five ticks keeps the
		// player active; one more second crosses it.
		AFKScanner.getScanner(player).lastActivityTime -= 9000;
		TestServer.tick(5);
		assertFalse(PlayerUtils.isAFK(player));
		AFKScanner.getScanner(player).lastActivityTime -= 1000;
		TestServer.tick(5);
		assertTrue(PlayerUtils.isAFK(player));

		// Moving and updating the player would count as activity if afk_triggers_moving were on.
		player.setPosition(player.posX + 1, player.posY, player.posZ);
		player.onUpdate();
		assertTrue("moving is switched off", PlayerUtils.isAFK(player));
		// The short sleep lets measurable time pass while the player is AFK, so the stop listener
		// gets a positive duration.
		Thread.sleep(2);
		// Placing planks is the enabled place trigger and ends AFK at once, with no scan needed.
		player.theItemInWorldManager.activateBlockOrUseItem(player, player.worldObj, new ItemStack(Blocks.planks), 3, 60, 3, 1, 0.5F, 1F, 0.5F);
		assertFalse(PlayerUtils.isAFK(player));
		assertEquals("[start, stop true]", seen.toString());
		// The end bound is one past now, so the AFK span that just ended falls inside the
		// interval.
		assertTrue(PlayerUtils.getAFKTimeInInterval(player, start, System.currentTimeMillis() + 1) > 0);

		// Idle again past the timeout, so the next scan makes the player AFK again before the
		// interact check.
		AFKScanner.getScanner(player).lastActivityTime -= 10000;
		TestServer.tick(5);
		// With a null item this is only a block interaction, not a placement, so the place trigger
		// does not fire.
		player.theItemInWorldManager.activateBlockOrUseItem(player, player.worldObj, null, 3, 61, 3, 1, 0.5F, 1F, 0.5F);
		assertTrue("interact is switched off", PlayerUtils.isAFK(player));
		// The flag is changed at runtime, and the same interaction now ends AFK, so the trigger
		// setting is read on each event.
		ModConfig.AFK.afk_triggers_interact = true;
		player.theItemInWorldManager.activateBlockOrUseItem(player, player.worldObj, null, 3, 61, 3, 1, 0.5F, 1F, 0.5F);
		assertFalse(PlayerUtils.isAFK(player));
	}
}
