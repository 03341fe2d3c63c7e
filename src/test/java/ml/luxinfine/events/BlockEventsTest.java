/*
 * Tests that block actions post their events and that cancelling an event stops its action. Each
 * test drives vanilla block code directly in the server's first world, with an unspawned chicken
 * as the acting entity. The tests set events.cancel to an event class, using Void.class when
 * nothing should be cancelled, set events.result, and read the last recorded event with
 * events.last. One test rewrites the dispense method's bytecode so it calls dispenseStack twice,
 * runs DispenserTransformer on it, and counts the hook calls.
 */
package ml.luxinfine.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

import cpw.mods.fml.common.eventhandler.Event;
import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.events.blocks.DispenserEvent;
import ml.luxinfine.events.blocks.FarmlandTrampleEvent;
import ml.luxinfine.events.blocks.HopperEvent;
import ml.luxinfine.events.blocks.PistonEvent;
import ml.luxinfine.events.blocks.PressurePlateStartEvent;
import ml.luxinfine.events.blocks.TripWireTriggerEvent;
import ml.luxinfine._1685651623148.DispenserTransformer;
import ml.luxinfine._1685651623148.ityh;
import ml.luxinfine.events.entity.EntityDestroyBlockEvent;
import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.objects.ClassAccessor;
import ml.luxinfine.helper.utils.objects.Location;
import net.minecraft.block.BlockSourceImpl;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/** Block actions post their events (farmland, pistons, plates and tripwires, hoppers, dispensers, entities breaking blocks); cancelling one stops its action. A dispense behaviour that dispenses twice is hooked at each dispense. */
@RunWith(LaunchRunner.class)
public class BlockEventsTest {
	@Rule
	public final Recorder events = new Recorder();
	/**
	 * Field initialisers run for each test instance JUnit creates, so every test calls
	 * TestServer.start.
	 */
	final World world = TestServer.start().worldServers[0];
	final EntityChicken chicken = new EntityChicken(world);

	Location at(int x, int y, int z) {
		return new Location(x, y, z, world);
	}

	@Test
	public void farmlandIsTrampled() {
		world.setBlock(0, 10, 0, Blocks.farmland);
		// A fall distance of 10 tramples the farmland into dirt.
		Blocks.farmland.onFallenUpon(world, 0, 10, 0, chicken, 10);
		assertSame(Blocks.dirt, world.getBlock(0, 10, 0));
		FarmlandTrampleEvent trample = events.last(FarmlandTrampleEvent.class);
		assertEquals(at(0, 10, 0), trample.getTargetBlock());
		assertSame(chicken, trample.getEntity());

		events.cancel = FarmlandTrampleEvent.class;
		world.setBlock(0, 10, 0, Blocks.farmland);
		Blocks.farmland.onFallenUpon(world, 0, 10, 0, chicken, 10);
		assertSame(Blocks.farmland, world.getBlock(0, 10, 0));
	}

	@Test
	public void pistonsExtendAndRetract() {
		// Meta 5 faces the piston east (+x), which the event's EAST direction confirms.
		world.setBlock(0, 20, 0, Blocks.sticky_piston, 5, 3);
		world.setBlock(1, 20, 0, Blocks.stone);
		// Event id 0 extends the piston, pushing the stone from x=1 to x=2.
		assertTrue(Blocks.sticky_piston.onBlockEventReceived(world, 0, 20, 0, 0, 5));
		assertSame(Blocks.stone, world.getBlock(2, 20, 0));
		PistonEvent.PistonExtendedEvent extend = events.last(PistonEvent.PistonExtendedEvent.class);
		assertEquals(Collections.singleton(at(1, 20, 0)), extend.getAffectedBlocks());
		assertEquals(ForgeDirection.EAST, extend.getDirection());
		assertTrue(extend.isSticky());

		// With retraction cancelled, the call returns false and the head stays at x=1, yet the
		// event still names the stone at x=2.
		events.cancel = PistonEvent.PistonRetractEvent.class;
		assertFalse(Blocks.sticky_piston.onBlockEventReceived(world, 0, 20, 0, 1, 5));
		assertSame(Blocks.piston_head, world.getBlock(1, 20, 0));
		assertEquals(at(2, 20, 0), events.last(PistonEvent.PistonRetractEvent.class).getAffectedBlock());

		// No event is a Void, so nothing is cancelled from here on.
		events.cancel = Void.class;
		assertTrue(Blocks.sticky_piston.onBlockEventReceived(world, 0, 20, 0, 1, 5));
		assertSame(Blocks.stone, world.getBlock(1, 20, 0));

		// With extension cancelled, the call returns false and the stone stays at x=1.
		events.cancel = PistonEvent.PistonExtendedEvent.class;
		assertFalse(Blocks.sticky_piston.onBlockEventReceived(world, 0, 20, 0, 0, 5));
		assertSame(Blocks.stone, world.getBlock(1, 20, 0));
	}

