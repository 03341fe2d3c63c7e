/*
 * Describes an item by mod id and item name, with a stack size, an inclusive damage (meta) range
 * and an optional NBT tag, and converts it to and from live ItemStacks, NBT and config text.
 * Instances from create, readFromNBT or parseItemStack hold only names, and getItem resolves and
 * caches the Item on first use, falling back to stone. equals matches blocks, items, stacks and
 * other instances with range-aware meta checks. writeToNBT, writeSync and readFromNBT share the
 * same four keys plus an optional tag key.
 */
package ml.luxinfine.config.objects;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.ah;
import ml.luxinfine._1685651623148.cwy;
import ml.luxinfine._1685651623148.dw;
import ml.luxinfine._1685651623148.gg;
import ml.luxinfine._1685651623148.gs;
import ml.luxinfine._1685651623148.hsgc;
import ml.luxinfine._1685651623148.iz;
import ml.luxinfine._1685651623148.kfcn;
import ml.luxinfine._1685651623148.md;
import ml.luxinfine._1685651623148.n;
import ml.luxinfine._1685651623148.nib;
import ml.luxinfine._1685651623148.nu;
import ml.luxinfine._1685651623148.ob;
import ml.luxinfine._1685651623148.och;
import ml.luxinfine._1685651623148.qkp;
import ml.luxinfine._1685651623148.uzf;
import ml.luxinfine._1685651623148.we;
import ml.luxinfine._1685651623148.xp;
import ml.luxinfine._1685651623148.y;
import ml.luxinfine._1685651623148.zcxz;
import ml.luxinfine.config.ConfigurationLib;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StringUtils;

@SuppressWarnings("unused")
public final class CustomStack {
	/**
	 * Cached resolved item. It is null until getItem runs, unless a constructor taking an Item or
	 * ItemStack set it.
	 */
	public Item item;
	public String modId, itemName;
	// -1 on both meta bounds matches any meta
	public int stackSize, metaStart, metaEnd;
	public NBTTagCompound tag;
	
	/**
	 * Stores the values without validation and leaves item null, so the registry lookup happens on
	 * the first getItem call.
	 */
	public static CustomStack create(String modId, String itemName, int stackSize, int metaStart, int metaEnd, NBTTagCompound tag) {
		CustomStack stack = new CustomStack(modId, itemName);
		stack.stackSize = stackSize;
		stack.metaStart = metaStart;
		stack.metaEnd = metaEnd;
		stack.tag = tag;
		return stack;
	}
	
	private CustomStack(String modId, String itemName) {
		this.modId = modId;
		this.itemName = itemName;
	}
	
	private CustomStack(@Nonnull Item item) {
		// A registry name that does not split on gg.native_y into exactly two parts gets the
		// fallback names. Public callers still assign the real item afterwards, so item and the
		// names can differ.
		String[] split = item.delegate.name().split(gg.native_y);
		if(split.length == 2) {
			this.modId = split[0];
			this.itemName = split[1];
		} else {
			ConfigurationLib.LOGGER.warn(och._b + item.delegate.name() + " is incorrect! Use minecraft:stone");
			this.modId = nu.implements_m;
			this.itemName = zcxz.float_catch;
		}
	}
	
	public CustomStack(@Nonnull ItemStack stack) {
		this(stack.getItem());
		// The delegated constructor sets only the names, so item is assigned here and getItem
		// never performs a lookup for this instance.
		this.item = stack.getItem();
		this.stackSize = stack.stackSize;
		// A real stack has one damage value, so both bounds equal it.
		this.metaStart = this.metaEnd = stack.getItemDamage();
		this.tag = stack.stackTagCompound;
	}
	
	public CustomStack(@Nonnull Item item, int size, int meta, NBTTagCompound tag) {
		this(item);
		this.item = item;
		this.stackSize = size;
		this.metaEnd = meta;
		this.metaStart = meta;
		this.tag = tag;
	}
	
