// Stand-in for NEI 1.7.10: the stacks shown in one slot of a recipe (given as an ItemStack, an ItemStack[] or a list of stacks, as NEI takes them), at an x offset.
package codechicken.nei;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PositionedStack {
	public int relx;
	public ItemStack[] items;

	public PositionedStack(Object object, int x, int y) {
		relx = x;
		List<ItemStack> stacks = new ArrayList<>();
		if (object instanceof ItemStack) stacks.add(((ItemStack) object).copy());
		else if (object instanceof ItemStack[]) for (ItemStack stack : (ItemStack[]) object) stacks.add(stack.copy());
		else if (object instanceof Collection) for (Object stack : (Collection<?>) object) stacks.add(((ItemStack) stack).copy());
		else throw new ClassCastException("not an ItemStack, ItemStack[] or List: " + object);
		items = stacks.toArray(new ItemStack[0]);
	}
}
