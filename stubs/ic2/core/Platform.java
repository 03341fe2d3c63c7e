// Stand-in for IC2: tells whether this side runs the game logic (not the client).
package ic2.core;

import cpw.mods.fml.common.FMLCommonHandler;

public class Platform {
	public boolean isSimulating() {
		return !FMLCommonHandler.instance().getSide().isClient();
	}
}
