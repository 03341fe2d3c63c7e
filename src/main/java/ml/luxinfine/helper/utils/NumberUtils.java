/*
 * Number helpers: lenient parsing into Optional, inclusive range checks, bar-style scaling, and
 * min, max and clamp for double and float. One shared DecimalFormat, set up in the static block,
 * prints numbers with dots for grouping and a comma for decimals.
 */
package ml.luxinfine.helper.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Optional;

import ml.luxinfine._1685651623148.cmto;

public class NumberUtils
{
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("###,###.##");
    static {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        DECIMAL_FORMAT.setDecimalFormatSymbols(symbols);
    }

    public static boolean isNumber(String s)
    {
        return s.matches(cmto._i);
    }

    public static Optional<Double> toDouble(Object o)
    {
        try {
            // Any non-Double value is parsed from its toString. A null argument throws inside the
            // try, so it also yields empty.
            return Optional.of(o instanceof Double ? (double)o : Double.parseDouble(o.toString()));
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    public static Optional<Integer> toInt(Object o)
    {
        try {
            // Parsing is strict. For example, the Double 2.0 becomes "2.0", fails Integer.parseInt
            // and gives empty.
            return Optional.of(o instanceof Integer ? (int) o : Integer.parseInt(o.toString()));
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    public static Optional<Long> toLong(Object o) {
        try {
            return Optional.of(o instanceof Long ? (long) o : Long.parseLong(o.toString()));
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    public static Optional<Float> toFloat(Object o) {
        try {
            return Optional.of(o instanceof Float ? (float) o : Float.parseFloat(o.toString()));
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    public static boolean inRange(int checkNumber, int lowerBound, int upperBound)
    {
        return lowerBound <= checkNumber && checkNumber <= upperBound;
    }

    public static int calcScale(double maxValue, double currentValue, int scale)
    {
        // The result is the filled part of scale. For example, max 100, current 37 and scale 50
        // give (int)(50*0.37) = 18. A current value above the maximum is capped at scale, and a
        // non-positive input gives 0.
        return currentValue > 0.0 && maxValue > 0.0
            ? Math.min(Math.max((int)((float)scale * (currentValue / maxValue)), 0), scale) : 0;
    }

    public static String formatInt(int value)
    {
        return DECIMAL_FORMAT.format(value);
    }

    public static String formatDouble(double value)
    {
        return DECIMAL_FORMAT.format(value);
    }

    public static double max(double a, double b)
    {
        // If either argument is NaN the comparison is false, so b is returned; for min, a NaN in
        // either argument likewise returns b.
        return a > b ? a : b;
    }

    public static double min(double a, double b)
    {
        return a < b ? a : b;
    }

    public static double clamp(double val, double min, double max)
    {
        return val < min ? min : (val > max ? max : val);
    }

    public static float max(float a, float b)
    {
        return a > b ? a : b;
    }

    public static float min(float a, float b)
    {
        return a < b ? a : b;
    }

    public static float clamp(float val, float min, float max)
    {
        return val < min ? min : (val > max ? max : val);
    }
}
