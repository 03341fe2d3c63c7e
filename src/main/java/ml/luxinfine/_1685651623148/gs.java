/*
 * Holds key names, format patterns, a JVM descriptor and message fragments, partly in Russian.
 */
package ml.luxinfine._1685651623148;

public final class gs {
	public static final String _b = "dummy";
	public static final String _g = " — неизвестный параметр, удалён из файла";
	public static final String _h = "(Lnet/minecraft/block/BlockDynamicLiquid;Lnet/minecraft/world/World;IIIIIII)V";
	public static final String _m = "Tile has no world";
	public static final String _n = "metaStart";
	public static final String _z = "fireFireDetonate";
	public static final String assert_try = ": allowNull не применим к примитивному типу и игнорируется";
	public static final String default_instanceof = "FireFromLiquidEvent{source=%s, target=%s, liquid=%s}";
	public static final String false_w = "nbt";
	/**
	 * Formats three integers with zero padding; for example, 1, 2 and 3 give "01:02:03".
	 */
	public static final String q_for = "%02d:%02d:%02d";
	public static final String r_else = "packet_handler";
	public static final String x_final = "от ";
}
