/*
 * Holds a suffix with a leading space, meant to follow a name.
 */
package ml.luxinfine._1685651623148;

public final class NBTTexts {
	public static final String BAD_NBT = " has bad NBT";
}
