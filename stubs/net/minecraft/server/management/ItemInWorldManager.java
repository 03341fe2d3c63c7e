// Stand-in for Minecraft 1.7.10 + Forge: a player's game mode in its world, block reach, a right-click on a block (posting PlayerInteractEvent first) with the use of an item on it, and the breaking of a block.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

public class ItemInWorldManager
{
	private double blockReachDistance = 5.0D;
	public World theWorld;
	public EntityPlayerMP thisPlayerMP;
	private WorldSettings.GameType gameType = WorldSettings.GameType.NOT_SET;

	public ItemInWorldManager(World world)
	{
		this.theWorld = world;
	}

	public void setGameType(WorldSettings.GameType type)
	{
		this.gameType = type;
		this.thisPlayerMP.capabilities.isCreativeMode = type == WorldSettings.GameType.CREATIVE;
	}

	public WorldSettings.GameType getGameType()
	{
		return this.gameType;
	}

	public boolean isCreative()
	{
		return this.gameType.isCreative();
	}

	public void initializeGameType(WorldSettings.GameType type)
	{
		if (this.gameType == WorldSettings.GameType.NOT_SET)
			this.gameType = type;
		this.setGameType(this.gameType);
	}

	public void setWorld(WorldServer world)
	{
		this.theWorld = world;
	}

	public boolean activateBlockOrUseItem(EntityPlayer player, World world, ItemStack stack, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, x, y, z, side, world)))
			return false;
		// The clicked block is never activated; the real method calls the block's onBlockActivated
		// before falling back to using the item.
		return stack != null && stack.tryPlaceItemIntoWorld(player, world, x, y, z, side, hitX, hitY, hitZ);
	}

	public boolean tryHarvestBlock(int x, int y, int z)
	{
		Block block = this.theWorld.getBlock(x, y, z);
		int meta = this.theWorld.getBlockMetadata(x, y, z);
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(x, y, z, this.theWorld, block, meta, this.thisPlayerMP)))
			return false;
		// Drops come whenever the player is not creative; Forge's real method also requires the
		// player to be able to harvest the block.
		boolean harvest = !this.isCreative();
		boolean removed = block.removedByPlayer(this.theWorld, this.thisPlayerMP, x, y, z, harvest);
		if (removed)
			block.onBlockDestroyedByPlayer(this.theWorld, x, y, z, meta);
		if (removed && harvest)
			block.harvestBlock(this.theWorld, this.thisPlayerMP, x, y, z, meta);
		return removed;
	}

	public double getBlockReachDistance()
	{
		return this.blockReachDistance;
	}
}
