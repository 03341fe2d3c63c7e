/*
 * Turns the event logger on, posts two damage events with the second one cancelled by the
 * Recorder, and checks the two lines that the LFLogger logger wrote.
 */
package ml.luxinfine.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.events.entity.EntityDamageEvent;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** With the event logger on, each posted event that is not black-listed is logged with its fields and whether it was cancelled. */
@RunWith(LaunchRunner.class)
public class EventLoggerTest {
	@Rule
	public final Recorder events = new Recorder();

	@Test
	public void postedEventsAreLogged() {
		World world = TestServer.start().worldServers[0];
		// Collects what the LFLogger logger writes from this point on.
		List<String> lines = TestServer.log("LFLogger");
		ModConfig.enableEventLogger = true;
		world.setBlock(0, 10, 0, Blocks.stone);
		// The chicken is never spawned; calling attackEntityFrom on it still posts an
		// EntityDamageEvent.
		EntityChicken chicken = new EntityChicken(world);
		chicken.attackEntityFrom(DamageSource.generic, 1);
		events.cancel = EntityDamageEvent.class;
		chicken.attackEntityFrom(DamageSource.generic, 2);
		assertEquals(2, lines.size());
		// The first line names the event class, contains the recorded event's toString and ends
		// with passed; the line for the cancelled event ends with cancelled.
		assertTrue(lines.get(0), lines.get(0).contains("EntityDamageEvent") && lines.get(0).contains(events.of(EntityDamageEvent.class).get(0).toString()) && lines.get(0).endsWith("passed"));
		assertTrue(lines.get(1), lines.get(1).endsWith("cancelled"));
	}
}
