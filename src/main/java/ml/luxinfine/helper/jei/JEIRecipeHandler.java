/*
 * Base class for NEI recipe handlers built on RecipeBase recipes. Subclasses supply the recipe
 * list and the slot positions. addPositionStacks pairs each input and output with a position by
 * index, and each load method filters getRecipes into addCacheRecipe, inherited from JEIHandler.
 */
package ml.luxinfine.helper.jei;

import codechicken.nei.PositionedStack;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import ml.luxinfine.helper.recipes.InputStack;
import ml.luxinfine.helper.recipes.RecipeBase;
import ml.luxinfine.helper.utils.ItemUtils;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.CLIENT)
public abstract class JEIRecipeHandler<Recipe extends RecipeBase> extends JEIHandler<Recipe> {

    public JEIRecipeHandler(int xStart, int yStart, int handlerWidth, int handlerHeight) {
        super(xStart, yStart, handlerWidth, handlerHeight);
    }

    public JEIRecipeHandler(int xStart, int yStart, int handlerHeight) {
        super(xStart, yStart, handlerHeight);
    }

    public JEIRecipeHandler(int handlerHeight) {
        super(handlerHeight);
    }

    public JEIRecipeHandler() {}

    /**
     * This hook does nothing by default, so a subclass that does not fill these lists shows no
     * stacks at all.
     */
    public void registerNEISlots(List<Point> inputs, List<Point> outputs) {}

    @Override
    public void addPositionStacks(List<PositionedStack> in, List<PositionedStack> out, Recipe recipe) {
        List<Point> inputSlots = new ArrayList<>();
        List<Point> outputSlots = new ArrayList<>();
        registerNEISlots(inputSlots, outputSlots);
        List<InputStack> inputStacks = recipe.getInputStacks();
        // Iterates to the shorter of recipe inputs and slots, so extra inputs without a slot are
        // dropped. Empty inputs are skipped while keeping index alignment, so input 2 always lands
        // on slot 2.
        for (int i = 0; i < Math.min(inputStacks.size(), inputSlots.size()); i++) {
            InputStack inputStack = recipe.getInputStacks().get(i);
            if (inputStack.isEmpty()) continue;
            in.add(new PositionedStack(inputStack.getInputs(), inputSlots.get(i).x, inputSlots.get(i).y));
        }
        List<ItemStack> outputStacks = recipe.getOutputStacks();
        for (int i = 0; i < Math.min(outputSlots.size(), outputStacks.size()); i++) {
            ItemStack outputStack = recipe.getOutputStacks().get(i);
            if (outputStack == null) continue;
            out.add(new PositionedStack(outputStack, outputSlots.get(i).x, outputSlots.get(i).y));
        }
    }

    public abstract List<Recipe> getRecipes();

    @Override
    public void loadCraftingRecipes(String outputId, Object... results) {
        // A request for this handler's own ID lists every recipe; any other ID falls through to
        // the parent handler.
        if (outputId.equals(getHandlerID())) getRecipes().forEach(this::addCacheRecipe);
        else super.loadCraftingRecipes(outputId, results);
    }

    @Override
    public void loadCraftingRecipes(ItemStack result) {
        for (Recipe recipe : getRecipes()) {
            for (ItemStack output : recipe.getOutputStacks()) {
                // Stops at the first matching output so that a recipe with several matching
                // outputs is cached only once.
                if (ItemUtils.isItemEqual(result, output, true, false)) {
                    addCacheRecipe(recipe);
                    break;
                }
            }
        }
    }

    @Override
    public void loadUsageRecipes(ItemStack ingredient) {
        for (Recipe recipe : getRecipes()) {
            // A filled container matches a recipe whose input fluid is the same fluid. continue
            // skips the item check so the recipe is not added a second time.
            if (recipe.getInputFluid() != null) {
                FluidStack stack = FluidContainerRegistry.getFluidForFilledItem(ingredient);
                if (stack != null && stack.getFluid() == recipe.getInputFluid().getFluid()) {
                    addCacheRecipe(recipe);
                    continue;
                }
            }
            for (InputStack input : recipe.getInputStacks()) {
                // Breaks after the first accepting input so that a recipe with several matching
                // inputs is cached only once.
                if (input.canUseStack(ingredient)) {
                    addCacheRecipe(recipe);
                    break;
                }
            }
        }
    }
}
