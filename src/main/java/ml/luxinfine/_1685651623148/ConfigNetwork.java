/*
 * Opens the LuxinfineConfig network channel and registers its two client-side messages when the
 * class is first initialised.
 */
package ml.luxinfine._1685651623148;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public final class ConfigNetwork {

    public static final SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.newSimpleChannel("LuxinfineConfig");

    static {
        // Discriminators 0 and 1 tell the two message types apart, so each must stay unique on the
        // channel and the same on both ends.
        channel.registerMessage(ConfigSyncMessage.ConfigSyncHandler.class, ConfigSyncMessage.class, 0, Side.CLIENT);
        channel.registerMessage(ConfigValuesMessage.Handler.class, ConfigValuesMessage.class, 1, Side.CLIENT);
    }
}
