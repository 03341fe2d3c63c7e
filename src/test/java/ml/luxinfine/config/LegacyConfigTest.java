/*
 * Tests for the annotation-driven Forge .cfg configs. Old mixes value kinds and a Tagged field,
 * which is handled by a reader the test registers. Synced marks some of its values as syncable.
 * One test reloads Old through the reloadconfig command, edits the .cfg text, and reloads again to
 * check clamping, list bounds, the custom reader and the reload events. The other test reloads
 * Synced from an edited file, overwrites its fields, logs a player in and waits for the synced
 * values to return. Events records ConfigReloadEvent phases and is registered once on the Forge
 * bus.
 */
package ml.luxinfine.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.config.events.ConfigReloadEvent;
import ml.luxinfine.config.objects.CustomConfig;
import ml.luxinfine.config.objects.CustomConfigList;
import ml.luxinfine.config.objects.CustomStack;
import ml.luxinfine.config.objects.CustomStackList;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraftforge.common.MinecraftForge;

/** The legacy Forge .cfg configs: fields read by their annotations (a value missing from the file taken from the field), reloaded by the command, syncable values sent to players. */
@RunWith(LaunchRunner.class)
public class LegacyConfigTest {
	public static class Old {
		/**
		 * The value 50 edited into the file is expected to come back as 10.
		 */
		@ConfigInt(min = 0, max = 10)
		public static int number = 5;
		/**
		 * The second element is edited from 2 to 7, and the list is expected to read [1, 3].
		 */
		@ConfigIntCollection(max = 3)
		public static List<Integer> ints = Arrays.asList(1, 2);
		@ConfigFloatCollection
		public static List<Float> floats = Arrays.asList(-1.5F, 0F);
		/**
		 * The test expects a stack size of 3 and a first meta bound of 2 from these arguments.
		 */
		@ConfigCustomStack
		public static CustomStack stack = CustomStack.create("minecraft", "stone", 3, 2, 2, null);
		@Tagged
		public static String tagged = "x";
		@ConfigCustom
		public static Note note = new Note("kept");
	}

	/**
	 * Holds its value as one string: writeToString returns text as it is, and readFromString
	 * stores the raw value. So "kept" survives a write and a read.
	 */
	public static class Note extends CustomConfig {
		public String text = "";

		public Note() {
		}

		Note(String text) {
			this.text = text;
		}

		@Override
		public String writeToString(String lineSeparator) {
			return text;
		}

		@Override
		public void readFromString(List<String> lines, String plainName, String translatedName, String value) {
			text = value;
		}
	}

	public static class Synced {
		@ConfigInt(syncable = true)
		public static int number = 1;
		@ConfigStringCollection(syncable = true)
		public static List<String> names = Arrays.asList("a", "b");
		@ConfigInt
		public static int hidden = 1;
		@ConfigCustomStack(syncable = true)
		public static CustomStack stack = CustomStack.create("minecraft", "tnt", 1, 0, 0, null);
		@ConfigCustomStackCollection(syncable = true)
		public static CustomStackList stacks = new CustomStackList("minecraft:planks:*");
		@ConfigCustomCollection(syncable = true)
		public static Words words = new Words();
	}

	/**
	 * Text reads are uppercased but NBT reads keep case. A "c" added to the file therefore arrives
	 * at the client as "C".
	 */
	public static class Words extends CustomConfigList {
		public final List<String> words = new ArrayList<>();

		@Override
		public void writeToString(ArrayList<String> builder) {
			builder.addAll(words);
		}

		@Override
		public void readFromString(List<String> lines, String plainName, String translatedName, ArrayList<String> list) {
			list.forEach(word -> words.add(word.toUpperCase()));
		}

		@Override
		public void writeToNBT(NBTTagList nbt) {
			words.forEach(word -> nbt.appendTag(new NBTTagString(word)));
		}

		@Override
		public void readFromNBT(String plainName, String translatedName, NBTTagList nbt) {
			// Appends to the existing words rather than replacing them.
			for (int i = 0; i < nbt.tagCount(); i++) words.add(nbt.getStringTagAt(i));
		}

		@Override
		public int getListType() {
			// 8 is the NBT type id of string tags, matching the NBTTagString entries written
			// above.
			return 8;
		}
	}

	/**
	 * Runtime retention lets the registered reader find the annotation on the field by reflection.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Tagged {
	}

	public static class Events {
		/**
		 * The sync test polls this list's size while waiting for events to arrive, so it is a
		 * synchronized list.
		 */
		public static final List<String> posted = Collections.synchronizedList(new ArrayList<>());

