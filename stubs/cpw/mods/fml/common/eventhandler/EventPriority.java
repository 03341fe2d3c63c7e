// Stand-in for FML's event bus: listener order, highest first.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority {
	HIGHEST, NORMAL, LOWEST
}
