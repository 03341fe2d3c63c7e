package ml.luxinfine.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine._1685651623148.ob;
import ml.luxinfine.config.api.Config;
import ml.luxinfine.config.api.ConfigAPI;
import ml.luxinfine.config.api.ConfigCategory;
import ml.luxinfine.config.api.ConfigValue;
import ml.luxinfine.config.internal.LazyConfigValue;
import ml.luxinfine.helper.utils.ASMUtils;
import net.minecraft.command.ICommandSender;

/** JSON configs (@Config) registered by the coremod's hook when the start loads their class, then reloaded from code. */
@RunWith(LaunchRunner.class)
public class JsonConfigTest {
	@Config(value = "Sample", comment = "Пример", onPreReload = "pre", onPostReload = "post")
	public static class Sample {
		@ConfigValue(value = "Число", min = 0, max = 10)
		public static int number = 5;
		@ConfigValue
		public static int amount = 2;
		@ConfigValue(inputMask = "[a-z]+")
		public static String word = "abc";
		@ConfigValue
		public static String text = "x";
		@ConfigValue(onReload = "onCount")
		public static int count = 1;
		@ConfigValue(requireRestart = true)
		public static int restart = 1;
		@ConfigValue
		public static LazyConfigValue<Integer> lazy = ConfigAPI.lazy("3", v -> {
			if (v < 0) throw new ConfigAPI.ConfigReadException("negative");
			return v * 2;
		});
		public static final List<String> calls = new ArrayList<>();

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

		public static int onCount(int old, int now) {
			ConfigAPI.log("sample.count", old, now);
			return now * 10;
		}
	}

	/** Whether one of the lines holds all the parts. */
	static boolean has(List<String> lines, String... parts) {
		return new ArrayList<>(lines).stream().anyMatch(line -> Arrays.stream(parts).allMatch(line::contains));
	}

	static File file(String name) {
		return new File(ASMUtils.getMinecraftDirectory(), "config/Luxinfine/" + name + ".json");
	}

	static void write(String name, String json) throws Exception {
		file(name).getParentFile().mkdirs();
		Files.write(file(name).toPath(), json.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void hookLoadsFileCheckingValuesAndReloadAppliesEdits() throws Exception {
		write("Sample", "{\"values\":{\"number\":{\"value\":50},\"amount\":{\"value\":\"many\"},\"word\":{\"value\":\"ABC\"},"
				+ "\"text\":{\"value\":null},\"restart\":{\"value\":7},\"gone\":{\"value\":1}}}");
		TestServer.start();
		assertEquals(5, Sample.number);
		assertEquals(2, Sample.amount);
		assertEquals("abc", Sample.word);
		assertEquals("x", Sample.text);
		assertEquals(7, Sample.restart);
		assertEquals(10, Sample.count);
		assertEquals(6, (int) Sample.lazy.get());
		assertEquals(Arrays.asList("pre", "post"), Sample.calls);
		JsonObject json = new JsonParser().parse(new String(Files.readAllBytes(file("Sample").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		assertEquals("Пример", json.get("comment").getAsString());
		JsonObject values = json.getAsJsonObject("values");
		assertFalse(values.has("gone"));
		assertEquals("{\"comment\":\"Число\",\"range\":\"от 0 до 10\",\"type\":\"int\",\"default\":5,\"value\":50}", values.get("number").toString());
		assertEquals("[a-z]+", values.getAsJsonObject("word").get("inputMask").getAsString());
		assertEquals(0.5, values.getAsJsonObject("Inner").getAsJsonObject("settings").getAsJsonObject("ratio").get("value").getAsDouble(), 0);
		assertEquals(1, file("Sample").getParentFile().list((dir, name) -> name.startsWith("Sample-")).length);

		values.getAsJsonObject("count").addProperty("value", 2);
		values.getAsJsonObject("restart").addProperty("value", 9);
		values.getAsJsonObject("lazy").addProperty("value", -1);
		values.getAsJsonObject("Inner").getAsJsonObject("settings").getAsJsonObject("ratio").addProperty("value", 0.25);
		write("Sample", json.toString());
		List<String> console = TestServer.log("Minecraft");
		ConfigAPI.reloadConfig(TestServer.start(), null, "Sample", true);
		assertEquals(20, Sample.count);
		assertEquals(7, Sample.restart);
		assertEquals(6, (int) Sample.lazy.get());
		assertEquals(0.25, Sample.Inner.ratio, 0);
		assertTrue(console.toString(), has(console, "Sample#restart", ob.break_t));
		assertTrue(console.toString(), has(console, "Sample#count", "sample.count"));
		assertEquals(Arrays.asList("pre", "post", "pre", "post"), Sample.calls);
		assertEquals(Collections.singletonMap(file("Sample").getParentFile(), Collections.singleton("Sample")), ConfigAPI.searchConfigs(null, "Sample"));
	}
}
