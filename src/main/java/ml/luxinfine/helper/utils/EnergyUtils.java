/*
 * Converts EU to RF by the configured rate, returning Integer.MAX_VALUE when the product overflows
 * int.
 */
package ml.luxinfine.helper.utils;

import ml.luxinfine.helper.ModConfig;

@Deprecated
public class EnergyUtils {

    public static int getRFFromEU(double eu) {
        // The cast drops the fraction: 2.9 EU counts as 2.
        return multiplyExact((int) eu, getRFFromEU());
    }
    private static int multiplyExact(int x, int y) {
        long r = (long)x * (long)y;
        if ((int)r != r) {
            return Integer.MAX_VALUE;
        }
        return (int)r;
    }

    public static int getRFFromEU() {
        return ModConfig.RFFromEU;
    }

}