	public CustomStack(@Nonnull Item item, int size, int metaFrom, int metaTo, NBTTagCompound tag) {
		this(item);
		this.item = item;
		this.stackSize = size;
		this.metaStart = metaFrom;
		this.metaEnd = metaTo;
		this.tag = tag;
	}
	
	public String getRegistryName() {
		return modId + ':' + itemName;
	}
	
	@Nonnull
	public Item getItem() {
		// On a registry miss the item becomes stone and the names are overwritten with the
		// fallback constants, so later saves and hashes use them. When either name is null or
		// empty, stone is cached but the names are left as they were.
		if(item != null) return item;
		if(!StringUtils.isNullOrEmpty(modId) && !StringUtils.isNullOrEmpty(itemName)) {
			item = GameRegistry.findItem(modId, itemName);
			if(item == null) {
				ConfigurationLib.LOGGER.warn(och._b + modId + gg.native_y + itemName + md.boolean_b);
				item = Item.getItemFromBlock(Blocks.stone);
				modId = nu.implements_m;
				itemName = zcxz.float_catch;
			}
		} else {
			item = Item.getItemFromBlock(Blocks.stone);
			ConfigurationLib.LOGGER.warn(ah._b);
		}
		return item;
	}
	
	@Nonnull
	public NBTTagCompound getTag() {
		// The empty compound returned for a null tag is not stored, so changes to it are lost
		// unless passed to setTag.
		return this.tag == null ? new NBTTagCompound() : this.tag;
	}
	
	public boolean hasTag() {
		return this.tag != null;
	}
	
	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
	
	public int getStackSize() {
		return stackSize;
	}
	
	public void setStackSize(int stackSize) {
		this.stackSize = stackSize;
	}
	
	/** Using this method makes stack without range */
	public void setMeta(int meta) {
		this.metaEnd = meta;
		this.metaStart = meta;
	}
	
	public void setMetaBounds(int metaStart, int metaEnd) {
		this.metaStart = metaStart;
		this.metaEnd = metaEnd;
	}
	
	@Nonnull
	public int[] getMetaBounds() {
		// Each call returns a new array, so writing into it does not change the bounds.
		return new int[] { this.metaStart, metaEnd };
	}
	
	@Nonnull
	public ItemStack toMCStack() {
		ItemStack res = new ItemStack(getItem(), stackSize);
		// Damage is set only for a single positive meta. A range or -1 bounds keep damage 0, so
		// bounds 3..5 give one stack with damage 0.
		if(metaStart == metaEnd && metaStart > 0) res.setItemDamage(metaStart);
		// The tag is copied so the returned stack does not share a mutable compound with this
		// object.
		if(hasTag()) res.setTagCompound((NBTTagCompound)tag.copy());
		return res;
	}
	
	@Nonnull
	public ArrayList<ItemStack> toMCStacks() {
		ArrayList<ItemStack> res = new ArrayList<>();
		// Gives one stack at max(metaStart, 0) for a wildcard or single meta, otherwise one stack
		// per value. Bounds 2..4 give damages 2, 3 and 4, and bounds with metaEnd below metaStart
		// give an empty list.
		if(metaStart == -1 || metaStart == metaEnd) {
			ItemStack stack = new ItemStack(getItem(), stackSize, Math.max(metaStart, 0));
			if(hasTag()) stack.setTagCompound((NBTTagCompound)tag.copy());
			res.add(stack);
		} else for(int i = this.metaStart; i <= this.metaEnd; i++) {
			ItemStack stack = new ItemStack(getItem(), stackSize, i);
			if(hasTag()) stack.setTagCompound((NBTTagCompound)tag.copy());
			res.add(stack);
		}
		return res;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Block and Item comparisons ignore meta, size and tag.
		if(obj instanceof Block) return getItem() == Item.getItemFromBlock((Block)obj);
		if(obj instanceof Item) return getItem() == obj;
		// Stack size is never compared, and a null tag here matches any tag. Bounds 0..3 match
		// damage 2 but not 4.
		if(obj instanceof ItemStack) return
			getItem() == ((ItemStack)obj).getItem() &&
			(metaEnd == -1 && metaStart == -1 || metaStart <= ((ItemStack)obj).getItemDamage() && metaEnd >= ((ItemStack)obj).getItemDamage()) &&
			(tag == null || tag.equals(((ItemStack)obj).getTagCompound()));
		// Bounds must be identical, not just overlapping, unless this side is -1/-1. This makes
		// the check one-sided: a wildcard equals a 5..5 instance, but not the other way round.
		if(obj instanceof CustomStack) return
			getItem() == ((CustomStack)obj).getItem() &&
			(metaEnd == -1 && metaStart == -1 || metaStart == ((CustomStack)obj).metaStart && metaEnd == ((CustomStack)obj).metaEnd) &&
			(tag == null || tag.equals(((CustomStack)obj).tag));
		return false;
	}

