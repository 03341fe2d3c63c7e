// Stand-in for Minecraft 1.7.10: the player of this client; chat it receives is kept.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayer
{
	public final List<IChatComponent> receivedChat = new ArrayList<IChatComponent>();

	public EntityClientPlayerMP(World world, GameProfile profile)
	{
		super(world, profile);
	}

	@Override
	public void addChatMessage(IChatComponent message)
	{
		// Messages are only stored here, not shown in the chat GUI as in Minecraft.
		this.receivedChat.add(message);
	}

	@Override
	public boolean canCommandSenderUseCommand(int level, String command)
	{
		return level <= 0;
	}
}
