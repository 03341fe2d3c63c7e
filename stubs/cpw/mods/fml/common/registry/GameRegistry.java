// Stand-in for FML: finds registered items by mod id and name; registers tile entity classes under their ids.
package cpw.mods.fml.common.registry;

import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
	public static Item findItem(String modId, String name) {
		return (Item) Item.itemRegistry.getObject(modId + ":" + name);
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
		TileEntity.addMapping(tileEntityClass, id);
	}
}