	@Override
	public int hashCode() {
		// Only the names are hashed, so equal instances, which need the same item, share a hash
		// whatever their meta or tag.
		return Objects.hash(modId, itemName);
	}
	
	public boolean equals(Block b, int meta) {
		// Checks meta against the bounds first, then compares items through equals(Object).
		return ((metaEnd == -1 && metaStart == -1 || metaStart <= meta && metaEnd >= meta) && equals(b));
	}
	
	@Override
	public String toString() {
		// Meta text is gg.d_final for a wildcard, one number for a single meta, or start,
		// dw.volatile_char, end for a range. The size is left out only when it is 1 and the meta
		// text is empty. Otherwise the fields follow the name in the split order that
		// parseItemStack reads.
		String metaStr = metaStart == -1 ? gg.d_final :
						 metaStart == metaEnd ? String.valueOf(metaStart) :
						 metaStart + dw.volatile_char + metaEnd;
		if(metaStr.equals(n._f)) metaStr = y.g_short;
		String stackSizeStr = stackSize == 1 && metaStr.isEmpty() ? y.g_short : String.valueOf(stackSize);
		return Item.itemRegistry.getNameForObject(getItem()) +
			(stackSizeStr.isEmpty() ? y.g_short :
				gg.native_y + (metaStr.isEmpty() ? n._f : metaStr) + gg.native_y + stackSizeStr) +
			(tag == null ? y.g_short : tag.toString());
	}
	
	@Nonnull
	public NBTTagCompound writeSync() {
		final NBTTagCompound t = new NBTTagCompound();
		// Reads the stored names without calling getItem, so no lookup or stone fallback happens
		// here.
		t.setString(qkp._d, StringUtils.isNullOrEmpty(modId) || StringUtils.isNullOrEmpty(itemName) ? y.g_short : modId + gg.native_y + itemName);
		t.setInteger(gs._n, metaStart);
		t.setInteger(kfcn._v, metaEnd);
		t.setInteger(cwy.throws_short, stackSize);
		if(tag != null) t.setTag(nib._k, tag);
		return t;
	}
	
	@Nonnull
	public NBTTagCompound writeToNBT() {
		final NBTTagCompound t = new NBTTagCompound();
		// Calls getItem, so names that fail to resolve are saved as the fallback item's registry
		// name.
		t.setString(qkp._d, getItem().delegate.name());
		t.setInteger(gs._n, metaStart);
		t.setInteger(kfcn._v, metaEnd);
		t.setInteger(cwy.throws_short, stackSize);
		if(tag != null) t.setTag(nib._k, tag);
		return t;
	}
	
