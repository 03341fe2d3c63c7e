// Stand-in for FML: the ServerStoppedEvent fired on @Mod.EventHandler methods.
package cpw.mods.fml.common.event;

public class FMLServerStoppedEvent extends FMLEvent {
}
