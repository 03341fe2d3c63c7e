/*
 * Holds a deduplicating set of CustomStack entries built from item names, Items, Blocks,
 * ItemStacks or other CustomStacks, and answers membership queries against Minecraft blocks and
 * items. Each query scans the whole set and defers matching to CustomStack's equals overloads. The
 * set converts back to ItemStacks, strings or NBT, and readFromNBT rebuilds a list from the
 * compound layout that writeToNBT produces.
 */
package ml.luxinfine.config.objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import ml.luxinfine._1685651623148.dw;
import ml.luxinfine._1685651623148.wvd;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

@SuppressWarnings("unused")
public final class CustomStackList implements Iterable<CustomStack> {
	/**
	 * Public and mutable, so callers may change it directly; entries that are equal by
	 * CustomStack's equals(Object) and hashCode are stored once.
	 */
	public final Set<CustomStack> items;
	
	public CustomStackList() {
		this.items = new HashSet<>(0);
	}
	
	public CustomStackList(List<String> warns, String... itemNames) {
		this.items = new HashSet<>(itemNames.length);
		addItems(warns, itemNames);
	}
	
	public CustomStackList(String... itemNames) {
		this.items = new HashSet<>(itemNames.length);
		addItems(itemNames);
	}

	/**
	 * Null Items are skipped rather than wrapped in an ItemStack.
	 */
	public CustomStackList(Item... items) {
		this.items = new HashSet<>(items.length);
		for(Item i : items) {
			if(i != null) addItems(new ItemStack(i));
		}
	}
	
	public CustomStackList(Block... blocks) {
		this.items = new HashSet<>(blocks.length);
		for(Block b : blocks) {
			if(b != null) addItems(new ItemStack(b));
		}
	}
	
	public CustomStackList(ItemStack... items) {
		this.items = new HashSet<>(items.length);
		addItems(items);
	}
	
	public CustomStackList(CustomStack... items) {
		this.items = new HashSet<>(items.length);
		addItems(items);
	}
	
	public int getSize() {
		return items.size();
	}
	
	public void clear() {
		items.clear();
	}
	
	/**
	 * Removes through the iterator so the set can shrink during the loop. The break counts each
	 * stored entry at most once, so the result is the number of entries removed, not the number of
	 * arguments matched: with stored {A, B} and arguments (A, A), it returns 1.
	 */
	public int removeItems(ItemStack... stacks) {
		int i = 0;
		for(Iterator<CustomStack> it = items.iterator(); it.hasNext(); ) {
			CustomStack s = it.next();
			for(ItemStack other : stacks) {
				if(s.equals(other)) {
					it.remove();
					i++;
					break;
				}
			}
		}
		return i;
	}
	
	public int removeItems(CustomStack... stacks) {
		int i = 0;
		for(Iterator<CustomStack> it = items.iterator(); it.hasNext(); ) {
			CustomStack s = it.next();
			for(CustomStack other : stacks) {
				if(s.equals(other)) {
					it.remove();
					i++;
					break;
				}
			}
		}
		return i;
	}
	
	/**
	 * Names that parseItemStack turns into null are dropped; warns is passed through to it
	 * unchanged.
	 */
	public void addItems(List<String> warns, String... itemNames) {
		for(String itemName : itemNames) {
			CustomStack stack = CustomStack.parseItemStack(itemName, warns);
			if(stack != null) items.add(stack);
		}
	}
	
	public void addItems(String... itemNames) {
		// Passes null for warns, so parseItemStack receives no list to report into.
		addItems(null, itemNames);
	}
	
	public void addItems(ItemStack... stacks) {
		for(ItemStack stack : stacks) {
			items.add(new CustomStack(stack));
		}
	}
	
	public void addItems(CustomStack... stacks) {
		items.addAll(Arrays.asList(stacks));
	}
	
	/**
	 * Scans linearly instead of using the set's hash lookup, because a Block is matched through
	 * CustomStack.equals(Block) and not through hashCode.
	 */
	public boolean containsBlock(Block b) {
		for(CustomStack item : items) {
			if(item.equals(b)) return true;
		}
		return false;
	}
	
	public boolean containsBlock(Block b, int meta) {
		for(CustomStack item : items) {
			if(item.equals(b, meta)) return true;
		}
		return false;
	}
	
	public boolean containsItem(ItemStack stack) {
		for(CustomStack item : items) {
			if(item.equals(stack)) return true;
		}
		return false;
	}
	
	public boolean containsItem(Item i) {
		for(CustomStack item : items) {
			if(item.equals(i)) return true;
		}
		return false;
	}
	
	public boolean containsItem(CustomStack stack) {
		for(CustomStack item : items) {
			if(item.equals(stack)) return true;
		}
		return false;
	}
	
	/**
	 * One CustomStack may expand to several ItemStacks; order follows HashSet iteration and is
	 * unspecified.
	 */
	public ArrayList<ItemStack> toMCStacks() {
		ArrayList<ItemStack> res = new ArrayList<>();
		for(CustomStack stack : items) {
			res.addAll(stack.toMCStacks());
		}
		return res;
	}
	
	@Nonnull
	public ArrayList<String> toStringList() {
		ArrayList<String> res = new ArrayList<>();
		for(CustomStack stack : items) {
			res.add(stack.toString());
		}
		return res;
	}
	
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		for(CustomStack stack : items) {
			b.append(dw._g).append(stack.toString());
		}
		// drop the leading separator
		return b.length() == 0 ? "" : b.substring(1);
	}
	
	@Nonnull
	public NBTTagCompound writeToNBT() {
		NBTTagCompound tag = new NBTTagCompound();
		NBTTagList list = new NBTTagList();
		for(CustomStack item : items) {
			list.appendTag(item.writeToNBT());
		}
		// Every CustomStack's compound goes into one list under the key wvd.final_null, which is
		// the key readFromNBT looks for.
		tag.setTag(wvd.final_null, list);
		return tag;
	}
	
	@Nonnull
	public NBTTagCompound writeSync() {
		NBTTagCompound tag = new NBTTagCompound();
		NBTTagList list = new NBTTagList();
		for(CustomStack item : items) {
			list.appendTag(item.writeSync());
		}
		tag.setTag(wvd.final_null, list);
		return tag;
	}
	
	@Nonnull
	public static CustomStackList readFromNBT(NBTTagCompound compound) {
		CustomStackList list = new CustomStackList();
		// A compound without the key yields an empty list instead of failing.
		if(!compound.hasKey(wvd.final_null)) return list;
		NBTTagList l = compound.getTagList(wvd.final_null, Constants.NBT.TAG_COMPOUND);
		if(l == null) return list;
		for(int i = 0; i < l.tagCount(); i++) {
			CustomStack stack = CustomStack.readFromNBT(l.getCompoundTagAt(i));
			// Entries that CustomStack.readFromNBT cannot rebuild come back as null and are
			// skipped.
			if(stack != null) list.addItems(stack);
		}
		return list;
	}
	
	@Override
	public Iterator<CustomStack> iterator() {
		return items.iterator();
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}
}
