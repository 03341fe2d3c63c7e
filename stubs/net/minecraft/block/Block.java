// Stand-in for Minecraft 1.7.10 + Forge: a block type (material, hardness, drops, tile entity, neighbour and tick hooks) and the block registry.
package net.minecraft.block;

import cpw.mods.fml.common.registry.RegistryDelegate;
import java.util.ArrayList;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class Block
{
	public static final RegistryNamespaced blockRegistry = new RegistryNamespaced();
	public static final Block.SoundType soundTypeMetal = new Block.SoundType("stone", 1.0F, 1.5F);
	public final RegistryDelegate<Block> delegate = new RegistryDelegate<Block>()
	{
		@Override
		public String name()
		{
			return blockRegistry.getNameForObject(Block.this);
		}
	};
	protected float blockHardness;
	protected float blockResistance;
	protected boolean isBlockContainer;
	protected final Material blockMaterial;
	private String unlocalizedName;

	protected Block(Material material)
	{
		this.blockMaterial = material;
		this.isBlockContainer = this instanceof ITileEntityProvider;
	}

	public static int getIdFromBlock(Block block)
	{
		return blockRegistry.getIDForObject(block);
	}

	public static Block getBlockById(int id)
	{
		Block block = (Block) blockRegistry.getObjectById(id);
		return block == null ? Blocks.air : block;
	}

	public Material getMaterial()
	{
		return this.blockMaterial;
	}

	/**
	 * The sound is ignored here; Minecraft stores it as stepSound.
	 */
	public Block setStepSound(Block.SoundType sound)
	{
		return this;
	}

	public Block setHardness(float hardness)
	{
		this.blockHardness = hardness;
		if (this.blockResistance < hardness * 5.0F)
			this.blockResistance = hardness * 5.0F;
		return this;
	}

	public Block setResistance(float resistance)
	{
		this.blockResistance = resistance * 3.0F;
		return this;
	}

	public Block setBlockName(String name)
	{
		this.unlocalizedName = name;
		return this;
	}

	public String getUnlocalizedName()
	{
		return "tile." + this.unlocalizedName;
	}

	public String getLocalizedName()
	{
		return StatCollector.translateToLocal(this.getUnlocalizedName() + ".name");
	}

	public boolean canPlaceBlockAt(World world, int x, int y, int z)
	{
		return world.getBlock(x, y, z).blockMaterial.isReplaceable();
	}

	public void updateTick(World world, int x, int y, int z, Random random)
	{
	}

	public void onBlockDestroyedByPlayer(World world, int x, int y, int z, int meta)
	{
	}

	public void onNeighborBlockChange(World world, int x, int y, int z, Block neighbor)
	{
	}

	public void onBlockAdded(World world, int x, int y, int z)
	{
	}

	public void breakBlock(World world, int x, int y, int z, Block block, int meta)
	{
		if (this.hasTileEntity(meta) && !(this instanceof BlockContainer))
			world.removeTileEntity(x, y, z);
	}

	public void onBlockPreDestroy(World world, int x, int y, int z, int meta)
	{
	}

	public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity)
	{
	}

	public void onFallenUpon(World world, int x, int y, int z, Entity entity, float fallDistance)
	{
	}

	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
	}

	public int isProvidingWeakPower(IBlockAccess world, int x, int y, int z, int side)
	{
		return 0;
	}

	public boolean hasComparatorInputOverride()
	{
		return false;
	}

	public int getMobilityFlag()
	{
		return this.blockMaterial.getMaterialMobility();
	}

	public Item getItemDropped(int meta, Random random, int fortune)
	{
		return Item.getItemFromBlock(this);
	}

	public int quantityDropped(int meta, int fortune, Random random)
	{
		return 1;
	}

	public int damageDropped(int meta)
	{
		return 0;
	}

	/**
	 * This drops with fortune 0 only. Minecraft also counts the stat, adds exhaustion, honours
	 * silk touch and reads fortune from the player.
	 */
	public void harvestBlock(World world, EntityPlayer player, int x, int y, int z, int meta)
	{
		this.dropBlockAsItem(world, x, y, z, meta, 0);
	}

	public final void dropBlockAsItem(World world, int x, int y, int z, int meta, int fortune)
	{
		this.dropBlockAsItemWithChance(world, x, y, z, meta, 1.0F, fortune);
	}

	public void dropBlockAsItemWithChance(World world, int x, int y, int z, int meta, float chance, int fortune)
	{
		// No HarvestDropsEvent is fired here, unlike Forge, whose listeners may change the drops
		// and the chance.
		if (world.isRemote)
			return;
		for (ItemStack stack : this.getDrops(world, x, y, z, meta, fortune))
			if (world.rand.nextFloat() <= chance)
				this.dropBlockAsItem(world, x, y, z, stack);
	}

	protected void dropBlockAsItem(World world, int x, int y, int z, ItemStack stack)
	{
		// Drops land at the exact centre, and the doTileDrops game rule is not checked. Minecraft
		// places each drop at 0.15 to 0.85 of the block on every axis.
		if (!world.isRemote)
		{
			EntityItem item = new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack);
			item.delayBeforeCanPickup = 10;
			world.spawnEntityInWorld(item);
		}
	}

	public float getExplosionResistance(Entity exploder)
	{
		return this.blockResistance / 5.0F;
	}

	public void onBlockExploded(World world, int x, int y, int z, Explosion explosion)
	{
		world.setBlockToAir(x, y, z);
	}

	public boolean isAir(IBlockAccess world, int x, int y, int z)
	{
		return this.getMaterial() == Material.air;
	}

	public boolean hasTileEntity(int meta)
	{
		return this.isBlockContainer;
	}

	public TileEntity createTileEntity(World world, int meta)
	{
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).createNewTileEntity(world, meta) : null;
	}

	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest)
	{
		return world.setBlockToAir(x, y, z);
	}

	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		int count = this.quantityDropped(meta, fortune, world.rand);
		for (int i = 0; i < count; i++)
		{
			Item item = this.getItemDropped(meta, world.rand, fortune);
			if (item != null)
				drops.add(new ItemStack(item, 1, this.damageDropped(meta)));
		}
		return drops;
	}

	public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis)
	{
		// This always returns false here, unlike Forge, which rotates many vanilla blocks through
		// its rotation helper.
		return false;
	}

	public int getFlammability(IBlockAccess world, int x, int y, int z, ForgeDirection face)
	{
		// Any burnable material gives 20 here (and spread 5 below). Forge reads both from the fire
		// block's per-block table, where unlisted blocks give 0.
		return this == Blocks.tnt ? 100 : this.blockMaterial.getCanBurn() ? 20 : 0;
	}

	public int getFireSpreadSpeed(IBlockAccess world, int x, int y, int z, ForgeDirection face)
	{
		return this == Blocks.tnt ? 15 : this.blockMaterial.getCanBurn() ? 5 : 0;
	}

	public boolean canEntityDestroy(IBlockAccess world, int x, int y, int z, Entity entity)
	{
		return true;
	}

	public void onNeighborChange(IBlockAccess world, int x, int y, int z, int tileX, int tileY, int tileZ)
	{
	}

	@Override
	public String toString()
	{
		// Minecraft's Block has no such override; here a registered block prints its registry
		// name.
		String name = blockRegistry.getNameForObject(this);
		return name == null ? super.toString() : name;
	}

	private static void registerBlocks()
	{
		// Only these blocks are registered, unlike Minecraft, which registers every vanilla block.
		blockRegistry.addObject(0, "air", new BlockAir().setBlockName("air"));
		blockRegistry.addObject(1, "stone", new Block(Material.rock).setHardness(1.5F).setResistance(10.0F).setBlockName("stone"));
		blockRegistry.addObject(8, "flowing_water", new BlockDynamicLiquid(Material.water).setHardness(100.0F).setBlockName("water"));
		blockRegistry.addObject(9, "water", new BlockStaticLiquid(Material.water).setHardness(100.0F).setBlockName("water"));
		blockRegistry.addObject(10, "flowing_lava", new BlockDynamicLiquid(Material.lava).setHardness(100.0F).setBlockName("lava"));
		blockRegistry.addObject(11, "lava", new BlockStaticLiquid(Material.lava).setHardness(100.0F).setBlockName("lava"));
		blockRegistry.addObject(23, "dispenser", new BlockDispenser().setHardness(3.5F).setBlockName("dispenser"));
		blockRegistry.addObject(3, "dirt", new Block(Material.ground).setHardness(0.5F).setBlockName("dirt"));
		blockRegistry.addObject(29, "sticky_piston", new BlockPistonBase(true).setBlockName("pistonStickyBase"));
		blockRegistry.addObject(34, "piston_head", new Block(Material.piston).setBlockName("pistonHead"));
		blockRegistry.addObject(60, "farmland", new BlockFarmland().setHardness(0.6F).setBlockName("farmland"));
		blockRegistry.addObject(70, "stone_pressure_plate", new BlockPressurePlate(Material.rock).setHardness(0.5F).setBlockName("pressurePlate"));
		blockRegistry.addObject(132, "tripwire", new BlockTripWire().setBlockName("tripWire"));
		blockRegistry.addObject(80, "snow", new Block(Material.craftedSnow).setHardness(0.2F).setBlockName("snow"));
		blockRegistry.addObject(86, "pumpkin", new BlockPumpkin().setHardness(1.0F).setBlockName("pumpkin"));
		blockRegistry.addObject(88, "soul_sand", new Block(Material.ground).setHardness(0.5F).setBlockName("hellsand"));
		blockRegistry.addObject(144, "skull", new BlockSkull().setHardness(1.0F).setBlockName("skull"));
		blockRegistry.addObject(5, "planks", new Block(Material.wood).setHardness(2.0F).setBlockName("wood"));
		blockRegistry.addObject(46, "tnt", new BlockTNT().setHardness(0.0F).setBlockName("tnt"));
		blockRegistry.addObject(152, "redstone_block", new BlockCompressedPowered().setHardness(5.0F).setBlockName("blockRedstone"));
		blockRegistry.addObject(51, "fire", new BlockFire().setHardness(0.0F).setBlockName("fire"));
		blockRegistry.addObject(33, "piston", new BlockPistonBase(false).setBlockName("pistonBase"));
		blockRegistry.addObject(78, "snow_layer", new BlockSnow().setHardness(0.1F).setBlockName("snow"));
		blockRegistry.addObject(158, "dropper", new BlockDropper().setHardness(3.5F).setBlockName("dropper"));
	}

	static
	{
		registerBlocks();
	}

	public static class SoundType
	{
		/**
		 * The arguments are dropped here; Minecraft's SoundType stores them.
		 */
		public SoundType(String name, float volume, float frequency)
		{
		}
	}
}
