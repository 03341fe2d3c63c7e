/*
 * Holds only string constants and no logic: Russian and English item-stack and collection
 * messages, a relative directory path, a launcher class name, a toString format string and JVM
 * method descriptors.
 */
package ml.luxinfine._1685651623148;

public final class wgii {
	public static final String _e = "ItemStack должен быть JSON-объектом: ";
	public static final String _f = "plugins/LuxinfineHelper";
	public static final String _g = "Not a valid item stack: ";
	public static final String _n = "value";
	public static final String _s = "cpw.mods.fml.common.launcher.FMLTweaker";
	public static final String _u = "(Lnet/minecraft/entity/Entity;)Z";
	public static final String catch_const = "ChickenHatchEvent{egg=%s, chicken=%s}";
	public static final String default_u = "(Lnet/minecraft/world/World;Lnet/minecraft/entity/Entity;Lnet/minecraft/entity/player/EntityPlayer;)Z";
	public static final String short_p = "неподдерживаемый тип коллекции (нужен List или Set)";
}
