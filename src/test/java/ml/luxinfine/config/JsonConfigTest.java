/*
 * Tests for JSON configs. The nested Sample class declares annotated static fields with bounds,
 * input masks, reload callbacks, a restart-only value and a lazily parsed value. One test writes a
 * JSON file for Sample and starts the server. It checks which file values were taken and which
 * were refused, and how the file is rewritten. It then edits the file, reloads through
 * ConfigAPI.reloadConfig, and checks the callbacks and log lines. A second test builds a jar of
 * generated classes and checks that ConfigManager.findAnnotatedName takes the @Mod name from the
 * closest enclosing package.
 */
package ml.luxinfine.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine._1685651623148.ob;
import ml.luxinfine.config.api.Config;
import ml.luxinfine.config.api.ConfigAPI;
import ml.luxinfine.config.api.ConfigCategory;
import ml.luxinfine.config.api.ConfigValue;
import ml.luxinfine.config.internal.ConfigManager;
import ml.luxinfine.config.internal.LazyConfigValue;
import ml.luxinfine.helper.utils.ASMUtils;
import net.minecraft.command.ICommandSender;
import net.minecraft.launchwrapper.LaunchClassLoader;

/** JSON configs (@Config) registered by the coremod's hook when the start loads their class, then reloaded from code; one without an id named after the nearest @Mod of its jar. */
@RunWith(LaunchRunner.class)
public class JsonConfigTest {
	/**
	 * The hooks are named by string and match the static pre and post methods below. Each load is
	 * expected to append "pre" then "post" to calls.
	 */
	@Config(value = "Sample", comment = "Пример", onPreReload = "pre", onPostReload = "post")
	public static class Sample {
		/**
		 * The file's 50 is outside 0..10, so the field keeps its default 5, while the rewritten
		 * file still shows 50 as the value along with the range text.
		 */
		@ConfigValue(value = "Число", min = 0, max = 10)
		public static int number = 5;
		@ConfigValue
		public static int amount = 2;
		/**
		 * The mask [a-z]+ refuses the file's "ABC", so word stays "abc".
		 */
		@ConfigValue(inputMask = "[a-z]+")
		public static String word = "abc";
		@ConfigValue
		public static String text = "x";
		/**
		 * A single lowercase letter matches, so the file's "z" is accepted and letter becomes 'z'.
		 */
		@ConfigValue(inputMask = "[a-z]")
		public static char letter = 'q';
		/**
		 * onCount's return value becomes the stored value: the default 1 becomes 10 at start, and
		 * a file value of 2 becomes 20 on reload.
		 */
		@ConfigValue(onReload = "onCount")
		public static int count = 1;
		/**
		 * The first load takes the file's 7, but a reload with 9 leaves 7 in place and logs a line
		 * naming Sample#restart.
		 */
		@ConfigValue(requireRestart = true)
		public static int restart = 1;
		/**
		 * The default "3" parses to 3 and is doubled to 6. A file value of -1 throws
		 * ConfigReadException, and the test expects get() to still return 6 after that.
		 */
		@ConfigValue
		public static LazyConfigValue<Integer> lazy = ConfigAPI.lazy("3", v -> {
			if (v < 0) throw new ConfigAPI.ConfigReadException("negative");
			return v * 2;
		});
		/**
		 * pre and post fill this list and nothing clears it, so the assertions count entries
		 * across both loads.
		 */
		public static final List<String> calls = new ArrayList<>();

		/**
		 * The category is nested in the JSON as values.Inner.settings.ratio, the path the test
		 * reads and edits.
		 */
		@ConfigCategory
		public static class Inner {
			@ConfigValue
			public static double ratio = 0.5;
		}

		public static void pre(ICommandSender sender) {
			calls.add("pre");
		}

		public static void post(ICommandSender sender) {
			calls.add("post");
		}

		/**
		 * Logs under the key "sample.count", which the console check looks for next to
		 * Sample#count, then multiplies the new value by ten.
		 */
		public static int onCount(int old, int now) {
			ConfigAPI.log("sample.count", old, now);
			return now * 10;
		}
	}

	/** Whether one of the lines holds all the parts. */
	static boolean has(List<String> lines, String... parts) {
		// Streams over a copy taken first, so later additions to lines are not seen. With no
		// parts, any line matches; with no lines, the result is false.
		return new ArrayList<>(lines).stream().anyMatch(line -> Arrays.stream(parts).allMatch(line::contains));
	}

	static File file(String name) {
		// This is the path the test writes to and then reads back after the config code has
		// rewritten it.
		return new File(ASMUtils.getMinecraftDirectory(), "config/Luxinfine/" + name + ".json");
	}

	static void write(String name, String json) throws Exception {
		// Creates the config folder on the first write; the result is ignored when the folder
		// already exists.
		file(name).getParentFile().mkdirs();
		Files.write(file(name).toPath(), json.getBytes(StandardCharsets.UTF_8));
	}

