/*
 * Describes one recipe ingredient, either as a concrete item stack or as an ore dictionary name
 * with a count, and tests whether a given item stack or placed block can satisfy it. Every method
 * checks the stack form first: when stack is non-null, oreName and count are ignored, so the
 * constructors decide which mode an instance is in. Ore lookups go to the Forge ore dictionary on
 * every call, so results follow whatever is registered at that moment.
 */
package ml.luxinfine.helper.recipes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import ml.luxinfine._1685651623148.och;
import ml.luxinfine._1685651623148.tml;
import ml.luxinfine._1685651623148.vwg;
import ml.luxinfine._1685651623148.y;
import ml.luxinfine._1685651623148.zcxz;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StringUtils;
import net.minecraftforge.oredict.OreDictionary;

public class InputStack {
	
	/**
	 * Set only by the string constructors and read only when stack is null.
	 */
	public String oreName;
	public ItemStack stack;
	/**
	 * Needed amount in ore mode; in stack mode the stack's own size is used instead.
	 */
	public int count;
	
	public InputStack() {
	}

	public InputStack(Block block, int count, int damage) {
		this(Item.getItemFromBlock(block), count, damage);
	}
	
	public InputStack(Block block, int count) {
		this(block, count, 0);
	}
	
	public InputStack(Block block) {
		this(block, 1, 0);
	}
	
	public InputStack(Item item) {
		this(item, 1, 0);
	}
	
	public InputStack(Item item, int count) {
		this(item, count, 0);
	}
	
	/**
	 * A null item leaves both stack and oreName unset, so the ingredient reports itself empty.
	 */
	public InputStack(Item item, int count, int damage) {
		if (item != null) {
			this.stack = new ItemStack(item, count, damage);
		}
		
	}
	
	/**
	 * Rebuilds the stack and copies its tag, so later changes to the caller's stack or tag do not
	 * reach this ingredient.
	 */
	public InputStack(ItemStack stack) {
		if (stack != null) {
			this.stack = new ItemStack(stack.getItem(), stack.stackSize, stack.getItemDamage());
			if (stack.hasTagCompound()) {
				this.stack.setTagCompound((NBTTagCompound) stack.getTagCompound().copy());
			}
		}
	}
	
	public InputStack(String oreName, int count) {
		this.oreName = oreName;
		// Negative counts are clamped, e.g. -3 is stored as 0.
		this.count = Math.max(0, count);
		
	}

	public InputStack(String oreName) {
		this(oreName, 1);
		
	}
	
	/**
	 * Stack mode returns the stored stack itself; ore mode builds a new stack for each registered
	 * ore with this count and the ore's damage, so a wildcard damage stays wildcard in the result.
	 */
	public List<ItemStack> getInputs() {
		if (stack != null) {
			return Collections.singletonList(stack);
		}
		List<ItemStack> list = new ArrayList<>();
		if (StringUtils.isNullOrEmpty(oreName)) {
			return list;
		}
		for (ItemStack stack : OreDictionary.getOres(oreName, false)) {
			list.add(new ItemStack(stack.getItem(), this.count, stack.getItemDamage()));
		}
		return list;
	}
	
	public int getNeededCount() {
		return stack != null ? stack.stackSize : this.count;
	}
	
