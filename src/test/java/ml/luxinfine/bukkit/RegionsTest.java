/*
 * Installs WorldGuard as a plugin jar, starts the server and gets the helper's WorldGuard-backed
 * Regions integration, then calls it with plain block coordinates. All tests work in the first
 * world and share the server and WorldGuard's region store. For that reason each test uses its own
 * region names and far-apart areas, and the first test counts regions relative to those already
 * present. Players are the name-based UUIDs from Plugins.id, the same ones TestServer.login
 * assigns.
 */
package ml.luxinfine.bukkit;

import static ml.luxinfine.bukkit.Plugins.id;
import static ml.luxinfine.helper.integrations.Regions.CreationStatus.BUSY_NAME;
import static ml.luxinfine.helper.integrations.Regions.CreationStatus.INVALID_POINTS;
import static ml.luxinfine.helper.integrations.Regions.CreationStatus.SUCCESS;
import static ml.luxinfine.helper.integrations.Regions.CreationStatus.UNSUPPORTED_SHAPE;
import static ml.luxinfine.helper.integrations.Regions.RegionShape.CUBOID;
import static ml.luxinfine.helper.integrations.Regions.RegionShape.POLYGON;
import static ml.luxinfine.helper.integrations.Regions.RegionShape.UNKNOWN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.helper.integrations.IntegrationsRegistry;
import ml.luxinfine.helper.integrations.Regions;
import ml.luxinfine.helper.integrations.Regions.DeletionStatus;
import ml.luxinfine.helper.integrations.Regions.Region;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/** Regions through WorldGuard, as the helper registers them on a hybrid server with WorldGuard installed. */
@RunWith(LaunchRunner.class)
public class RegionsTest {
	/**
	 * Shared by every test and set once in start().
	 */
	static Regions regions;
	static World world;

	@BeforeClass
	public static void start() throws Exception {
		Plugins.install("WorldGuard", WorldGuardPlugin.class);
		world = TestServer.start().worldServers[0];
		regions = IntegrationsRegistry.createIntegration(Regions.class, "WorldGuard", null).get();
	}

	/**
	 * Makes one point from each x, y, z triple, so points(0, 0, 0, 15, 255, 15) gives two corners.
	 * Values left over after the last full triple are dropped by the integer division.
	 */
	static ChunkCoordinates[] points(int... xyz) {
		ChunkCoordinates[] points = new ChunkCoordinates[xyz.length / 3];
		for (int i = 0; i < points.length; i++) points[i] = new ChunkCoordinates(xyz[i * 3], xyz[i * 3 + 1], xyz[i * 3 + 2]);
		return points;
	}

	@Test
	public void regionsAreAddedFoundAndDeleted() {
		int regionsBefore = regions.getRegionsInWorld(world).size();
		// Corners 0..15 cover chunk 0,0 in x and z over the full height.
		assertEquals(SUCCESS, regions.addRegion(null, world, CUBOID, "base", false, points(0, 0, 0, 15, 255, 15)));
		assertEquals(BUSY_NAME, regions.addRegion(null, world, CUBOID, "base", false, points(0, 0, 0, 1, 1, 1)));
		assertEquals(INVALID_POINTS, regions.addRegion(null, world, CUBOID, "other", false, points(0, 0, 0)));
		// With the same single point, UNKNOWN gives UNSUPPORTED_SHAPE rather than INVALID_POINTS,
		// so the shape is judged first.
		assertEquals(UNSUPPORTED_SHAPE, regions.addRegion(null, world, UNKNOWN, "other", false, points(0, 0, 0)));
		// A triangle with x, z corners (100,100), (110,100) and (100,110), spanning heights 0 to
		// 10.
		assertEquals(SUCCESS, regions.addRegion(null, world, POLYGON, "tri", false, points(100, 0, 100, 110, 10, 100, 100, 10, 110)));
		// Counted against the starting number because other tests in the class may already have
		// added regions.
		assertEquals(regionsBefore + 2, regions.getRegionsInWorld(world).size());
		assertEquals(1, regions.getRegionsInPosition(world, 5, 5, 5).size());
		// Point (109, 109) lies past the triangle's edge where x + z = 210 (109 + 109 = 218), so
		// no region covers it.
		assertEquals(0, regions.getRegionsInPosition(world, 109, 5, 109).size());
		// Chunk 6,6 holds x and z from 96 to 111 and so overlaps the triangle; chunk 3,3 holds 48
		// to 63 and touches neither region.
		assertEquals(1, regions.getRegionsInChunk(world, 6, 6).size());
		assertEquals(0, regions.getRegionsInChunk(world, 3, 3).size());
		assertEquals(DeletionStatus.SUCCESS, regions.deleteRegion(world, "base"));
		// A second delete of the same name finds nothing.
		assertEquals(DeletionStatus.NOT_FOUNDED, regions.deleteRegion(world, "base"));
		assertFalse(regions.getRegion(world, "base").isPresent());
		assertTrue(regions.getRegion(world, "tri").isPresent());
	}

