// Stand-in for FML: base of the loading-state events (pre-init, init, post-init).
package cpw.mods.fml.common.event;

public class FMLStateEvent extends FMLEvent {
}
