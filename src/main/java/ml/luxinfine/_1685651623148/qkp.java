/*
 * Holds string constants only: a key name, chat and error messages, format strings, method names
 * and a domain name.
 */
package ml.luxinfine._1685651623148;

/**
 * The fields are compile-time constants, so classes reading them keep the value they were compiled
 * with.
 */
public final class qkp {
	public static final String _d = "id";
	public static final String _f = "§aКонфиг ";
	public static final String _g = "Texture position can't be negative";
	public static final String _l = "EndermanGriefEvent{enderman=%s, target=%s, action=%s}";
	public static final String _w = "LiquidFlowEvent{dim=%d, from=[%d, %d, %d], to=[%d, %d, %d], fluid=%s}";
	public static final String const_if = "func_70071_h_";
	public static final String goto_import = " не найден";
	public static final String implements_return = ": value skipped";
	public static final String long_short = "onItemUse";
	public static final String n_import = " — ошибка: ";
	public static final String void_catch = "registerFromHook";
	public static final String while_p = "func_150807_a";
	public static final String y_goto = "func_147468_f";
	public static final String y_this = "WorldGuardRegions";
}
