// Stand-in for Forge 1.7.10: block events (a player breaking a block, placing one or several).
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;

public class BlockEvent extends Event
{
	public final int x;
	public final int y;
	public final int z;
	public final World world;

	/**
	 * Block and meta are dropped in this stub; Forge keeps them in the block and blockMetadata
	 * fields.
	 */
	public BlockEvent(int x, int y, int z, World world, Block block, int meta)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.world = world;
	}

	@Cancelable
	public static class BreakEvent extends BlockEvent
	{
		private final EntityPlayer player;

		public BreakEvent(int x, int y, int z, World world, Block block, int meta, EntityPlayer player)
		{
			super(x, y, z, world, block, meta);
			this.player = player;
		}

		public EntityPlayer getPlayer()
		{
			return this.player;
		}
	}

	@Cancelable
	public static class PlaceEvent extends BlockEvent
	{
		public final EntityPlayer player;

		public PlaceEvent(BlockSnapshot blockSnapshot, Block placedAgainst, EntityPlayer player)
		{
			super(blockSnapshot.x, blockSnapshot.y, blockSnapshot.z, blockSnapshot.world, blockSnapshot.getCurrentBlock(), blockSnapshot.world.getBlockMetadata(blockSnapshot.x, blockSnapshot.y, blockSnapshot.z));
			this.player = player;
		}
	}

	@Cancelable
	public static class MultiPlaceEvent extends PlaceEvent
	{
		/**
		 * Only the first snapshot is kept here; Forge's MultiPlaceEvent also exposes the whole
		 * list.
		 */
		public MultiPlaceEvent(List<BlockSnapshot> blockSnapshots, Block placedAgainst, EntityPlayer player)
		{
			super(blockSnapshots.get(0), placedAgainst, player);
		}
	}
}
