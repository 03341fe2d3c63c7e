// Stand-in for Minecraft 1.7.10 + Forge: an item type (stack limit, subtypes, damage) and the item registry.
package net.minecraft.item;

import cpw.mods.fml.common.registry.RegistryDelegate;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.World;

public class Item
{
	public static final RegistryNamespaced itemRegistry = new RegistryNamespaced();
	public final RegistryDelegate<Item> delegate = new RegistryDelegate<Item>()
	{
		@Override
		public String name()
		{
			return itemRegistry.getNameForObject(Item.this);
		}
	};
	protected int maxStackSize = 64;
	private int maxDamage;
	protected boolean hasSubtypes;
	private String unlocalizedName;

	public static int getIdFromItem(Item item)
	{
		return item == null ? 0 : itemRegistry.getIDForObject(item);
	}

	public static Item getItemById(int id)
	{
		return (Item) itemRegistry.getObjectById(id);
	}

	public static Item getItemFromBlock(Block block)
	{
		return (Item) itemRegistry.getObject(Block.blockRegistry.getNameForObject(block));
	}

	public int getItemStackLimit(ItemStack stack)
	{
		return this.maxStackSize;
	}

	public boolean getHasSubtypes()
	{
		return this.hasSubtypes;
	}

	public int getMaxDamage()
	{
		return this.maxDamage;
	}

	public String getUnlocalizedName()
	{
		return "item." + this.unlocalizedName;
	}

	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	static
	{
		// Only a plain ItemBlock is registered for each non-air block here, and nothing else. The
		// game registers its own item classes for many blocks and also registers all of its other
		// items.
		for (String name : Block.blockRegistry.getKeys())
		{
			Block block = (Block) Block.blockRegistry.getObject(name);
			if (!block.isAir(null, 0, 0, 0))
				itemRegistry.addObject(Block.getIdFromBlock(block), name, new ItemBlock(block));
		}
	}
}
