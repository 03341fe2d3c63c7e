/*
 * Registers economy, permission and region providers with IntegrationsRegistry when the matching
 * server plugins are present. Each provider class is loaded through BukkitBridge inside the target
 * plugin and created reflectively, so this class does not link to those plugins' types directly.
 * The economy and permission providers are each tried in their own block, so a failure in one
 * still lets the other register. The region group shares one block, so any failure there skips all
 * of its steps. Failures are logged, never thrown to the caller.
 */
package ml.luxinfine._1685651623148;

import ml.luxinfine.helper.integrations.Economy;
import ml.luxinfine.helper.integrations.Integration;
import ml.luxinfine.helper.integrations.IntegrationsRegistry;
import ml.luxinfine.helper.integrations.Permissions;
import ml.luxinfine.helper.integrations.Regions;
import ml.luxinfine.helper.utils.LogUtils;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public final class IntegrationLoader {

    public static void registerIntegrations() {
        if (BukkitBridge.getPlugin(cigk.z_return) != null) {
            try {
                Object object = BukkitBridge.loadClassInPlugin(cigk.z_return, "ml/luxinfine/_1685651623148/VaultEconomy").newInstance();
                // A no-argument method named by wn.c_short is invoked reflectively, and the
                // provider is registered only when that call returns Boolean.TRUE; any other
                // result skips it without logging.
                if (object.getClass().getMethod(wn.c_short).invoke(object) == Boolean.TRUE){
                    IntegrationsRegistry.registerProvider(Economy.class, cigk.z_return, (Integration) object);
                    LogUtils.info(dw.l_switch);
                }
            } catch (Throwable throwable) {
                LogUtils.severe(throwable, md.instanceof_goto);
            }
            try {
                Object object = BukkitBridge.loadClassInPlugin(cigk.z_return, "ml/luxinfine/_1685651623148/VaultPermissions").newInstance();
                if (object.getClass().getMethod(wn.c_short).invoke(object) == Boolean.TRUE){
                    IntegrationsRegistry.registerProvider(Permissions.class, cigk.z_return, (Integration) object);
                    LogUtils.info(oxq._k);
                }
            } catch (Throwable throwable) {
                LogUtils.severe(throwable, iz.strictfp_abstract);
            }
        }
        if (BukkitBridge.getPlugin(xg.public_g) != null) try {
            //Make sure the required classes can be loaded
            BukkitBridge.loadClassInPlugin(xg.public_g, "ml/luxinfine/_1685651623148/WorldGuardRegion");
            BukkitBridge.loadClassInPlugin(xg.public_g, "ml/luxinfine/_1685651623148/RegionPlayerDomain");
            BukkitBridge.loadClassInPlugin(xg.public_g, "ml/luxinfine/_1685651623148/ChildCuboidRegion");
            BukkitBridge.loadClassInPlugin(xg.public_g, "ml/luxinfine/_1685651623148/ChildPolygonalRegion");

            Integration integration = (Integration) BukkitBridge.loadClassInPlugin(xg.public_g, "ml/luxinfine/_1685651623148/WorldGuardRegions").newInstance();
            IntegrationsRegistry.registerProvider(Regions.class, xg.public_g, integration);

            // Reached only when the region provider was registered without error.
            WorldGuardDisableListener.register();
            LogUtils.info(nne._m);
        } catch (Throwable throwable) {
            LogUtils.severe(throwable, ueg._x);
        }
    }
}
