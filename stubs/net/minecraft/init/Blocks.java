// Stand-in for Minecraft 1.7.10: the vanilla block instances, looked up in the block registry.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDynamicLiquid;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.BlockStaticLiquid;

/**
 * This stub declares only a few blocks; Minecraft's Blocks class has a field for every vanilla
 * block.
 */
public class Blocks
{
	public static final Block air = (Block) Block.blockRegistry.getObject("air");
	public static final Block stone = (Block) Block.blockRegistry.getObject("stone");
	public static final BlockDynamicLiquid flowing_water = (BlockDynamicLiquid) Block.blockRegistry.getObject("flowing_water");
	public static final BlockStaticLiquid water = (BlockStaticLiquid) Block.blockRegistry.getObject("water");
	public static final BlockStaticLiquid lava = (BlockStaticLiquid) Block.blockRegistry.getObject("lava");
	public static final Block dirt = (Block) Block.blockRegistry.getObject("dirt");
	public static final BlockPistonBase sticky_piston = (BlockPistonBase) Block.blockRegistry.getObject("sticky_piston");
	public static final Block piston_head = (Block) Block.blockRegistry.getObject("piston_head");
	public static final Block farmland = (Block) Block.blockRegistry.getObject("farmland");
	public static final Block stone_pressure_plate = (Block) Block.blockRegistry.getObject("stone_pressure_plate");
	public static final Block tripwire = (Block) Block.blockRegistry.getObject("tripwire");
	public static final Block snow = (Block) Block.blockRegistry.getObject("snow");
	public static final Block pumpkin = (Block) Block.blockRegistry.getObject("pumpkin");
	public static final Block soul_sand = (Block) Block.blockRegistry.getObject("soul_sand");
	public static final Block skull = (Block) Block.blockRegistry.getObject("skull");
	public static final Block planks = (Block) Block.blockRegistry.getObject("planks");
	public static final Block tnt = (Block) Block.blockRegistry.getObject("tnt");
	public static final Block redstone_block = (Block) Block.blockRegistry.getObject("redstone_block");
	public static final Block dispenser = (Block) Block.blockRegistry.getObject("dispenser");
	public static final BlockFire fire = (BlockFire) Block.blockRegistry.getObject("fire");
	public static final Block snow_layer = (Block) Block.blockRegistry.getObject("snow_layer");
	public static final Block dropper = (Block) Block.blockRegistry.getObject("dropper");
}
