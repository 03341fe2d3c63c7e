// Stand-in for FML: the pre-init event with the annotation table and the config directory.
package cpw.mods.fml.common.event;

import java.io.File;

import cpw.mods.fml.common.discovery.ASMDataTable;

public class FMLPreInitializationEvent extends FMLStateEvent {
	private final ASMDataTable asmData;
	private final File configDir;

	public FMLPreInitializationEvent(ASMDataTable asmData, File configDir) {
		this.asmData = asmData;
		this.configDir = configDir;
	}

	public ASMDataTable getAsmData() {
		return asmData;
	}

	public File getModConfigurationDirectory() {
		return configDir;
	}
}
