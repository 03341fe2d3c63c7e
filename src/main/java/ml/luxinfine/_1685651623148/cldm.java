/*
 * Holds Russian and English message fragments, member names and two format patterns that take
 * mixed argument types.
 */
package ml.luxinfine._1685651623148;

public final class cldm {
	public static final String _l = "tryToFlowVerticallyInto";
	public static final String _p = " загружен без ошибок";
	public static final String _s = "\", элемент удалён";
	public static final String _x = "Cannot register transformer ";
	/**
	 * oldMeta and newMeta use %d, so they must be integer values or String.format throws.
	 */
	public static final String default_z = "DispenserEvent.BlockChange[location=%s, item=%s, target=%s, oldBlock=%s, oldMeta=%d, newBlock=%s, newMeta=%d]";
	public static final String double_default = ": ошибка чтения (";
	public static final String public_q = "\" not found or invalid; expected: public static ";
	/**
	 * With %.2f, an x of 3.14159 prints as 3.14; dim stays %d and needs an integer.
	 */
	public static final String return_interface = "EntitySource{entity=%s, dim=%d, x=%.2f, y=%.2f, z=%.2f}";
	public static final String try_long = ": cannot create IConfigSerializable instance (public no-arg constructor required)";
	public static final String void_s = "pushEntityAction";
}
