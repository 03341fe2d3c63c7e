/*
 * Drives real entities in the started test server and checks what the mod's entity events report.
 * The Recorder rule sees every event on Forge's bus. Most tests run a scene twice. The first pass
 * runs with nothing cancelled. At the end of that pass the test sets events.cancel to the event's
 * class, and the second pass runs ten blocks along, so one pass shows the action and the other
 * shows it stopped. The zeros Random is put into an entity's rand so that its rolls are fixed.
 */
package ml.luxinfine.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.events.entity.ChickenHatchEvent;
import ml.luxinfine.events.entity.EndermanGriefEvent;
import ml.luxinfine.events.entity.EntityDamageEvent;
import ml.luxinfine.events.entity.PlayerContainerChangeEvent;
import ml.luxinfine.events.entity.PotionSplashEvent;
import ml.luxinfine.events.entity.SnowmanSpawnSnowEvent;
import ml.luxinfine.helper.utils.objects.Location;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntitySnowman;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityEgg;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** Entity actions post their events (hatching, enderman grief, damage, potion splash, snowman snow, container change); cancelling one stops its action. */
@RunWith(LaunchRunner.class)
public class EntityEventsTest {
	/**
	 * Registers on Forge's bus before each test and unregisters after it, so its list holds only
	 * this test's events.
	 */
	@Rule
	public final Recorder events = new Recorder();
	/**
	 * JUnit builds a new instance per test, so this initializer runs for each one; every test
	 * builds in this first world server at z = 0.
	 */
	final World world = TestServer.start().worldServers[0];
	/** Every roll of an entity given it comes out 0, its luckiest. */
	final Random zeros = new Random() {
		@Override
		public int nextInt(int bound) {
			return 0;
		}

		@Override
		public double nextDouble() {
			return 0.5;
		}
	};

	<E extends Entity> E spawn(E entity, double x, double y) {
		// The position is set before spawning because the world places the entity by its position
		// when it is spawned; z is always 0.5, the centre of the z = 0 row where the tests put
		// their blocks.
		entity.setPosition(x, y, 0.5);
		world.spawnEntityInWorld(entity);
		return entity;
	}

	long chickens() {
		// Counts every loaded chicken, so a test compares with a count taken just before its
		// action rather than with a fixed number.
		return world.loadedEntityList.stream().filter(EntityChicken.class::isInstance).count();
	}

	@Test
	public void eggsHatchChickens() {
		// Pass x = 0 runs with nothing cancelled; the end of that pass cancels ChickenHatchEvent,
		// so pass x = 10 expects the chicken count to stay the same.
		for (int x = 0; x <= 10; x += 10) {
			world.setBlock(x, 10, 0, Blocks.stone);
			// The egg starts 0.2 above the top of the stone at y = 10 and, with motionY -1, hits
			// it within the one tick; its rand is the zeros Random, so the hatch roll is fixed.
			EntityEgg egg = spawn(new EntityEgg(world) {{ rand = zeros; }}, x + 0.5, 11.2);
			egg.motionY = -1;
			long before = chickens();
			TestServer.tick(1);
			assertEquals(x == 0 ? before + 1 : before, chickens());
			// A cancelled event is still recorded, so this check holds on both passes.
			assertSame(egg, events.last(ChickenHatchEvent.class).getEgg());
			events.cancel = ChickenHatchEvent.class;
		}
	}

	@Test
	public void endermenGrabAndPlaceBlocks() {
		// Marks dirt as carriable so that the dirt at (0, 22, 0) is a block the enderman may take.
		EntityEnderman.setCarriable(Blocks.dirt, true);
		world.setBlock(0, 20, 0, Blocks.stone);
		world.setBlock(0, 21, 0, Blocks.stone);
		world.setBlock(0, 22, 0, Blocks.dirt);
		EntityEnderman enderman = spawn(new EntityEnderman(world) {{ rand = zeros; }}, 0.5, 21);
		// The first tick runs with grief cancelled: the dirt stays in place and the enderman's
		// carried block is still air.
		events.cancel = EndermanGriefEvent.class;
		TestServer.tick(1);
		assertSame(Blocks.dirt, world.getBlock(0, 22, 0));
		assertSame(Blocks.air, enderman.func_146080_bZ());
		// Void matches no event, so this lifts the cancel; on the next tick the enderman takes the
		// dirt, and the last grief event is a grab at (0, 22, 0).
		events.cancel = Void.class;
		TestServer.tick(1);
		assertSame(Blocks.dirt, enderman.func_146080_bZ());
		EndermanGriefEvent grab = events.last(EndermanGriefEvent.class);
		assertEquals(EndermanGriefEvent.Action.GRAB_BLOCK, grab.getAction());
		assertEquals(new Location(0, 22, 0, world), grab.getTarget());
		// One more tick posts a PLACE_BLOCK event, and the dirt is back at (0, 22, 0).
		TestServer.tick(1);
		assertSame(Blocks.dirt, world.getBlock(0, 22, 0));
		assertEquals(EndermanGriefEvent.Action.PLACE_BLOCK, events.last(EndermanGriefEvent.class).getAction());
	}

