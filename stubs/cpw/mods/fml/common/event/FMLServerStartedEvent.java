// Stand-in for FML: the ServerStartedEvent fired on @Mod.EventHandler methods.
package cpw.mods.fml.common.event;

public class FMLServerStartedEvent extends FMLEvent {
}
