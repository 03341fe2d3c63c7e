// Stand-in for Forge 1.7.10: the ore dictionary (named groups of interchangeable item stacks).
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;

public class OreDictionary
{
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;
	private static final Map<String, ArrayList<ItemStack>> ores = new HashMap<String, ArrayList<ItemStack>>();

	/**
	 * Unlike Forge, registering here posts no OreRegisterEvent.
	 */
	public static void registerOre(String name, ItemStack ore)
	{
		if ("Unknown".equals(name) || ore == null || ore.getItem() == null)
			return;
		getOres(name, true).add(ore.copy());
	}

	public static ArrayList<ItemStack> getOres(String name, boolean alwaysCreateEntry)
	{
		ArrayList<ItemStack> list = ores.get(name);
		if (list == null)
		{
			if (!alwaysCreateEntry)
				return new ArrayList<ItemStack>(Collections.<ItemStack>emptyList());
			list = new ArrayList<ItemStack>();
			ores.put(name, list);
		}
		return list;
	}
}
