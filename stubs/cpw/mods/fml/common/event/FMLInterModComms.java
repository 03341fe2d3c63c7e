// Stand-in for FML: messages between mods, queued for the receiving mod.
package cpw.mods.fml.common.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

public class FMLInterModComms {
	public static final List<IMCMessage> messages = new ArrayList<>();

	public static final class IMCMessage {
		public final String receiver;
		public final String key;
		public final NBTTagCompound value;

		IMCMessage(String receiver, String key, NBTTagCompound value) {
			this.receiver = receiver;
			this.key = key;
			this.value = value;
		}
	}

	public static boolean sendMessage(String modId, String key, NBTTagCompound value) {
		// No sender is kept here, unlike FML, whose messages name the sending mod.
		return messages.add(new IMCMessage(modId, key, value));
	}
}
