/*
 * Shared java.util.Random source with helpers for uniform doubles and ints in a range.
 */
package ml.luxinfine.helper.utils;

import java.util.Random;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public class RandomUtils
{
    public static final Random RANDOM = new Random();

    public static double rand(double min, double max)
    {
        // Uniform in [min, max); max itself is never returned.
        return RANDOM.nextDouble() * (max - min) + min;
    }

    public static int rand(int min, int max)
    {
        // Example: min 2, max 5 gives values in [2.0, 5.0), floored to 2, 3 or 4, so max is
        // excluded.
        return (int) Math.floor(RANDOM.nextDouble() * (max - min) + min);
    }

    public static int next(int bound)
    {
        // Returns 0 to bound-1; Random.nextInt throws IllegalArgumentException when bound is zero
        // or negative.
        return RANDOM.nextInt(bound);
    }
}
