// Stand-in for Minecraft 1.7.10 + Forge: the player list; admits logins, creates, adds and removes players, keeps their saved data, ops and chat broadcast.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.FMLCommonHandler;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.NetHandlerLoginServer;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerLoginEvent;

public class ServerConfigurationManager
{
	private final MinecraftServer mcServer;
	public final List playerEntityList = new ArrayList();
	private final UserListOps ops = new UserListOps(new File("ops.json"));
	private final Map<String, NBTTagCompound> playerData = new HashMap<String, NBTTagCompound>();
	protected int maxPlayers = 20;

	public ServerConfigurationManager(MinecraftServer server)
	{
		this.mcServer = server;
	}

	/**
	 * The handler argument is ignored and no join-game packets are sent, unlike the real method.
	 */
	public void initializeConnectionToPlayer(NetworkManager manager, EntityPlayerMP player, NetHandlerPlayServer handler)
	{
		this.readPlayerDataFromFile(player);
		WorldServer world = this.mcServer.worldServerForDimension(player.dimension);
		player.setWorld(world);
		player.theItemInWorldManager.setWorld(world);
		player.theItemInWorldManager.initializeGameType(world.getWorldInfo().getGameType());
		MinecraftServer.logger.info(player.getCommandSenderName() + "[" + manager.getSocketAddress() + "] logged in with entity id " + player.getEntityId() + " at (" + player.posX + ", " + player.posY + ", " + player.posZ + ")");
		ChatComponentTranslation message = new ChatComponentTranslation("multiplayer.player.joined", player.func_145748_c_());
		message.getChatStyle().setColor(EnumChatFormatting.YELLOW);
		this.sendChatMsg(message);
		this.playerLoggedIn(player);
		this.updateTimeAndWeatherForPlayer(player, world);
		FMLCommonHandler.instance().firePlayerLoggedIn(player);
	}

	public void func_72375_a(EntityPlayerMP player, WorldServer oldWorld)
	{
		// Only the chunk the player stands in is loaded; the real method also registers the player
		// with the world's player manager so nearby chunks are sent.
		player.getServerForPlayer().getChunkFromChunkCoords((int) player.posX >> 4, (int) player.posZ >> 4);
	}

	/**
	 * Saved data lives only in the in-memory map keyed by UUID string, so it is lost on restart;
	 * the real manager reads and writes player files in the world save.
	 */
	public NBTTagCompound readPlayerDataFromFile(EntityPlayerMP player)
	{
		NBTTagCompound tag = this.playerData.get(player.getUniqueID().toString());
		if (tag != null)
			player.readFromNBT(tag);
		return tag;
	}

	protected void writePlayerData(EntityPlayerMP player)
	{
		NBTTagCompound tag = new NBTTagCompound();
		player.writeToNBT(tag);
		this.playerData.put(player.getUniqueID().toString(), tag);
	}

	public void playerLoggedIn(EntityPlayerMP player)
	{
		this.playerEntityList.add(player);
		WorldServer world = this.mcServer.worldServerForDimension(player.dimension);
		world.spawnEntityInWorld(player);
		this.func_72375_a(player, null);
	}

	public void playerLoggedOut(EntityPlayerMP player)
	{
		FMLCommonHandler.instance().firePlayerLoggedOut(player);
		this.writePlayerData(player);
		WorldServer world = player.getServerForPlayer();
		if (player.ridingEntity != null)
			world.removePlayerEntityDangerously(player.ridingEntity);
		world.removeEntity(player);
		world.removePlayerEntityDangerously(player);
		this.playerEntityList.remove(player);
	}

	public String allowUserToConnect(SocketAddress address, GameProfile profile)
	{
		// Only the player count is checked; the real method also refuses banned profiles, banned
		// addresses and players left off an active whitelist.
		return this.playerEntityList.size() >= this.maxPlayers ? "The server is full!" : null;
	}

	// CraftBukkit: the login as Bukkit's plugins see it (PlayerLoginEvent, refused as full where allowUserToConnect refuses); null if refused
	public EntityPlayerMP attemptLogin(NetHandlerLoginServer login, GameProfile profile, String hostname)
	{
		SocketAddress address = login.field_147333_a.getSocketAddress();
		String reason = this.allowUserToConnect(address, profile);
		EntityPlayerMP player = this.createPlayerForUser(profile);
		PlayerLoginEvent event = new PlayerLoginEvent((Player) CraftEntity.getEntity((CraftServer) Bukkit.getServer(), player), hostname, address instanceof InetSocketAddress ? ((InetSocketAddress) address).getAddress() : InetAddress.getLoopbackAddress());
		if (reason != null)
			event.disallow(PlayerLoginEvent.Result.KICK_FULL, reason);
		Bukkit.getPluginManager().callEvent((Event) (Object) event); // passed as Event, so that a plain Forge server, without Bukkit, can load this class
		if (event.getResult() == PlayerLoginEvent.Result.ALLOWED)
			return player;
		login.func_147322_a(event.getKickMessage());
		return null;
	}

	public EntityPlayerMP createPlayerForUser(GameProfile profile)
	{
		for (Object o : new ArrayList(this.playerEntityList))
		{
			EntityPlayerMP player = (EntityPlayerMP) o;
			if (player.getUniqueID().equals(EntityPlayerMP.func_146094_a(profile)))
				player.playerNetServerHandler.kickPlayerFromServer("You logged in from another location");
		}
		WorldServer world = this.mcServer.worldServerForDimension(0);
		return new EntityPlayerMP(this.mcServer, world, profile, new ItemInWorldManager(world));
	}

	public void updateTimeAndWeatherForPlayer(EntityPlayerMP player, WorldServer world)
	{
		// Only the time is sent; the real method also sends the rain state when the world is
		// raining.
		player.playerNetServerHandler.sendPacket(new S03PacketTimeUpdate(world.getTotalWorldTime(), world.getWorldInfo().getWorldTime(), true));
	}

	public void syncPlayerInventory(EntityPlayerMP player)
	{
		player.sendContainerToPlayer(player.inventoryContainer);
	}

	public int getCurrentPlayerCount()
	{
		return this.playerEntityList.size();
	}

	public int getMaxPlayers()
	{
		return this.maxPlayers;
	}

	public String[] getAvailablePlayerDat()
	{
		return this.playerData.keySet().toArray(new String[0]);
	}

	public void func_152605_a(GameProfile profile)
	{
		this.ops.func_152687_a(new UserListOpsEntry(profile, 4));
	}

	public boolean func_152596_g(GameProfile profile)
	{
		return this.ops.func_152692_d(profile);
	}

	public UserListOps func_152603_m()
	{
		return this.ops;
	}

	public void sendPacketToAllPlayers(Packet packet)
	{
		for (Object player : this.playerEntityList)
			((EntityPlayerMP) player).playerNetServerHandler.sendPacket(packet);
	}

	public void sendChatMsg(IChatComponent message)
	{
		this.mcServer.addChatMessage(message);
		this.sendPacketToAllPlayers(new S02PacketChat(message, true));
	}

	public void removeAllPlayers()
	{
		for (Object player : new ArrayList(this.playerEntityList))
			((EntityPlayerMP) player).playerNetServerHandler.kickPlayerFromServer("Server closed");
	}

	public MinecraftServer getServerInstance()
	{
		return this.mcServer;
	}
}