	/** A class of its own, with the @Mod annotation when a name is given. */
	static byte[] type(String name, String modName) {
		// Flags of 0 compute no frames or max sizes, which is enough because the generated class
		// has no methods at all.
		ClassWriter writer = new ClassWriter(0);
		// name is in internal slash form, for example "m/n/d/Settings", and the jar entry takes
		// the same path.
		writer.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, name, null, "java/lang/Object", null);
		if (modName != null) {
			// The annotation is visible at runtime, so it is kept in the class file, and only its
			// name element is set.
			AnnotationVisitor mod = writer.visitAnnotation("Lcpw/mods/fml/common/Mod;", true);
			mod.visit("name", modName);
			mod.visitEnd();
		}
		writer.visitEnd();
		return writer.toByteArray();
	}

	@Test
	public void configWithoutIdTakesTheNameOfTheNearestModInItsJar() throws Exception {
		File jar = new File(ASMUtils.getMinecraftDirectory(), "mods.jar");
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			// Settings is not annotated. The nearest annotated class is m/n/Second in its parent
			// package, not a/First, so "Second" is expected.
			for (String[] entry : new String[][] {{"a/First", "First"}, {"m/n/Second", "Second"}, {"m/n/d/Settings", null}}) {
				out.putNextEntry(new ZipEntry(entry[0] + ".class"));
				out.write(type(entry[0], entry[1]));
			}
		}
		// A class loader over just this jar, so all three classes come from the generated bytes.
		Class<?> settings = new LaunchClassLoader(new URL[] {jar.toURI().toURL()}).loadClass("m.n.d.Settings");
		assertEquals("Second", ConfigManager.findAnnotatedName(settings));
	}

	@Test
	public void hookLoadsFileCheckingValuesAndReloadAppliesEdits() throws Exception {
		// number is out of range, amount is not an int, word fails its mask, text is null, letter
		// and restart are valid, and gone is a key Sample does not declare.
		write("Sample", "{\"values\":{\"number\":{\"value\":50},\"amount\":{\"value\":\"many\"},\"word\":{\"value\":\"ABC\"},"
				+ "\"text\":{\"value\":null},\"letter\":{\"value\":\"z\"},\"restart\":{\"value\":7},\"gone\":{\"value\":1}}}");
		// No registration call is made; the assertions below expect Sample to have been loaded
		// from the file once the server has started.
		TestServer.start();
		assertEquals(5, Sample.number);
		assertEquals(2, Sample.amount);
		assertEquals("abc", Sample.word);
		assertEquals("x", Sample.text);
		assertEquals('z', Sample.letter);
		assertEquals(7, Sample.restart);
		assertEquals(10, Sample.count);
		assertEquals(6, (int) Sample.lazy.get());
		assertEquals(Arrays.asList("pre", "post"), Sample.calls);
		JsonObject json = new JsonParser().parse(new String(Files.readAllBytes(file("Sample").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		assertEquals("Пример", json.get("comment").getAsString());
		JsonObject values = json.getAsJsonObject("values");
		// A key with no matching field is dropped when the file is rewritten.
		assertFalse(values.has("gone"));
		// A whole-string comparison, so the key order comment, range, type, default, value is part
		// of what is checked.
		assertEquals("{\"comment\":\"Число\",\"range\":\"от 0 до 10\",\"type\":\"int\",\"default\":5,\"value\":50}", values.get("number").toString());
		assertEquals("[a-z]+", values.getAsJsonObject("word").get("inputMask").getAsString());
		assertEquals(0.5, values.getAsJsonObject("Inner").getAsJsonObject("settings").getAsJsonObject("ratio").get("value").getAsDouble(), 0);
		// Exactly one file whose name starts with "Sample-" is expected next to Sample.json after
		// the first load.
		assertEquals(1, file("Sample").getParentFile().list((dir, name) -> name.startsWith("Sample-")).length);

		// Edits the parsed tree and writes it back, so every other value stays as the config code
		// wrote it.
		values.getAsJsonObject("count").addProperty("value", 2);
		values.getAsJsonObject("restart").addProperty("value", 9);
		values.getAsJsonObject("lazy").addProperty("value", -1);
		values.getAsJsonObject("Inner").getAsJsonObject("settings").getAsJsonObject("ratio").addProperty("value", 0.25);
		write("Sample", json.toString());
		// The console capture starts before the reload, so the reload's log lines land in it.
		List<String> console = TestServer.log("Minecraft");
		ConfigAPI.reloadConfig(TestServer.start(), null, "Sample", true);
		assertEquals(20, Sample.count);
		assertEquals(7, Sample.restart);
		assertEquals(6, (int) Sample.lazy.get());
		assertEquals(0.25, Sample.Inner.ratio, 0);
		assertTrue(console.toString(), has(console, "Sample#restart", ob.break_t));
		assertTrue(console.toString(), has(console, "Sample#count", "sample.count"));
		assertEquals(Arrays.asList("pre", "post", "pre", "post"), Sample.calls);
		// searchConfigs maps each directory to the config names found in it; here that is the
		// single config folder with "Sample".
		assertEquals(Collections.singletonMap(file("Sample").getParentFile(), Collections.singleton("Sample")), ConfigAPI.searchConfigs(null, "Sample"));
	}
}