	@Nullable
	public static CustomStack readFromNBT(NBTTagCompound compound) {
		// All four keys are required, and the tag key is optional.
		if(compound.hasKey(qkp._d) &&
		   compound.hasKey(cwy.throws_short) &&
		   compound.hasKey(gs._n) &&
		   compound.hasKey(kfcn._v)) {
			String[] split = compound.getString(qkp._d).split(gg.native_y);
			if(split.length != 2) return null;
			CustomStack stack = new CustomStack(split[0], split[1]);
			stack.setMetaBounds(compound.getInteger(gs._n), compound.getInteger(kfcn._v));
			// Size is clamped to at least 1, while meta bounds are taken as stored without range
			// checks.
			stack.setStackSize(Math.max(1, compound.getInteger(cwy.throws_short)));
			if(compound.hasKey(nib._k)) stack.setTag(compound.getCompoundTag(nib._k));
			return stack;
		}
		return null;
	}
	
	@Deprecated
	@Nullable
	public static CustomStack parseItemStack(String name) {
		// Collects no warnings and returns null on any parse failure.
		return parseItemStack(name, null);
	}
	
	@Deprecated
	@Nullable
	public static CustomStack parseItemStack(String name, List<String> warns) {
		String nbtStr = null;
		// Everything from the first '{' onward is treated as NBT text, and the part before it is
		// parsed as the id, meta and size.
		if(name.contains(iz.catch_new)) {
			int index = name.indexOf('{');
			nbtStr = name.substring(index);
			name = name.substring(0, index);
		}
		String[] split = name.split(gg.native_y);
		// Accepts two to four parts: mod, name, optional meta, then optional size. A size can only
		// be given after a meta.
		if(split.length < 2 || split.length > 4) {
			if(warns != null) warns.add(xp.transient_strictfp);
			return null;
		}
		int stackSize = 1;
		// Defaults when parts are absent are size 1 and meta 0..0.
		int metaStart = 0, metaEnd = 0;
		if(split.length == 4) {
			try {
				stackSize = Math.max(1, Integer.parseInt(split[3]));
			} catch(NumberFormatException ex) {
				if(warns != null) warns.add(ob.c_super);
				return null;
			}
		}
		if(split.length >= 3) {
			// gg.d_final means any meta (-1..-1). Text containing dw.volatile_char must split into
			// exactly two integers, and anything else must be a single integer.
			if(split[2].equals(gg.d_final)) metaEnd = metaStart = -1;
			else if(split[2].contains(dw.volatile_char)) {
				String[] metaStr = split[2].split(dw.volatile_char);
				if(metaStr.length != 2) {
					if(warns != null) warns.add(we._v);
					return null;
				}
				try {
					metaStart = Integer.parseInt(metaStr[0]);
					metaEnd = Integer.parseInt(metaStr[1]);
				} catch(NumberFormatException ex) {
					if(warns != null) warns.add(we._v);
					return null;
				}
			} else {
				try {
					metaStart = metaEnd = Integer.parseInt(split[2]);
				} catch(NumberFormatException ex) {
					if(warns != null) warns.add(we._v);
					return null;
				}
			}
			// Negative bounds are rejected except for the wildcard, so a range parsed as -2 and 3
			// returns null.
			if(!split[2].equals(gg.d_final) && (metaStart < 0 || metaEnd < 0)) {
				if(warns != null) warns.add(hsgc._l);
				return null;
			}
		}
		CustomStack stack = new CustomStack(split[0], split[1]);
		stack.stackSize = stackSize;
		stack.setMetaBounds(metaStart, metaEnd);
		if(nbtStr != null) {
			try {
				NBTBase nbt;
				// The parsed NBT must be a compound. Any other tag type, or anything thrown by the
				// parser, returns null after adding a warning when warns is given.
				if((nbt = JsonToNBT.func_150315_a(nbtStr)) instanceof NBTTagCompound) stack.setTag((NBTTagCompound)nbt);
				else {
					if(warns != null) warns.add(uzf._k);
					return null;
				}
			} catch(Throwable t) {
				if(warns != null) warns.add(cwy.a_abstract + t.getMessage());
				return null;
			}
		}
		return stack;
	}
}