	@Test
	public void ownersMembersAndFlagsDecideBuildingBreakingAndInteracting() throws Exception {
		// Corners 200..209 put (205, 64, 205) inside; (250, 64, 250) is outside every region this
		// test makes.
		regions.addRegion(null, world, CUBOID, "home", false, points(200, 0, 200, 209, 255, 209));
		Region home = regions.getRegion(world, "home").get();
		home.addOwner(id("Owner"));
		home.addMember(id("Friend"));
		assertEquals(Collections.singleton(id("Owner")), home.getOwners());
		assertTrue(regions.canPlaceBlock(world, 205, 64, 205, id("Owner")));
		assertTrue(regions.canInteract(world, 205, 64, 205, ForgeDirection.UP, id("Friend")));
		// Stranger has no role in home, so building and interacting there are refused.
		assertFalse(regions.canPlaceBlock(world, 205, 64, 205, id("Stranger")));
		assertFalse(regions.canInteract(world, 205, 64, 205, ForgeDirection.UP, id("Stranger")));
		// Outside home, nothing limits Stranger.
		assertTrue(regions.canBreakBlock(world, 250, 64, 250, id("Stranger")));
		home.setFlag("block-break", "deny");
		// The flag reads back as WorldGuard's upper-case state, not as the text that was set.
		assertEquals("DENY", home.getFlag("block-break"));
		// A deny flag stops the owner as well.
		assertFalse(regions.canBreakBlock(world, 205, 64, 205, id("Owner")));
		assertThrows(Regions.FlagNotExistsException.class, () -> home.setFlag("no-such-flag", "allow"));
		assertThrows(Regions.InvalidFlagValueException.class, () -> home.setFlag("pvp", "maybe"));
		assertTrue(regions.getRegisteredFlags().contains("block-break"));
	}

	@Test
	public void childRegionsTakeTheirParentsPlayersAndFlags() throws Exception {
		regions.addRegion(null, world, CUBOID, "city", false, points(300, 0, 300, 349, 255, 349));
		Region city = regions.getRegion(world, "city").get();
		city.addOwner(id("Mayor"));
		// The child regions park and plaza get city as their parent, and their areas lie inside
		// city's 300..349 square.
		assertEquals(SUCCESS, regions.addRegion(city, world, POLYGON, "park", false, points(310, 0, 310, 320, 255, 310, 310, 255, 320)));
		assertEquals(SUCCESS, regions.addRegion(city, world, CUBOID, "plaza", false, points(330, 0, 330, 340, 255, 340)));
		// Mayor owns only city yet may build at (312, 312) in park, so owners carry down to a
		// child.
		assertTrue(regions.canPlaceBlock(world, 312, 64, 312, id("Mayor")));
		assertFalse(regions.canPlaceBlock(world, 335, 64, 335, id("Citizen")));
		regions.getRegion(world, "plaza").get().addMember(id("Citizen"));
		// A member added through plaza ends up in city's member set.
		assertEquals(Collections.singleton(id("Citizen")), city.getMembers());
		assertTrue(regions.canPlaceBlock(world, 335, 64, 335, id("Citizen")));
		city.setFlag("block-break", "deny");
		assertFalse(regions.canBreakBlock(world, 312, 64, 312, id("Mayor")));
		// City's deny flag reaches both children, so even the owner can't break blocks in park or
		// plaza.
		assertFalse(regions.canBreakBlock(world, 335, 64, 335, id("Mayor")));
	}

	@Test
	public void worldGuardAnswersAttacksTeleportsAndFlows() throws Exception {
		// Real logged-in players; their positions are set directly below without ticking the
		// server.
		EntityPlayerMP attacker = TestServer.login("Attacker"), victim = TestServer.login("Victim");
		regions.addRegion(null, world, CUBOID, "arena", false, points(400, 0, 400, 409, 255, 409));
		Region arena = regions.getRegion(world, "arena").get();
		// The pvp deny stops attacks inside arena, and the entry deny is what refuses the teleport
		// into it further down.
		arena.setFlag("pvp", "deny");
		arena.setFlag("entry", "deny");
		victim.setPosition(405, 64, 405);
		attacker.setPosition(405, 64, 406);
		assertFalse(regions.canAttack(victim, attacker));
		// The UUID overload gives the same answer as the entity overload.
		assertFalse(regions.canAttack(victim, attacker.getGameProfile().getId()));
		victim.setPosition(450, 64, 450);
		attacker.setPosition(451, 64, 450);
		// At (450, 450) both players stand outside arena's 400..409 square, so the attack is
		// allowed until the global region denies pvp.
		assertTrue(regions.canAttack(victim, attacker));
		regions.getGlobalRegion(world).get().setFlag("pvp", "deny");
		assertFalse(regions.canAttack(victim, attacker));
		// A null value clears the global pvp flag so the checks below see only arena.
		regions.getGlobalRegion(world).get().setFlag("pvp", null);
		assertFalse(regions.canTeleport(attacker, world, 405, 64, 405));
		assertTrue(regions.canTeleport(attacker, world, 460, 64, 460));
		// Flow from x 399, outside arena, into x 400, inside it, is refused; flow between two
		// points inside arena is allowed.
		assertFalse(regions.canFromTo(world, 399, 64, 405, 400, 64, 405));
		assertTrue(regions.canFromTo(world, 401, 64, 405, 402, 64, 405));
	}
}
