/*
 * Names the EU and RF energy units and records, once at class load, whether the CoFH RF API and
 * IC2 are present. It converts between the units using ModConfig.RFFromEU as the number of RF per
 * EU.
 */
package ml.luxinfine.helper.utils.objects;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModAPIManager;

import ml.luxinfine.helper.ModConfig;

import net.minecraft.util.MathHelper;

public enum EnergyType
{
    EU, RF;

    public static final boolean hasRF = ModAPIManager.INSTANCE.hasAPI("CoFHAPI");
    public static final boolean hasEU = Loader.isModLoaded("IC2");

    @Deprecated
    public static boolean hasRF()
    {
        return hasRF;
    }

    @Deprecated
    public static boolean hasEU()
    {
        return hasEU;
    }

    public static int EUToRF(double eu, boolean floor)
    {
        eu *= ModConfig.RFFromEU;
        // Clamps to the int range, then rounds in the chosen direction; with a ratio of 4, 0.625
        // EU is 2.5 RF, which gives 2 when floored and 3 otherwise.
        return eu > Integer.MAX_VALUE ? Integer.MAX_VALUE : eu < Integer.MIN_VALUE ? Integer.MIN_VALUE : floor ? MathHelper.floor_double(eu) : MathHelper.ceiling_double_int(eu);
    }

    public static double RFToEU(int rf)
    {
        return (double) rf / ModConfig.RFFromEU;
    }
}
