// Stand-in for Minecraft 1.7.10: whoever runs a command and reads its replies.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public interface ICommandSender {
	String getCommandSenderName();

	IChatComponent func_145748_c_();

	void addChatMessage(IChatComponent message);

	boolean canCommandSenderUseCommand(int permissionLevel, String commandName);

	World getEntityWorld();
}
