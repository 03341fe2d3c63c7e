// Stand-in for Minecraft 1.7.10: a stack of items (item, size, damage, NBT) with copying, comparing and NBT storage.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public final class ItemStack
{
	public int stackSize;
	private Item field_151002_e;
	public NBTTagCompound stackTagCompound;
	public int itemDamage;

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int size)
	{
		this(block, size, 0);
	}

	public ItemStack(Block block, int size, int damage)
	{
		this(Item.getItemFromBlock(block), size, damage);
	}

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int size)
	{
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage)
	{
		this.field_151002_e = item;
		this.stackSize = size;
		this.itemDamage = damage;
		if (this.itemDamage < 0)
			this.itemDamage = 0;
	}

	private ItemStack()
	{
	}

	public static ItemStack loadItemStackFromNBT(NBTTagCompound tag)
	{
		ItemStack stack = new ItemStack();
		stack.readFromNBT(tag);
		return stack.getItem() != null ? stack : null;
	}

	public ItemStack splitStack(int amount)
	{
		ItemStack split = new ItemStack(this.field_151002_e, amount, this.itemDamage);
		if (this.stackTagCompound != null)
			split.stackTagCompound = (NBTTagCompound) this.stackTagCompound.copy();
		this.stackSize -= amount;
		return split;
	}

	public boolean tryPlaceItemIntoWorld(EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return ForgeHooks.onPlaceItemIntoWorld(this, player, world, x, y, z, side, hitX, hitY, hitZ);
	}

	public Item getItem()
	{
		return this.field_151002_e;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound tag)
	{
		tag.setShort("id", (short) Item.getIdFromItem(this.field_151002_e));
		tag.setByte("Count", (byte) this.stackSize);
		tag.setShort("Damage", (short) this.itemDamage);
		if (this.stackTagCompound != null)
			tag.setTag("tag", this.stackTagCompound);
		return tag;
	}

	public void readFromNBT(NBTTagCompound tag)
	{
		this.field_151002_e = Item.getItemById(tag.getShort("id"));
		this.stackSize = tag.getByte("Count");
		this.itemDamage = tag.getShort("Damage");
		if (this.itemDamage < 0)
			this.itemDamage = 0;
		if (tag.hasKey("tag", 10))
			this.stackTagCompound = tag.getCompoundTag("tag");
	}

	public int getMaxStackSize()
	{
		return this.getItem().getItemStackLimit(this);
	}

	public boolean isStackable()
	{
		return this.getMaxStackSize() > 1 && (!this.isItemStackDamageable() || !this.isItemDamaged());
	}

	/**
	 * Throws on a null item and ignores an "Unbreakable" tag; Minecraft returns false for a null
	 * item and for a stack tagged Unbreakable.
	 */
	public boolean isItemStackDamageable()
	{
		return this.field_151002_e.getMaxDamage() > 0;
	}

	public boolean getHasSubtypes()
	{
		return this.field_151002_e.getHasSubtypes();
	}

	public boolean isItemDamaged()
	{
		return this.isItemStackDamageable() && this.itemDamage > 0;
	}

	public int getItemDamage()
	{
		return this.itemDamage;
	}

	public void setItemDamage(int damage)
	{
		this.itemDamage = damage < 0 ? 0 : damage;
	}

	public ItemStack copy()
	{
		ItemStack copy = new ItemStack(this.field_151002_e, this.stackSize, this.itemDamage);
		if (this.stackTagCompound != null)
			copy.stackTagCompound = (NBTTagCompound) this.stackTagCompound.copy();
		return copy;
	}

	public static boolean areItemStackTagsEqual(ItemStack a, ItemStack b)
	{
		if (a == null && b == null)
			return true;
		if (a == null || b == null)
			return false;
		if (a.stackTagCompound == null && b.stackTagCompound != null)
			return false;
		return a.stackTagCompound == null || a.stackTagCompound.equals(b.stackTagCompound);
	}

	public static boolean areItemStacksEqual(ItemStack a, ItemStack b)
	{
		return a == null && b == null || a != null && b != null && a.isItemStackEqual(b);
	}

	private boolean isItemStackEqual(ItemStack other)
	{
		return this.stackSize == other.stackSize && this.field_151002_e == other.field_151002_e && this.itemDamage == other.itemDamage && areItemStackTagsEqual(this, other);
	}

	public boolean isItemEqual(ItemStack other)
	{
		return other != null && this.field_151002_e == other.field_151002_e && this.itemDamage == other.itemDamage;
	}

	public static ItemStack copyItemStack(ItemStack stack)
	{
		return stack == null ? null : stack.copy();
	}

	@Override
	public String toString()
	{
		return this.stackSize + "x" + this.field_151002_e.getUnlocalizedName() + "@" + this.itemDamage;
	}

	public boolean hasTagCompound()
	{
		return this.stackTagCompound != null;
	}

	public NBTTagCompound getTagCompound()
	{
		return this.stackTagCompound;
	}

	public void setTagCompound(NBTTagCompound tag)
	{
		this.stackTagCompound = tag;
	}
}
