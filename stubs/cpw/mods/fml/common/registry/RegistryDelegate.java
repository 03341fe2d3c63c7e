// Stand-in for FML: a delegate naming a registered block or item.
package cpw.mods.fml.common.registry;

public interface RegistryDelegate<T> {
	String name();
}
