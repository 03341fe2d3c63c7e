package ml.luxinfine._1685651623148;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public final class gmh {

    public static final SimpleNetworkWrapper _g = NetworkRegistry.INSTANCE.newSimpleChannel("LuxinfineConfig");

    static {
        _g.registerMessage(ConfigSyncMessage.ConfigSyncHandler.class, ConfigSyncMessage.class, 0, Side.CLIENT);
        _g.registerMessage(g.Handler.class, g.class, 1, Side.CLIENT);
    }
}
