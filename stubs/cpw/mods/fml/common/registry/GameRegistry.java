// Stand-in for FML: finds registered items by mod id and name.
package cpw.mods.fml.common.registry;

import net.minecraft.item.Item;

public class GameRegistry {
	public static Item findItem(String modId, String name) {
		return (Item) Item.itemRegistry.getObject(modId + ":" + name);
	}
}
