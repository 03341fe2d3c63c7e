// Stand-in for Minecraft 1.7.10: the vanilla block instances, looked up in the block registry.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDynamicLiquid;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.BlockStaticLiquid;

public class Blocks
{
	public static final Block air = (Block) Block.blockRegistry.getObject("air");
	public static final Block stone = (Block) Block.blockRegistry.getObject("stone");
	public static final BlockDynamicLiquid flowing_water = (BlockDynamicLiquid) Block.blockRegistry.getObject("flowing_water");
	public static final BlockStaticLiquid water = (BlockStaticLiquid) Block.blockRegistry.getObject("water");
	public static final BlockDynamicLiquid flowing_lava = (BlockDynamicLiquid) Block.blockRegistry.getObject("flowing_lava");
	public static final BlockStaticLiquid lava = (BlockStaticLiquid) Block.blockRegistry.getObject("lava");
	public static final Block dispenser = (Block) Block.blockRegistry.getObject("dispenser");
	public static final BlockFire fire = (BlockFire) Block.blockRegistry.getObject("fire");
	public static final BlockPistonBase piston = (BlockPistonBase) Block.blockRegistry.getObject("piston");
	public static final Block snow_layer = (Block) Block.blockRegistry.getObject("snow_layer");
	public static final Block dropper = (Block) Block.blockRegistry.getObject("dropper");
}
