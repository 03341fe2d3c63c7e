// Stand-in for FML: the ServerStoppingEvent fired on @Mod.EventHandler methods.
package cpw.mods.fml.common.event;

public class FMLServerStoppingEvent extends FMLEvent {
}
