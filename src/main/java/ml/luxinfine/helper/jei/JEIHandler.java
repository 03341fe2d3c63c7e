package ml.luxinfine.helper.jei;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * NEI handler whose recipes are shown on the part of the
 * gui texture that starts at (xStart, yStart) and has the
 * given width and height (NEI's default is 5, 11, 166, 65).
 */
@Environment(TargetSide.CLIENT)
public abstract class JEIHandler<R> extends TemplateRecipeHandler {

    public int xStart;
    public int yStart;
    public int width;
    public int height;

    public JEIHandler(int xStart, int yStart, int width, int height) {
        this.xStart = xStart;
        this.yStart = yStart;
        this.width = width;
        this.height = height;
    }

    public JEIHandler(int xStart, int yStart, int height) {
        this(xStart, yStart, 166, height);
    }

    public JEIHandler(int height) {
        this(5, 11, height);
    }

    public JEIHandler() {
        this(65);
    }

    public abstract void addPositionStacks(List<PositionedStack> in, List<PositionedStack> out, R recipe);

    public void addCacheRecipe(R recipe) {
        arecipes.add(new CachedHandlerRecipe(recipe));
    }

    /**
     * Output id under which this handler lists all its recipes,
     * also the handler name in NEI's handler info.
     */
    public String getHandlerID() {
        return getClass().getName();
    }

    /**
     * Catalyst stacks; null means the item of the JEIModuleItem annotation.
     */
    public List<ItemStack> getRecipeMarkers() {
        return null;
    }

    public void onRegister() {
        API.registerRecipeHandler(this);
        API.registerUsageHandler(this);
    }

    public class CachedHandlerRecipe extends CachedRecipe {
        public final R recipe;
        public final List<PositionedStack> inputs = new ArrayList<>();
        public final List<PositionedStack> outputs = new ArrayList<>();

        public CachedHandlerRecipe(R recipe) {
            this.recipe = recipe;
            addPositionStacks(inputs, outputs, recipe);
        }

        @Override
        public PositionedStack getResult() {
            return outputs.isEmpty() ? null : outputs.get(0);
        }

        @Override
        public List<PositionedStack> getIngredients() {
            return inputs;
        }

        @Override
        public List<PositionedStack> getOtherStacks() {
            return outputs.size() > 1 ? outputs.subList(1, outputs.size()) : new ArrayList<>();
        }
    }
}
