/*
 * Converts MineTweaker script values into the game's ItemStack and FluidStack types and into this
 * module's InputStack recipe inputs. toInputStack handles ore-dictionary entries, single items and
 * amount-wrapped ingredients, and it uses toStack to convert items. Any other ingredient, or one
 * that cannot be unwrapped, becomes an empty InputStack rather than null. Conversion failures are
 * reported through MineTweaker's logger instead of being thrown.
 */
package ml.luxinfine.helper.utils;

import java.lang.reflect.Field;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;
import minetweaker.api.item.IngredientStack;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.minecraft.MineTweakerMC;
import minetweaker.api.oredict.IOreDictEntry;

import ml.luxinfine._1685651623148.ah;
import ml.luxinfine._1685651623148.pc;
import ml.luxinfine._1685651623148.unx;
import ml.luxinfine._1685651623148.wgii;
import ml.luxinfine.helper.recipes.InputStack;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class MTUtils {

    /**
     * A null item gives null. An item whose internal object is not an ItemStack is logged as an
     * error and also yields null, so callers must handle null in both cases.
     */
    public static @Nullable ItemStack toStack(IItemStack item) {
        if (item == null) return null;
        Object internal = item.getInternal();
        if (internal instanceof ItemStack) return (ItemStack) internal;
        MineTweakerAPI.getLogger().logError(wgii._g + item);
        return null;
    }

    public static @Nonnull InputStack toInputStack(IIngredient ingredient){
        if (ingredient instanceof IOreDictEntry) return new InputStack(((IOreDictEntry)ingredient).getName(),ingredient.getAmount());
        if (ingredient instanceof IItemStack) return new InputStack(toStack((IItemStack)ingredient));
        // An IngredientStack carries an amount around another ingredient; the amount comes from
        // the outer object, while the item or ore name comes from the inner one.
        if (ingredient instanceof IngredientStack){
            try {
                // the wrapped ingredient is only reachable through reflection
                Field field = IngredientStack.class.getDeclaredField(pc.try_r);
                field.setAccessible(true);
                IIngredient inner = (IIngredient) field.get(ingredient);
                if (inner instanceof IOreDictEntry) return new InputStack(((IOreDictEntry) inner).getName(), ingredient.getAmount());
                // Only the first matching item is kept. An inner ingredient with no items gives an
                // empty InputStack, and when toStack returns null, no stack size is set.
                List<IItemStack> items = inner.getItems();
                if (items.isEmpty()) return new InputStack();
                InputStack input = new InputStack(toStack(items.get(0)));
                if (input.stack != null) input.stack.stackSize = ingredient.getAmount();
                return input;
            } catch (Exception e){
                MineTweakerAPI.logError(ah.else_int+ingredient+unx._d, e);
            }
        }
        return new InputStack();
    }

    public static FluidStack toFluidStack(ILiquidStack iStack){
        return MineTweakerMC.getLiquidStack(iStack);
    }

}
