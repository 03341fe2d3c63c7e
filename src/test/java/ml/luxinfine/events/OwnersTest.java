/*
 * Checks that the mod records a player as owner of what that player's actions create. The owner is
 * read through IOwnerProvider's _provideOwner or from the vanilla fields that name a placer or
 * shooter. use and place go through the player's ItemInWorldManager like a real right-click on a
 * block's top face, so the mod's placement hooks run. last finds the newest loaded entity of the
 * type a scene spawned.
 */
package ml.luxinfine.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.mojang.authlib.GameProfile;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.events.entity.EntityDamageEvent;
import ml.luxinfine.helper.utils.objects.IOwnerProvider;
import net.minecraft.block.BlockSkull;
import net.minecraft.block.BlockSourceImpl;
import net.minecraft.block.Block;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.monster.EntitySnowman;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemMinecart;
import net.minecraft.item.ItemSkull;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySkull;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.World;

/** What a player builds or uses belongs to that player: lit TNT, minecarts, snowmen, withers, dispensed entities; a large fireball's explosion is its shooter's. */
@RunWith(LaunchRunner.class)
public class OwnersTest {
	@Rule
	public final Recorder events = new Recorder();
	/**
	 * Each test gets a newly started world and a player named Owner; the assertions compare
	 * against that name or against the player's GameProfile.
	 */
	final World world = TestServer.start().worldServers[0];
	final EntityPlayerMP player = TestServer.login("Owner");

	void use(Item item, int x, int y) {
		// Side 1 is the top face, so whatever the item places lands above (x, y, 0).
		player.theItemInWorldManager.activateBlockOrUseItem(player, world, new ItemStack(item), x, y, 0, 1, 0, 0, 0);
	}

	void place(Block block, int x, int y) {
		// Uses the block's item on the block below, so the block ends up at (x, y, 0).
		use(Item.getItemFromBlock(block), x, y - 1);
	}

	<E extends Entity> E last(Class<E> type) {
		// The raw loadedEntityList is cast to List<?> so it can be streamed and filtered by type;
		// reduce keeps the last match in list order, and get throws if no such entity is loaded.
		return ((java.util.List<?>) world.loadedEntityList).stream().filter(type::isInstance).map(type::cast).reduce((a, b) -> b).get();
	}

	GameProfile owner(Object owned) {
		// Throws ClassCastException if the object does not implement IOwnerProvider.
		return ((IOwnerProvider) owned)._provideOwner();
	}

	@Test
	public void tntLitByRedstoneIsItsPlacers() {
		world.setBlock(0, 9, 0, Blocks.stone);
		place(Blocks.tnt, 0, 10);
		// The redstone block next to the placed TNT powers it, so the block turns to air and a
		// primed TNT entity appears, whose placer must be the player.
		world.setBlock(1, 10, 0, Blocks.redstone_block);
		assertSame(Blocks.air, world.getBlock(0, 10, 0));
		assertEquals("Owner", last(EntityTNTPrimed.class).tntPlacedBy.getCommandSenderName());
	}

	@Test
	public void placedTntKeepsItsOwnerThroughAChunkSave() {
		world.setBlock(0, 59, 0, Blocks.stone);
		place(Blocks.tnt, 0, 60);
		NBTTagCompound saved = new NBTTagCompound();
		// The placed TNT keeps a tile entity; writing it to NBT and loading a fresh one from that
		// NBT must keep the owner.
		world.getTileEntity(0, 60, 0).writeToNBT(saved);
		assertEquals(player.getGameProfile(), owner(TileEntity.createAndLoadEntity(saved)));
	}

	@Test
	public void placedThingsAndTheirMobsArePlayers() {
		world.setBlock(0, 19, 0, Blocks.stone);
		// The minecart item is used against the stone at (0, 19, 0).
		use(new ItemMinecart(0), 0, 19);
		assertEquals(player.getGameProfile(), owner(last(EntityMinecart.class)));

		world.setBlock(0, 20, 0, Blocks.snow);
		world.setBlock(0, 21, 0, Blocks.snow);
		// Placing a pumpkin on top of two stacked snow blocks builds a snowman.
		place(Blocks.pumpkin, 0, 22);
		assertEquals(player.getGameProfile(), owner(last(EntitySnowman.class)));

		// Builds a soul sand T with two skulls already set; the player then places the middle
		// skull at (11, 22, 0), which completes the wither pattern.
		for (int x = 10; x <= 12; x++) world.setBlock(x, 21, 0, Blocks.soul_sand);
		world.setBlock(11, 20, 0, Blocks.soul_sand);
		world.setBlock(10, 22, 0, Blocks.skull);
		world.setBlock(12, 22, 0, Blocks.skull);
		use(new ItemSkull(), 11, 21);
		assertEquals(player.getGameProfile(), owner(last(EntityWither.class)));
	}

	@Test
	public void aWitherFromAnOwnedSkullIsItsOwners() {
		for (int x = 20; x <= 22; x++) world.setBlock(x, 31, 0, Blocks.soul_sand);
		world.setBlock(21, 30, 0, Blocks.soul_sand);
		for (int x = 20; x <= 22; x++) world.setBlock(x, 32, 0, Blocks.skull);
		// Here no player places anything: all three skulls are set directly, the middle skull's
		// tile gets the player as owner, and func_149965_a is called with that tile; the wither
		// that appears must take that owner.
		TileEntitySkull skull = (TileEntitySkull) world.getTileEntity(21, 32, 0);
		((IOwnerProvider) skull)._setOwner(player.getGameProfile());
		((BlockSkull) Blocks.skull).func_149965_a(world, 21, 32, 0, skull);
		assertEquals(player.getGameProfile(), owner(last(EntityWither.class)));
	}

	@Test
	public void entitiesFromAPlacedDispenserAreItsPlacers() {
		world.setBlock(0, 39, 0, Blocks.stone);
		place(Blocks.dispenser, 0, 40);
		assertEquals(player.getGameProfile(), owner(world.getTileEntity(0, 40, 0)));
		// The behaviour's dispenseStack spawns an arrow beside the dispenser; dispense runs it
		// with a block source at the owned dispenser, and the arrow's shooter must then be the
		// player.
		new BehaviorDefaultDispenseItem() {
			@Override
			protected ItemStack dispenseStack(IBlockSource source, ItemStack stack) {
				source.getWorld().spawnEntityInWorld(new EntityArrow(source.getWorld(), 1.5, 40.5, 0.5));
				return stack;
			}
		}.dispense(new BlockSourceImpl(world, 0, 40, 0), new ItemStack(Blocks.stone));
		assertEquals("Owner", last(EntityArrow.class).shootingEntity.getCommandSenderName());
	}

	@Test
	public void aLargeFireballsExplosionIsItsShooters() {
		world.setBlock(0, 49, 0, Blocks.stone);
		// The shooter chicken is never spawned and is only passed to the fireball; the victim
		// stands beside the impact point so that the explosion hurts it.
		EntityChicken shooter = new EntityChicken(world);
		EntityChicken victim = new EntityChicken(world);
		victim.setPosition(1.5, 50, 0.5);
		world.spawnEntityInWorld(victim);
		EntityLargeFireball fireball = new EntityLargeFireball(world, shooter, 0, -1, 0);
		fireball.setPosition(0.5, 50.5, 0.5);
		fireball.motionY = -1;
		world.spawnEntityInWorld(fireball);
		TestServer.tick(1);
		// The cast fails unless the damage source is an EntityDamageSource; its entity must be the
		// shooter itself.
		assertSame(shooter, ((EntityDamageSource) events.last(EntityDamageEvent.class).getSource()).getEntity());
	}
}
