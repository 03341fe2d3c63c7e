// Stand-in for FML: the context handed to a message handler (its side and player are not kept here).
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayerMP;

public class MessageContext {
	public MessageContext(Side side, EntityPlayerMP player) {
	}
}