	@Test
	public void platesAndTripwiresAreTriggered() {
		// Two passes: at x=0 the plate and wire switch to meta 1; at x=10, with events cancelled,
		// they stay at 0 while events are still recorded.
		for (int x = 0; x <= 10; x += 10) {
			world.setBlock(x, 30, 0, Blocks.stone_pressure_plate);
			world.setBlock(x, 31, 0, Blocks.tripwire);
			Blocks.stone_pressure_plate.onEntityCollidedWithBlock(world, x, 30, 0, chicken);
			Blocks.tripwire.onEntityCollidedWithBlock(world, x, 31, 0, chicken);
			assertEquals(x == 0 ? 1 : 0, world.getBlockMetadata(x, 30, 0));
			assertEquals(x == 0 ? 1 : 0, world.getBlockMetadata(x, 31, 0));
			assertEquals(at(x, 30, 0), events.last(PressurePlateStartEvent.class).getLocation());
			assertSame(chicken, events.last(TripWireTriggerEvent.class).getEntity());
			events.cancel = Event.class;
		}
	}

	@Test
	public void hoppersImportAndPickUp() {
		// The dispenser sits above the hopper at y=40 with 5 stone. The dirt item floats just
		// above the second hopper at x=10.
		world.setBlock(0, 41, 0, Blocks.dispenser);
		TileEntityDispenser source = (TileEntityDispenser) world.getTileEntity(0, 41, 0);
		source.setInventorySlotContents(0, new ItemStack(Blocks.stone, 5));
		TileEntityHopper hopper = new TileEntityHopper();
		world.setTileEntity(0, 40, 0, hopper);
		EntityItem item = new EntityItem(world, 10.5, 41.2, 0.5, new ItemStack(Blocks.dirt));
		world.spawnEntityInWorld(item);
		TileEntityHopper picker = new TileEntityHopper();
		world.setTileEntity(10, 40, 0, picker);

		// One tick with hopper events cancelled: nothing is pulled and nothing is picked up.
		events.cancel = HopperEvent.class;
		TestServer.tick(1);
		assertEquals(5, source.getStackInSlot(0).stackSize);
		assertNull(picker.getStackInSlot(0));
		events.cancel = Void.class;
		// The next tick pulls one stone (5 → 4) and picks up the item, which is then dead.
		TestServer.tick(1);
		assertEquals(4, source.getStackInSlot(0).stackSize);
		assertEquals(1, hopper.getStackInSlot(0).stackSize);
		assertTrue(item.isDead);
		HopperEvent.ImportEvent pull = events.last(HopperEvent.ImportEvent.class);
		assertSame(source, pull.getSource());
		assertSame(hopper, pull.getHopper());
		assertSame(item, events.last(HopperEvent.PickupEvent.class).getItem());
	}