	@Test
	public void damageIsDealtUnlessCancelledAndBurningArrowsIgniteOnlyOnAHit() {
		EntityChicken chicken = spawn(new EntityChicken(world), 0.5, 30);
		float health = chicken.getHealth();
		assertTrue(chicken.attackEntityFrom(DamageSource.generic, 1));
		assertEquals(health - 1, chicken.getHealth(), 0);
		EntityDamageEvent damage = events.last(EntityDamageEvent.class);
		// One hit gives exactly one damage event, of type ATTACK_ENTITY_FROM and carrying the same
		// source object.
		assertEquals(1, events.of(EntityDamageEvent.class).size());
		assertEquals(EntityDamageEvent.Type.ATTACK_ENTITY_FROM, damage.getType());
		assertSame(DamageSource.generic, damage.getSource());

		// While damage is cancelled, attackEntityFrom returns false.
		events.cancel = EntityDamageEvent.class;
		assertFalse(chicken.attackEntityFrom(DamageSource.generic, 5));
		// Clears the hurt cooldown left by the first hit, so the arrow's hit below is not skipped
		// because of it and the checks really exercise the cancel.
		chicken.hurtResistantTime = 0;
		// The burning arrow is spawned at the chicken's own position so that it hits within one
		// tick; with damage cancelled, the chicken neither burns nor loses more than the first 1
		// health.
		EntityArrow arrow = spawn(new EntityArrow(world), 0.5, 30);
		arrow.setFire(1);
		TestServer.tick(1);
		assertFalse(chicken.isBurning());
		assertEquals(health - 1, chicken.getHealth(), 0);

		// With the cancel lifted, the same arrow is set on fire again, and this time its hit sets
		// the chicken burning.
		events.cancel = Void.class;
		arrow.setFire(1);
		TestServer.tick(1);
		assertTrue(chicken.isBurning());
	}

	@Test
	public void potionsSplashUnlessCancelled() {
		NBTTagList effects = new NBTTagList();
		// Builds one custom effect with potion id 1 and duration 1000 and puts it in the
		// CustomPotionEffects list of the thrown stack's tag; the stack's item is stone, and the
		// test relies only on the tag.
		effects.appendTag(new PotionEffect(1, 1000).writeCustomPotionEffectToNBT(new NBTTagCompound()));
		ItemStack stack = new ItemStack(Blocks.stone);
		stack.setTagCompound(new NBTTagCompound());
		stack.getTagCompound().setTag("CustomPotionEffects", effects);
		for (int x = 0; x <= 10; x += 10) {
			world.setBlock(x, 40, 0, Blocks.stone);
			EntityChicken chicken = spawn(new EntityChicken(world), x + 0.5, 41);
			// The potion starts 0.3 above the top of the stone with motionY -1, so it lands beside
			// the chicken within the one tick.
			EntityPotion potion = spawn(new EntityPotion(world, x + 0.5, 41.3, 0.5, stack), x + 0.5, 41.3);
			potion.motionY = -1;
			TestServer.tick(1);
			// At x = 0 (nothing cancelled) the chicken gains 1 effect and at x = 10 (splash
			// cancelled) none, yet the potion is dead either way and the event still names the
			// chicken and potion id 1.
			assertEquals(x == 0 ? 1 : 0, chicken.getActivePotionEffects().size());
			assertTrue(potion.isDead);
			PotionSplashEvent splash = events.last(PotionSplashEvent.class);
			assertSame(chicken, splash.getAffectedEntities().get(0));
			assertEquals(1, splash.getPotionEffects().get(0).getPotionID());
			events.cancel = PotionSplashEvent.class;
		}
	}

	@Test
	public void snowmenLeaveSnowUnlessCancelled() {
		for (int x = 0; x <= 10; x += 10) {
			world.setBlock(x, 50, 0, Blocks.stone);
			EntitySnowman snowman = spawn(new EntitySnowman(world), x + 0.5, 51);
			TestServer.tick(1);
			// Killed after its one tick so that it stops acting during later ticks of this test.
			snowman.setDead();
			// The snow lands in the snowman's own cell (x, 51, 0), on top of the stone; on the
			// cancelled pass that cell stays air.
			assertSame(x == 0 ? Blocks.snow_layer : Blocks.air, world.getBlock(x, 51, 0));
			SnowmanSpawnSnowEvent snow = events.last(SnowmanSpawnSnowEvent.class);
			assertSame(snowman, snow.getSnowman());
			assertEquals(new Location(x, 51, 0, world), snow.getTarget());
			events.cancel = SnowmanSpawnSnowEvent.class;
		}
	}

	@Test
	public void aChangedContainerIsReported() {
		// A tick runs before the swap, so the container the player had at login is the one the
		// event reports as last.
		EntityPlayerMP player = TestServer.login("Alex");
		TestServer.tick(1);
		Container inventory = player.openContainer;
		// Replacing openContainer directly, with no GUI call, is enough: the next tick posts the
		// change event carrying the old container.
		player.openContainer = new ContainerPlayer(player.inventory, false, player);
		TestServer.tick(1);
		PlayerContainerChangeEvent change = events.last(PlayerContainerChangeEvent.class);
		assertSame(player, change.getPlayer());
		assertSame(inventory, change.getLastContainer());
	}
}
