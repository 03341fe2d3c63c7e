/*
 * Holds the key string "itemName" as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class ItemKeys {
	public static final String ITEM = "itemName";
}
