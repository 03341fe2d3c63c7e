/*
 * Declares a Types config with one field for each custom value type. The Shape adapter is
 * registered in the class's static block, before any field is read. Starting the server writes the
 * config file with the defaults. The test checks the JSON form of a few defaults, rewrites the
 * file with new values, reloads it and compares each field, plus direct checks on CustomClassList
 * and CustomStack.
 */
package ml.luxinfine.config;

import static ml.luxinfine.config.JsonConfigTest.file;
import static ml.luxinfine.config.JsonConfigTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.config.api.Config;
import ml.luxinfine.config.api.ConfigAPI;
import ml.luxinfine.config.api.ConfigValue;
import ml.luxinfine.config.api.IConfigSerializable;
import ml.luxinfine.config.api.IConfigSerializeRule;
import ml.luxinfine.config.internal.LazyConfigValue;
import ml.luxinfine.config.objects.CustomClassList;
import ml.luxinfine.config.objects.CustomStack;
import ml.luxinfine.config.objects.CustomStackList;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Values of custom types in JSON configs: the built-in adapters (a nested class matching itself, a stack of one meta keeping it), a registered adapter for a type and its subtypes, a type that reads and writes itself. */
@RunWith(LaunchRunner.class)
public class CustomTypesTest {
	@Config("Types")
	public static class Types {
		static {
			// Registered in the static block so it exists before the fields of Types are handled;
			// the final true makes it apply to Shape's subtypes as well, which is how the Square
			// field is read.
			ConfigAPI.registerAdapter(Shape.class, new IConfigSerializeRule<Shape>() {
				@Override
				public Shape read(JsonElement data, TypeToken<? extends Shape> type) {
					// Always builds a Square from the stored number, whichever subtype is asked
					// for.
					return new Square(data.getAsInt());
				}

				@Override
				public JsonElement write(TypeToken<? extends Shape> type, Shape shape) {
					// A shape is stored as its size alone.
					return new JsonPrimitive(shape.size);
				}
			}, true);
		}

		@ConfigValue
		public static Pair<String, Integer> pair = Pair.of("a", 1);
		@ConfigValue
		public static Triple<String, Integer, Boolean> triple = Triple.of("a", 1, true);
		@ConfigValue
		public static Color color = new Color(1, 2, 3);
		@ConfigValue
		public static Item item = Item.getItemFromBlock(Blocks.stone);
		@ConfigValue
		public static Block block = Blocks.stone;
		@ConfigValue
		public static ItemStack stack = new ItemStack(Blocks.stone);
		/**
		 * Stone with metas 1 to 3, two per stack, which is written as "size":2,"meta":"1-3" in the
		 * check below.
		 */
		@ConfigValue
		public static CustomStackList stacks = new CustomStackList("minecraft:stone:1-3:2");
		/**
		 * Holds Number by default; the reload below narrows it to Integer.
		 */
		@ConfigValue
		public static CustomClassList classes = new CustomClassList(Number.class);
		@ConfigValue
		public static Point point = new Point();
		@ConfigValue
		public static Square square = new Square(2);
		@ConfigValue
		public static LazyConfigValue<Item> lazyItem = ConfigAPI.lazy("\"minecraft:stone\"");
	}

	public static class Shape {
		public final int size;

		Shape(int size) {
			this.size = size;
		}
	}

	public static class Square extends Shape {
		Square(int size) {
			super(size);
		}
	}

	/**
	 * Reads and writes itself as a bare number, so it needs no adapter.
	 */
	public static class Point implements IConfigSerializable<Point> {
		public int x = 1;

		@Override
		public void readFromConfig(JsonElement data, TypeToken<? extends Point> type, ConfigValue value, Point current, String name, String category, List<String> file) {
			x = data.getAsInt();
		}

		@Override
		public JsonElement writeToConfig(List<String> file) {
			return new JsonPrimitive(x);
		}
	}

	@Test
	public void customTypesAreWrittenReadablyAndReadBack() throws Exception {
		TestServer.start();
		JsonObject values = new JsonParser().parse(new String(Files.readAllBytes(file("Types").toPath()), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("values");
		// A Pair is written as key and value; "default" holds the declared default next to
		// "value".
		assertEquals("{\"key\":\"a\",\"value\":1}", values.getAsJsonObject("pair").get("default").toString());
		// A Color is written with its alpha; the file below gives only three numbers and reads
		// back as an opaque colour that equals Color(4, 5, 6).
		assertEquals("{\"red\":1,\"green\":2,\"blue\":3,\"alpha\":255}", values.getAsJsonObject("color").get("value").toString());
		assertEquals("[{\"id\":\"minecraft:stone\",\"size\":2,\"meta\":\"1-3\"}]", values.getAsJsonObject("stacks").get("value").toString());
		// The file mixes forms: the colour as an array, the block by a bare name, the stack as id,
		// damage and count, and the stack list with the meta wildcard *.
		write("Types", "{\"values\":{\"pair\":{\"value\":{\"key\":\"b\",\"value\":2}},\"triple\":{\"value\":{\"left\":\"b\",\"middle\":2,\"right\":false}},"
				+ "\"color\":{\"value\":[4,5,6]},\"item\":{\"value\":\"minecraft:tnt\"},\"block\":{\"value\":\"tnt\"},"
				+ "\"stack\":{\"value\":{\"id\":\"minecraft:tnt\",\"damage\":1,\"count\":3}},\"stacks\":{\"value\":[{\"id\":\"minecraft:planks\",\"meta\":\"*\"}]},"
				+ "\"classes\":{\"value\":[\"java.lang.Integer\"]},\"point\":{\"value\":7},\"square\":{\"value\":9},\"lazyItem\":{\"value\":\"nosuch\"}}}");
		ConfigAPI.reloadConfig(null, null, "Types", true);
		assertEquals(Pair.of("b", 2), Types.pair);
		assertEquals(Triple.of("b", 2, false), Types.triple);
		assertEquals(new Color(4, 5, 6), Types.color);
		assertEquals(Item.getItemFromBlock(Blocks.tnt), Types.item);
		assertEquals(Blocks.tnt, Types.block);
		assertEquals("3,1", Types.stack.stackSize + "," + Types.stack.getItemDamage());
		// Meta * matches any damage, here planks with damage 5.
		assertTrue(Types.stacks.containsItem(new ItemStack(Blocks.planks, 1, 5)));
		// Only Integer is listed now, so 1 matches and 1L doesn't.
		assertTrue(Types.classes.isInstance(1) && !Types.classes.isInstance(1L));
		// An interface can also be an entry.
		assertTrue(new CustomClassList(Map.Entry.class).contains(Map.Entry.class));
		assertEquals(2, CustomStack.create("minecraft", "stone", 1, 2, 2, null).toMCStacks().get(0).getItemDamage());
		assertEquals(7, Types.point.x);
		assertEquals(9, Types.square.size);
		// "nosuch" names no item, yet get() returns stone, the value the field was declared with.
		assertEquals(Item.getItemFromBlock(Blocks.stone), Types.lazyItem.get());
	}
}
