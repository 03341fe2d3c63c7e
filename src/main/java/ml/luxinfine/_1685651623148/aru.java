/*
 * Holds log fragments, some of them in Russian, together with member names and a JVM method
 * descriptor used by other classes.
 */
package ml.luxinfine._1685651623148;

public final class aru {
	/**
	 * The leading space lets this text be appended directly after a class or member name.
	 */
	public static final String _t = " already has _provideOwner, skipping";
	public static final String _v = ": ";
	public static final String _w = "Invalid config folder: ";
	public static final String _z = "luxinfine_chat_fixer";
	public static final String b_byte = " is not a CustomConfigList, skipped";
	public static final String case_class = "Character";
	public static final String catch_this = "), файл будет пересоздан";
	public static final String char_else = "func_70184_a";
	public static final String float_else = ", skipped";
	public static final String goto_double = "(Lnet/minecraft/nbt/NBTTagCompound;)V";
	public static final String k_enum = "onUpdate";
	public static final String switch_x = "fireAttackEntityFromEnd";
}
