// Stand-in for the IC2 API: an electric item that manages its own charge.
package ic2.api.item;

import net.minecraft.item.ItemStack;

public interface ISpecialElectricItem extends IElectricItem {
	IElectricItemManager getManager(ItemStack itemStack);
}
