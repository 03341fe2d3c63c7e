// Stand-in for Minecraft 1.7.10: runs commands by name.
package net.minecraft.command;

import java.util.List;
import java.util.Map;

public interface ICommandManager {
	int executeCommand(ICommandSender sender, String command);

	List getPossibleCommands(ICommandSender sender, String input);

	Map getCommands();
}
