/*
 * Deprecated server-side language helper that forwards the language lookup for a possibly null
 * command sender to PlayerUtils and exposes a shared ENGLISH string.
 */
package ml.luxinfine.helper.utils;

import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.y;

import net.minecraft.command.ICommandSender;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Deprecated
@Environment(TargetSide.SERVER)
public class LangUtils {

    public static String ENGLISH = y._y;

    public static String getLanguage(@Nullable ICommandSender target) {
        return PlayerUtils.getLanguage(target);
    }

}
