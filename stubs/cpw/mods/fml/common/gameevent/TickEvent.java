// Stand-in for FML: tick events fired on the FML bus at the start and end of each tick.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayer;

public class TickEvent extends Event {
	public enum Phase { START, END }

	public final Phase phase;

	public TickEvent(Side side, Phase phase) {
		this.phase = phase;
	}

	public static class ServerTickEvent extends TickEvent {
		public ServerTickEvent(Phase phase) {
			super(Side.SERVER, phase);
		}
	}

	public static class PlayerTickEvent extends TickEvent {
		public final EntityPlayer player;

		public PlayerTickEvent(Phase phase, EntityPlayer player) {
			super(Side.SERVER, phase);
			this.player = player;
		}
	}
}
