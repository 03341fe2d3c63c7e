// Stand-in for FML: the InitializationEvent fired on @Mod.EventHandler methods.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent extends FMLStateEvent {
}
