/*
 * Abstract base for container blocks that take a facing from the placer, drop their inventory when
 * broken and keep their tile entity until harvesting ends. The facing lives in an IRotatableTile
 * as a ForgeDirection ordinal, and subclasses opt in through getRotationType. removedByPlayer and
 * harvestBlock work as a pair: removal is delayed during harvest, so the tile still exists while
 * drops are built, and harvestBlock clears the block afterwards.
 */
package ml.luxinfine.helper.blocks;

import java.util.ArrayList;

import ml.luxinfine.helper.utils.ItemUtils;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

public abstract class BlockMachineBase extends BlockContainer
{
    /**
     * Every subclass gets hardness 2.0 and the metal step sound; the no-arg constructor uses iron.
     */
    public BlockMachineBase(Material material)
    {
        super(material);
        this.setHardness(2.0F);
        this.setStepSound(soundTypeMetal);
    }

    public BlockMachineBase()
    {
        this(Material.iron);
    }

    /**
     * FULL_ROTATE checks pitch first: looking down by 65 degrees or more gives UP, and looking up
     * by 65 or more gives DOWN. Otherwise, and always for YAW_ROTATE, yaw picks a horizontal side.
     */
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack stack)
    {
        if (entityLiving != null && getRotationType() != RotateType.NO_ROTATE)
        {
            int pitch = Math.round(entityLiving.rotationPitch);
            if (getRotationType() == RotateType.FULL_ROTATE)
            {
                if (pitch >= 65)
                {
                    setTileRotation(world, x, y, z, ForgeDirection.UP.ordinal());
                    return;
                }
                if (pitch <= -65)
                {
                    setTileRotation(world, x, y, z, ForgeDirection.DOWN.ordinal());
                    return;
                }
            }
            // Yaw is split into quarter-turns centred on multiples of 90, and &3 folds negatives:
            // yaw 100 gives floor(1.61)=1, EAST; yaw -90 gives floor(-0.5)=-1, and -1&3=3, WEST.
            int yaw = MathHelper.floor_double(entityLiving.rotationYaw * 4.0F / 360.0F + 0.5) & 3;
            switch (yaw)
            {
                case 0:
                    setTileRotation(world, x, y, z, ForgeDirection.NORTH.ordinal());
                    break;
                case 1:
                    setTileRotation(world, x, y, z, ForgeDirection.EAST.ordinal());
                    break;
                case 2:
                    setTileRotation(world, x, y, z, ForgeDirection.SOUTH.ordinal());
                    break;
                case 3:
                    setTileRotation(world, x, y, z, ForgeDirection.WEST.ordinal());
            }
        }
    }

    /**
     * The default opts out of placement rotation; subclasses override it to return YAW_ROTATE or
     * FULL_ROTATE.
     */
    protected RotateType getRotationType()
    {
        return RotateType.NO_ROTATE;
    }

    @Environment(TargetSide.SERVER)
    public boolean canCreatureSpawn(EnumCreatureType type, IBlockAccess world, int x, int y, int z)
    {
        return false;
    }

    @Override
    @Environment(TargetSide.SERVER)
    public void breakBlock(World world, int x, int y, int z, Block block, int meta)
    {
        // Items drop before super.breakBlock removes the tile entity, while the inventory can
        // still be read.
        dropInventory(world, x, y, z);
        super.breakBlock(world, x, y, z, block, meta);
    }

    @Environment(TargetSide.SERVER)
    public void dropInventory(World world, int x, int y, int z)
    {
        TileEntity tileEntity = world.getTileEntity(x, y, z);
        if (tileEntity instanceof IInventory)
        {
            IInventory inventory = (IInventory) tileEntity;
            for (int i = 0; i < inventory.getSizeInventory(); i++)
            {
                ItemUtils.dropItem(inventory.getStackInSlot(i), world, x, y, z);
                // Each slot is emptied after dropping, so a repeat call finds nothing to drop
                // again.
                inventory.setInventorySlotContents(i, null);
            }
        }
    }

    @Override
    @Environment(TargetSide.SERVER)
    public final boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest)
    {
        // With willHarvest this returns true without removing the block, so the tile survives
        // until harvestBlock has built the drops and then sets air.
        return willHarvest || super.removedByPlayer(world, player, x, y, z, false);
    }

    @Override
    @Environment(TargetSide.SERVER)
    public final void harvestBlock(World world, EntityPlayer player, int x, int y, int z, int meta)
    {
        super.harvestBlock(world, player, x, y, z, meta);
        world.setBlockToAir(x, y, z);
    }

    public void setTileRotation(World world, int x, int y, int z, int rotation)
    {
        TileEntity machineTile = world.getTileEntity(x, y, z);
        // Tiles reporting no rotation support are left unchanged.
        if (machineTile instanceof IRotatableTile && ((IRotatableTile) machineTile).supportedRotation())
            ((IRotatableTile) machineTile).setRotation(rotation);
    }

    public int getTileRotation(IBlockAccess blockAccess, int x, int y, int z)
    {
        // Falls back to 0, the DOWN ordinal, when no rotatable tile is present; supportedRotation
        // is not consulted.
        return blockAccess.getTileEntity(x, y, z) instanceof IRotatableTile ? ((IRotatableTile) blockAccess.getTileEntity(x, y, z)).getRotation() : 0;
    }

    @Environment(TargetSide.SERVER)
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune)
    {
        // At most one stack, whatever getDropItem returns, or none for null; the default ignores
        // fortune.
        ArrayList<ItemStack> drop = new ArrayList<>();
        ItemStack dropItem = this.getDropItem(world, x, y, z, metadata, fortune);
        if (dropItem != null)
            drop.add(dropItem);
        return drop;
    }

    @Environment(TargetSide.SERVER)
    public ItemStack getDropItem(World world, int x, int y, int z, int metadata, int fortune)
    {
        return new ItemStack(this, 1, metadata);
    }

    /**
     * Turns the stored facing around the axis with ForgeDirection.getRotation; true only for a
     * known axis and a tile that supports rotation.
     */
    @Environment(TargetSide.SERVER)
    public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis)
    {
        if (axis != ForgeDirection.UNKNOWN)
        {
            TileEntity machineTile = world.getTileEntity(x, y, z);
            if (machineTile instanceof IRotatableTile)
            {
                IRotatableTile rotatableTile = (IRotatableTile) machineTile;
                if (rotatableTile.supportedRotation())
                {
                    ForgeDirection direction = ForgeDirection.getOrientation(rotatableTile.getRotation());
                    direction = direction.getRotation(axis);
                    rotatableTile.setRotation(direction.ordinal());
                    return true;
                }
            }
        }
        return false;
    }

    public enum RotateType
    {
        NO_ROTATE, YAW_ROTATE, FULL_ROTATE
    }
}
