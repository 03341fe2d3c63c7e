// Stand-in for Minecraft 1.7.10: a player on the server; talks to its client through its net handler and listens to its open container.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.List;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.play.client.C15PacketClientSettings;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S2FPacketSetSlot;
import net.minecraft.network.play.server.S30PacketWindowItems;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer implements ICrafting
{
	public NetHandlerPlayServer playerNetServerHandler;
	public final MinecraftServer mcServer;
	public final ItemInWorldManager theItemInWorldManager;
	public float lastHealth = -1.0E8F;
	public int lastFoodLevel = -99999999;
	public int lastExperience = -99999999;
	public boolean isChangingQuantityOnly;
	private String translator = "en_US";
	private EntityPlayer.EnumChatVisibility chatVisibility = EntityPlayer.EnumChatVisibility.FULL;

	public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile, ItemInWorldManager manager)
	{
		super(world, profile);
		manager.thisPlayerMP = this;
		this.theItemInWorldManager = manager;
		this.mcServer = server;
		this.yOffset = 0.0F;
	}

	@Override
	public void addChatMessage(IChatComponent message)
	{
		this.playerNetServerHandler.sendPacket(new S02PacketChat(message));
	}

	@Override
	public boolean canCommandSenderUseCommand(int level, String command)
	{
		if ("tell".equals(command) || "help".equals(command) || "me".equals(command))
			return true;
		// The level argument is ignored: a player passing func_152596_g may use any command,
		// whereas Minecraft also needs the server's op permission level to be at least level.
		return this.mcServer.getConfigurationManager().func_152596_g(this.getGameProfile());
	}

	public WorldServer getServerForPlayer()
	{
		return (WorldServer) this.worldObj;
	}

	@Override
	public void onUpdate()
	{
		super.onUpdate();
		this.openContainer.detectAndSendChanges();
	}

	public void sendContainerToPlayer(Container container)
	{
		this.sendContainerAndContentsToPlayer(container, container.getInventory());
	}

	@Override
	public void sendContainerAndContentsToPlayer(Container container, List stacks)
	{
		this.playerNetServerHandler.sendPacket(new S30PacketWindowItems(container.windowId, stacks));
		this.playerNetServerHandler.sendPacket(new S2FPacketSetSlot(-1, -1, this.inventory.getItemStack()));
	}

	@Override
	public void sendSlotContents(Container container, int slot, ItemStack stack)
	{
		if (!this.isChangingQuantityOnly)
			this.playerNetServerHandler.sendPacket(new S2FPacketSetSlot(container.windowId, slot, stack));
	}

	@Override
	public void closeScreen()
	{
		// No close-window packet is sent here, unlike Minecraft, which also tells the client to
		// close the screen.
		this.openContainer.onContainerClosed(this);
		this.openContainer = this.inventoryContainer;
	}

	public void func_147100_a(C15PacketClientSettings packet)
	{
		this.translator = packet.func_149524_c();
		this.chatVisibility = packet.func_149523_e();
	}

	public EntityPlayer.EnumChatVisibility func_147096_v()
	{
		return this.chatVisibility;
	}
}
