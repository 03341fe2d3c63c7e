/*
 * Runs the NEI integration in its stages. onGamePreInit scans the ASM data table for annotated
 * handlers and queues an IMC message to NotEnoughItems that describes each one. onGameLoaded and
 * loadConfig then register the handler with NEI's API, together with the catalyst named in the
 * annotation. The catalyst item must be in the item registry under that name first. The test
 * checks the last IMC message, the first registered crafting handler and the slot positions of a
 * cached recipe.
 */
package ml.luxinfine.helper.jei;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import codechicken.nei.api.API;
import codechicken.nei.recipe.TemplateRecipeHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLInterModComms;
import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.helper.recipes.InputStack;
import ml.luxinfine.helper.recipes.RecipeBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** An annotated NEI handler: announced to NEI by IMC (without a mod name of its own, its jar's mod's name, here none), its catalyst item registered, its recipes listed once each with their stacks at the handler's slots. */
@RunWith(LaunchRunner.class)
public class NEIConfigTest {
	static class Press extends RecipeBase {
		@Override
		public List<InputStack> getInputStacks() {
			// Two stone inputs, so a usage lookup for stone must still count the recipe once, not
			// once per slot.
			return Arrays.asList(new InputStack(Blocks.stone), new InputStack(Blocks.stone));
		}

		@Override
		public ItemStack getOutputStack() {
			return new ItemStack(Blocks.dirt);
		}
	}

	/**
	 * The item string names the registry entry test:press and, after the last colon, meta 2.
	 */
	@JEIModuleItem(item = "test:press:2", modID = "test")
	public static class PressHandler extends JEIRecipeHandler<Press> {
		public PressHandler() {
			// A height of 40 is given here, and the IMC message reports 45, five more.
			super(40);
		}

		@Override
		public void registerNEISlots(List<Point> inputs, List<Point> outputs) {
			// Input points are taken in order, so the second ingredient of a cached recipe sits at
			// x 19 and the output at 60.
			inputs.addAll(Arrays.asList(new Point(1, 1), new Point(19, 1)));
			outputs.add(new Point(60, 1));
		}

		@Override
		public String getRecipeName() {
			return "Press";
		}

		@Override
		public List<Press> getRecipes() {
			return Collections.singletonList(new Press());
		}
	}

	@Test
	public void handlerIsAnnouncedRegisteredAndListsItsRecipes() {
		TestServer.start();
		Item press = new Item();
		// Registered under the name the annotation uses before the handlers are loaded, so the
		// catalyst can be resolved.
		Item.itemRegistry.addObject(301, "test:press", press);
		NEIConfig.onGamePreInit(Loader.instance().getASMDataTable());
		// The handler's message is the last one queued.
		FMLInterModComms.IMCMessage message = FMLInterModComms.messages.get(FMLInterModComms.messages.size() - 1);
		assertEquals("NotEnoughItems registerHandlerInfo", message.receiver + " " + message.key);
		NBTTagCompound info = message.value;
		assertEquals(PressHandler.class.getName() + " test Unknown mod 45", info.getString("handler") + " " + info.getString("modId") + " " + info.getString("modName") + " " + info.getInteger("handlerHeight"));

		NEIConfig.onGameLoaded();
		new NEIConfig().loadConfig();
		TemplateRecipeHandler handler = (TemplateRecipeHandler) API.craftinghandlers.get(0);
		ItemStack catalyst = API.catalysts.get(handler).get(0);
		assertEquals(press, catalyst.getItem());
		assertEquals(2, catalyst.getItemDamage());

		assertEquals(1, handler.getUsageHandler("item", new ItemStack(Blocks.stone)).numRecipes());
		// Asking by the handler's own class name lists all of its recipes rather than matching an
		// item.
		TemplateRecipeHandler all = (TemplateRecipeHandler) handler.getRecipeHandler(PressHandler.class.getName());
		TemplateRecipeHandler.CachedRecipe recipe = all.arecipes.get(0);
		assertEquals(19, recipe.getIngredients().get(1).relx);
		assertEquals(60, recipe.getResult().relx);
	}
}
