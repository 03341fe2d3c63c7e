// Stand-in for FML: the PostInitializationEvent fired on @Mod.EventHandler methods.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent extends FMLStateEvent {
}
