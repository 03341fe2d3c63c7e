// Stand-in for Forge 1.7.10: a server player with no client, for machines acting as a player.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.FMLCommonHandler;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

/**
 * Unlike Forge's FakePlayer, invulnerability is not overridden here.
 */
public class FakePlayer extends EntityPlayerMP
{
	public FakePlayer(WorldServer world, GameProfile name)
	{
		super(FMLCommonHandler.instance().getMinecraftServerInstance(), world, name, new ItemInWorldManager(world));
	}

	@Override
	public boolean canCommandSenderUseCommand(int level, String command)
	{
		return false;
	}

	@Override
	public void addChatMessage(IChatComponent message)
	{
	}

	@Override
	public void onUpdate()
	{
	}
}
