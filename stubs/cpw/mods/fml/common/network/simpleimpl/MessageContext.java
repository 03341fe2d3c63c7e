// Stand-in for FML: the side a message arrived on.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayerMP;

public class MessageContext {
	public final Side side;
	public final EntityPlayerMP player;

	public MessageContext(Side side, EntityPlayerMP player) {
		this.side = side;
		this.player = player;
	}
}
