// Stand-in for MineTweaker 3: an item stack of a script, wrapping Minecraft's.
package minetweaker.api.item;

public interface IItemStack extends IIngredient {
	Object getInternal();
}
