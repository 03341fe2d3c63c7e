// Stand-in for FML: base of the lifecycle events fired on @Mod.EventHandler methods.
package cpw.mods.fml.common.event;

public class FMLEvent {
}
