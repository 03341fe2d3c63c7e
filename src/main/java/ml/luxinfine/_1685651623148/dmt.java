/*
 * Holds member names, a JVM class path, a method descriptor and message fragments.
 */
package ml.luxinfine._1685651623148;

public final class dmt {
	public static final String _c = "func_70037_a";
	/**
	 * "<init>" is the JVM's internal name for constructors.
	 */
	public static final String _k = "<init>";
	public static final String _n = " of config ";
	public static final String _t = "net/minecraft/server/management/ServerConfigurationManager";
	public static final String b_false = " must be a CustomConfigList subclass (found ";
	public static final String protected_null = "setBlockToAir";
	public static final String public_n = "(Lnet/minecraft/block/Block;Lnet/minecraft/world/World;IIIIIIILnet/minecraftforge/common/util/ForgeDirection;)V";
}
