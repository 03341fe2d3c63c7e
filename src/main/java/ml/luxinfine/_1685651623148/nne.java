/*
 * Holds string constants only: a field name, JVM descriptors, a class name, a separator, a method
 * name and log or error message fragments.
 */
package ml.luxinfine._1685651623148;

public final class nne {
	public static final String _f = "cancelled";
	public static final String _k = "(Lnet/minecraft/world/World;I)Lnet/minecraft/tileentity/TileEntity;";
	public static final String _m = "WorldGuard regions integration registered";
	public static final String _o = "net.minecraft.dispenser.BehaviorDefaultDispenseItem";
	public static final String _s = ", ";
	public static final String abstract_b = "Invalid config category ";
	public static final String g_char = "writeToNBT";
	public static final String package_char = ".json не найден";
}