	@Test
	public void dispensersDispenseSpawnAndChangeBlocks() {
		// The dispenser faces east; the box spans the blocks around it so that a dropped item is
		// counted.
		world.setBlock(0, 50, 0, Blocks.dispenser, 5, 3);
		TileEntityDispenser dispenser = (TileEntityDispenser) world.getTileEntity(0, 50, 0);
		dispenser.setInventorySlotContents(0, new ItemStack(Blocks.stone, 3));
		AxisAlignedBB front = AxisAlignedBB.getBoundingBox(0, 49, -1, 3, 52, 2);
		// Cancelling Pre keeps 3 stone and spawns nothing. Cancelling EntitySpawn also keeps 3
		// stone with no item. Only the Void pass leaves 2 stone and one item.
		for (Class<?> cancel : new Class<?>[] {DispenserEvent.Pre.class, DispenserEvent.EntitySpawn.class, Void.class}) {
			events.cancel = cancel;
			Blocks.dispenser.updateTick(world, 0, 50, 0, new Random());
			assertEquals(cancel == Void.class ? 2 : 3, dispenser.getStackInSlot(0).stackSize);
			assertEquals(cancel == Void.class ? 1 : 0, world.getEntitiesWithinAABB(EntityItem.class, front).size());
		}
		assertEquals(at(0, 50, 0), events.last(DispenserEvent.Pre.class).getDispenserLocation());
		assertTrue(events.last(DispenserEvent.EntitySpawn.class).getEntity() instanceof EntityItem);

		// A behaviour that places stone one block east of its source, used to trigger BlockChange.
		BehaviorDefaultDispenseItem builder = new BehaviorDefaultDispenseItem() {
			@Override
			protected ItemStack dispenseStack(IBlockSource source, ItemStack stack) {
				source.getWorld().setBlock(source.getXInt() + 1, source.getYInt(), source.getZInt(), Blocks.stone);
				return stack;
			}
		};
		// With BlockChange cancelled, x=1 stays air, but the event still carries the target and
		// the new block.
		events.cancel = DispenserEvent.BlockChange.class;
		builder.dispense(new BlockSourceImpl(world, 0, 50, 0), new ItemStack(Blocks.stone));
		assertSame(Blocks.air, world.getBlock(1, 50, 0));
		DispenserEvent.BlockChange change = events.last(DispenserEvent.BlockChange.class);
		assertEquals(at(1, 50, 0), change.getTarget());
		assertSame(Blocks.stone, change.getNewBlock());
	}

	@Test
	public void everyDispenseStackCallIsHooked() throws Exception {
		ClassNode node = new ClassNode();
		new ClassReader(BehaviorDefaultDispenseItem.class.getName()).accept(node, 0);
		// Finds dispense by name and the descriptor ityh.true_d, then the first call to
		// dispenseStack in it.
		MethodNode dispense = ASMUtils.findMethod(node, "dispense", ityh.true_d).get();
		MethodInsnNode call = ASMUtils.findInstructions(dispense, MethodInsnNode.class, m -> m.name.equals("dispenseStack")).get(0);
		// Inserted at the start of the method: this, the source and the stack are loaded and
		// dispenseStack is called again. POP drops the returned stack so the operand stack stays
		// balanced.
		dispense.instructions.insert(ASMUtils.createList(new VarInsnNode(Opcodes.ALOAD, 0), new VarInsnNode(Opcodes.ALOAD, 1),
				new VarInsnNode(Opcodes.ALOAD, 2), call.clone(null), new InsnNode(Opcodes.POP)));
		// Transforms the node in place with an empty callback.
		new DispenserTransformer().transform(BehaviorDefaultDispenseItem.class.getName(), ClassAccessor.of(node), node, () -> {});
		// With two dispenseStack calls in the method, three calls into a /DispenserHooks class are
		// expected.
		assertEquals(3, ASMUtils.findInstructions(dispense, MethodInsnNode.class, m -> m.owner.endsWith("/DispenserHooks")).size());
	}

	@Test
	public void entitiesBreakBlocksAsTheResultSays() {
		assertTrue(Blocks.stone.canEntityDestroy(world, 0, 60, 0, chicken));
		// With a DENY result, the same call that allowed the break above now returns false.
		events.result = Event.Result.DENY;
		assertFalse(Blocks.stone.canEntityDestroy(world, 0, 60, 0, chicken));
		EntityDestroyBlockEvent destroy = events.last(EntityDestroyBlockEvent.class);
		assertEquals(at(0, 60, 0), destroy.getTarget());
		assertTrue(destroy.isWillSpawn());
	}
}