		@SubscribeEvent
		public void on(ConfigReloadEvent event) {
			// Entries read like "Pre Old" and "Post Old": the phase followed by the config class's
			// simple name.
			posted.add(event.phase + " " + event.configClass.getSimpleName());
		}
	}

	@BeforeClass
	public static void startServer() {
		TestServer.start();
		// Registered once for the whole class; each test clears posted itself.
		MinecraftForge.EVENT_BUS.register(new Events());
	}

	@Test
	public void commandReadsFieldsFromCfgFileByTheirAnnotations() throws Exception {
		Events.posted.clear();
		// The reader takes the string under the field's name in category "general" with default
		// "x", stores it uppercased, and adds a "tagged <field>" line that shows up in the command
		// output.
		ConfigUtils.registerConfigReader(Tagged.class, (annotation, lines, sender, cfg, cls, field, dir, name) -> {
			field.set(null, cfg.getString(field.getName(), "general", "x", "").toUpperCase());
			lines.add("tagged " + field.getName());
		});
		// Folder "Luxinfine" and name "old" give the Luxinfine/old.cfg path read below.
		ConfigUtils.registerConfig(Old.class, "Luxinfine", "old");
		// The first reload writes old.cfg from the field values, and the edits below depend on
		// that text.
		CommandReloadTest.type("reloadconfig Luxinfine old");
		assertEquals("3 2", Old.stack.getStackSize() + " " + Old.stack.getMetaBounds()[0]);
		assertEquals(Arrays.asList(-1.5F, 0F), Old.floats);
		assertEquals("kept", Old.note.text);
		File file = new File(Loader.instance().getConfigDir(), "Luxinfine/old.cfg");
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// Changes number to 50, the list line holding 2 (eight-space indent) to 7, and tagged from
		// x to y.
		Files.write(file.toPath(), text.replace("I:number=5", "I:number=50").replace("        2\n", "        7\n").replace("S:tagged=x", "S:tagged=y").getBytes(StandardCharsets.UTF_8));
		List<String> console = CommandReloadTest.type("reloadconfig Luxinfine old");
		assertEquals(10, Old.number);
		assertEquals(Arrays.asList(1, 3), Old.ints);
		assertEquals("Y", Old.tagged);
		assertTrue(console.toString(), JsonConfigTest.has(console, "old:ints") && JsonConfigTest.has(console, "tagged tagged"));
		// Each of the two reloads posts a Pre and then a Post event.
		assertEquals(Arrays.asList("Pre Old", "Post Old", "Pre Old", "Post Old"), Events.posted);
	}

	@Test
	public void syncableValuesAndValueObjectsReachPlayerAtLogin() throws Exception {
		ConfigUtils.registerConfig(Synced.class, "Luxinfine", "synced");
		// The first reload creates synced.cfg, whose text is edited next.
		ConfigUtils.reloadConfig(null, null, "synced", true);
		File file = new File(Loader.instance().getConfigDir(), "Luxinfine/synced.cfg");
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// Puts a stack string with a tag into the file and adds "c" as a new first line of the
		// words list.
		Files.write(file.toPath(), text.replace("S:stack=minecraft:tnt", "S:stack=minecraft:tnt:1-3:2{a:1}").replace("S:words <", "S:words <\n        c")
				.getBytes(StandardCharsets.UTF_8));
		ConfigUtils.reloadConfig(null, null, "synced", true);
		// The fields are overwritten after the reload, so only values sent at login can restore
		// them. hidden is not syncable and is expected to stay 5.
		Synced.number = Synced.hidden = 5;
		Synced.names = Collections.emptyList();
		Synced.stack = null;
		Synced.stacks = null;
		Synced.words = null;
		Events.posted.clear();
		new Minecraft(); // the player's client runs in this process and applies what it receives
		assertNotNull(TestServer.login("Alex"));
		// Waits up to 400 × 5 ms, about two seconds, for the Pre and Post events.
		for (int i = 0; i < 400 && Events.posted.size() < 2; i++) Thread.sleep(5);
		assertEquals(Arrays.asList("Pre Synced", "Post Synced"), Events.posted);
		// The synced number and names are restored, hidden stays 5, and words holds the file's "c"
		// uppercased.
		assertEquals("1 [a, b] 5 [C]", Synced.number + " " + Synced.names + " " + Synced.hidden + " " + Synced.words.words);
		ItemStack tnt = new ItemStack(Blocks.tnt, 1, 3);
		tnt.setTagCompound((NBTTagCompound) JsonToNBT.func_150315_a("{a:1}"));
		assertTrue(Synced.stack.equals(tnt) && Synced.stack.getStackSize() == 2 && !Synced.stack.equals(new ItemStack(Blocks.tnt, 1, 3)));
		// The "*" meta in "minecraft:planks:*" is expected to match any planks meta, such as 7,
		// but no other block.
		assertTrue(Synced.stacks.containsBlock(Blocks.planks, 7) && !Synced.stacks.containsBlock(Blocks.tnt, 0));
	}
}
