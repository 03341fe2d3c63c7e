// Stand-in for Minecraft 1.7.10: a listener told about a container's slot changes (the player on the other end).
package net.minecraft.inventory;

import java.util.List;
import net.minecraft.item.ItemStack;

public interface ICrafting
{
	void sendContainerAndContentsToPlayer(Container container, List stacks);

	void sendSlotContents(Container container, int slot, ItemStack stack);
}