	/**
	 * Matches by item and damage, where a wildcard damage on the template side accepts any damage;
	 * stack size is not checked here. Only stack mode also checks tags, through checkNBT.
	 */
	public boolean canUseStack(ItemStack stack) {
		if (stack == null) {return false;}
		if (this.stack != null) {
			return this.stack.getItem() == stack.getItem()
					&& (this.stack.getItemDamage() == OreDictionary.WILDCARD_VALUE 
							|| this.stack.getItemDamage() == stack.getItemDamage()) && checkNBT(stack);
		}
		if(StringUtils.isNullOrEmpty(this.oreName)) {return false;}
		List<ItemStack> stacks = OreDictionary.getOres(this.oreName, false);
		for (ItemStack item : stacks) {
			if(item.getItem() == stack.getItem() && (item.getItemDamage() == OreDictionary.WILDCARD_VALUE 
					|| item.getItemDamage() == stack.getItemDamage())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Treats the template's tag as a required subset: each top-level key must be present in the
	 * candidate with an equal value, and extra keys are allowed. E.g. template {a:1} accepts
	 * {a:1,b:2} but rejects {a:2} and an untagged stack.
	 */
	private boolean checkNBT(ItemStack stack) {
		if (this.stack.stackTagCompound == null) {return true;}
		if (stack.stackTagCompound == null) {return false;}
		for(String tag : (Set<String>) this.stack.stackTagCompound.func_150296_c()) {
			if(stack.stackTagCompound.hasKey(tag) && stack.stackTagCompound.getTag(tag).equals(this.stack.stackTagCompound.getTag(tag))) {
				continue;
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Uses the same matching as canUseStack with the block's item and metadata, except that a
	 * stack template carrying any tag never matches a block.
	 */
	public boolean canUseBlock(Block block, int meta) {
		if (block == null) {return false;}
		if (this.stack != null) {
			return this.stack.getItem() == Item.getItemFromBlock(block)
					&& (this.stack.getItemDamage() == OreDictionary.WILDCARD_VALUE 
							|| this.stack.getItemDamage() == meta) && !this.stack.hasTagCompound();
		}
		if(StringUtils.isNullOrEmpty(this.oreName)) {return false;}
		List<ItemStack> stacks = OreDictionary.getOres(this.oreName, false);
		for (ItemStack item : stacks) {
			if(item.getItem() == Item.getItemFromBlock(block) && (item.getItemDamage() == OreDictionary.WILDCARD_VALUE 
					|| item.getItemDamage() == meta)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * An ore name with no registered ores also counts as empty.
	 */
	public boolean isEmpty() {
		return this.stack == null && (StringUtils.isNullOrEmpty(this.oreName) || OreDictionary.getOres(this.oreName, false).isEmpty());
	}
	
	/**
	 * Stack mode requires both sides to be in stack mode with equal size and equal item, damage
	 * and tag; ore mode compares only the name and count.
	 */
	public boolean isEquals(InputStack stack) {
		if (stack == null) {return false;}
		if (StringUtils.isNullOrEmpty(this.oreName)) {
			return StringUtils.isNullOrEmpty(stack.oreName)
					&& this.stack != null && stack.stack != null
					&& this.stack.stackSize == stack.stack.stackSize && ItemStack.areItemStacksEqual(this.stack, stack.stack);
		}
		return this.oreName.equals(stack.oreName) && this.count == stack.count;
	}
	
	/**
	 * Empty inputs give one fixed text; stack mode joins the registry name, damage, the tag in
	 * braces when present, and the size; ore mode joins the name and count.
	 */
	@Override
	public String toString() {
		return isEmpty() ? zcxz._l :
			StringUtils.isNullOrEmpty(oreName) ? 
			this.stack.getItem().delegate.name() + ':' + this.stack.getItemDamage() + (
					this.stack.hasTagCompound() ? new StringBuilder().append('{').append(this.stack.getTagCompound().toString()).append('}')
							.toString() : y.g_short) + och.final_synchronized + this.stack.stackSize
			: vwg._m + this.oreName + tml._b + this.count;
	}

	/**
	 * Stack mode shifts the item's hash left by the damage and adds count, which stays 0 there
	 * unless set directly; e.g. damage 3 multiplies the hash by 8. Java uses only the low five
	 * bits of an int shift distance, so damage 35 also shifts by 3.
	 */
	@Override
	public int hashCode() {
		return this.stack != null ? (this.stack.getItem().hashCode() << this.stack.getItemDamage()) + this.count :
			StringUtils.isNullOrEmpty(oreName) ? 0 : this.oreName.hashCode() + this.count;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof InputStack && this.isEquals((InputStack) obj);
	}
	
}
