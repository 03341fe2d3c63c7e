/*
 * Static helpers combine, test, set, clear and flip int bit flags, each returning the new value.
 */
package ml.luxinfine.helper.utils;

@Deprecated
public class BitMaskUtils {

    /**
     * With no arguments the result is 0.
     */
    public static int createMask(int... masks) {
        int result = 0;
        for (int mask : masks) {
            result |= mask;
        }
        return result;
    }

    /**
     * True when any mask bit is set: 5 and mask 3 share bit 1.
     */
    public static boolean hasModifier(int modifier, int mask) {
        return (modifier & mask) != 0;
    }

    public static int addModifier(int modifier, int plus) {
        modifier = modifier | plus;
        return modifier;
    }

    public static int removeModifier(int modifier, int flag) {
        modifier = modifier & ~flag;
        return modifier;
    }

    public static int toggleModifier(int modifier, int flag) {
        modifier = modifier ^ flag;
        return modifier;
    }

}
