// Stand-in for Mojang's launchwrapper: a transformer of class bytes.
package net.minecraft.launchwrapper;

public interface IClassTransformer {
	byte[] transform(String name, String transformedName, byte[] basicClass);
}
