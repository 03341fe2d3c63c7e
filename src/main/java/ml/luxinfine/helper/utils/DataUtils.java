/*
 * Splits seconds into hours, minutes and seconds, then formats the three numbers with a shared
 * pattern.
 */
package ml.luxinfine.helper.utils;

import javax.annotation.Nonnull;

import ml.luxinfine._1685651623148.gs;

public class DataUtils {
    public static @Nonnull String formatTime(int totalSec) {
        // Negatives clamp to 0; 3725 gives 1, 2, 5.
        totalSec = Math.max(totalSec, 0);
        final int hours = totalSec / 3600;
        final int minutes = (totalSec % 3600) / 60;
        final int seconds = totalSec % 60;
        return String.format(gs.q_for, hours, minutes, seconds);
    }
}
