/*
 * Keeps one energy amount per item stack as a double in the stack's NBT and exposes it through
 * both the CoFH RF container API and the IC2 electric item API. Implementors supply only the
 * capacity and the receive rate; by default the item accepts energy but never gives it out. The RF
 * methods convert between the stored amount and RF through EnergyType, and every conversion goes
 * through getEnergy and setEnergy. IC2 calls are routed to the shared ElectricManager singleton,
 * which casts the stack's item back to EnergyItem. The Optional annotations strip each interface
 * and its methods when the matching mod is absent.
 */
package ml.luxinfine.helper.items;

import cofh.api.energy.IEnergyContainerItem;

import cpw.mods.fml.common.Optional;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.api.item.IElectricItemManager;
import ic2.api.item.ISpecialElectricItem;
import ic2.core.IC2;
import ic2.core.util.Util;

import ml.luxinfine._1685651623148.EnergyNBT;
import ml.luxinfine._1685651623148.EnergyTexts;
import ml.luxinfine.helper.utils.NumberUtils;
import ml.luxinfine.helper.utils.objects.EnergyType;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

@Optional.InterfaceList(value = {
        @Optional.Interface(iface = "ic2.api.item.ISpecialElectricItem", modid = "IC2"),
        @Optional.Interface(iface = "cofh.api.energy.IEnergyContainerItem", modid = "CoFHAPI")
})
public interface EnergyItem extends IEnergyContainerItem, ISpecialElectricItem {

    // A stack with no tag reads as 0, so a freshly created item starts empty.
    default double getEnergy(ItemStack stack) {
        NBTTagCompound compound = stack.getTagCompound();
        return compound == null ? 0 : compound.getDouble(EnergyNBT.ENERGY);
    }

    // Creates the tag on the first write, so callers need not prepare the stack.
    default void setEnergy(ItemStack stack, double energy) {
        NBTTagCompound compound = stack.getTagCompound();
        if (compound == null) stack.setTagCompound(compound = new NBTTagCompound());
        compound.setDouble(EnergyNBT.ENERGY, energy);
    }

    double getMaxEnergy(ItemStack stack);

    // Because this returns false and getMaxExtractPerTick returns 0, both RF extraction and
    // external IC2 discharge yield nothing unless an implementor overrides them.
    default boolean canExtractEnergy(ItemStack stack, EnergyType type) {
        return false;
    }

    default boolean canReceiveEnergy(ItemStack stack, EnergyType type) {
        return true;
    }

    default double getMaxExtractPerTick(ItemStack stack) {
        return 0.0;
    }

    double getMaxReceivePerTick(ItemStack stack);

    // All-or-nothing: with 50 stored, a request for 80 returns false and leaves the stack at 50. A
    // negative amount throws instead of being treated as a gain.
    default boolean useEnergy(ItemStack container, double amount) {
        if (amount < 0) throw new IllegalArgumentException(EnergyTexts.NEGATIVE_AMOUNT + amount);
        double energy = getEnergy(container);
        if (energy >= amount) {
            setEnergy(container, energy - amount);
            return true;
        }
        return false;
    }

    // All-or-nothing: with 90 stored and a capacity of 100, adding 20 returns false and stores
    // nothing, rather than filling up to 100.
    default boolean addEnergy(ItemStack container, double amount) {
        if (amount < 0) throw new IllegalArgumentException(EnergyTexts.NEGATIVE_AMOUNT + amount);
        double energy = getEnergy(container);
        if (energy + amount <= getMaxEnergy(container)) {
            setEnergy(container, energy + amount);
            return true;
        }
        return false;
    }

    @Override
    @Optional.Method(modid = "CoFHAPI")
    default int receiveEnergy(ItemStack container, int maxReceive, boolean simulate) {
        // The whole stack shares one tag, so energy can only be moved when the stack holds exactly
        // one item.
        if (container.stackSize != 1 || !canReceiveEnergy(container, EnergyType.RF)) return 0;
        // The per-tick rate is kept in the internal unit, so it is converted to RF before it caps
        // the caller's offer.
        maxReceive = Math.min(EnergyType.EUToRF(getMaxReceivePerTick(container), false), maxReceive);
        if (maxReceive <= 0) return 0;
        double energy = getEnergy(container);
        double energyToFull = getMaxEnergy(container) - energy;
        if (energyToFull <= 0) return 0;
        // Acceptance is bounded by the free room expressed in RF. The stored value is raised by
        // that RF amount converted back, so the NBT stays in the internal unit.
        int accepted = Math.min(EnergyType.EUToRF(energyToFull, true), maxReceive);
        if (!simulate) setEnergy(container, energy + EnergyType.RFToEU(accepted));
        return accepted;
    }

    @Override
    @Optional.Method(modid = "CoFHAPI")
    default int extractEnergy(ItemStack container, int maxExtract, boolean simulate) {
        if (container.stackSize != 1 || !canExtractEnergy(container, EnergyType.RF)) return 0;
        double energy = getEnergy(container);
        // Checks for an empty item before applying the rate cap, so an empty item reports 0
        // without doing any conversion.
        if (energy <= 0) return 0;
        maxExtract = Math.min(EnergyType.EUToRF(getMaxExtractPerTick(container), false), maxExtract);
        if (maxExtract <= 0) return 0;
        int extracted = Math.min(EnergyType.EUToRF(energy, true), maxExtract);
        if (!simulate) setEnergy(container, energy - EnergyType.RFToEU(extracted));
        return extracted;
    }

    @Override
    @Optional.Method(modid = "CoFHAPI")
    default int getEnergyStored(ItemStack container) {
        // This gives the RF view of the stored amount; the NBT value itself is never held in RF.
        return EnergyType.EUToRF(getEnergy(container), true);
    }

    @Override
    @Optional.Method(modid = "CoFHAPI")
    default int getMaxEnergyStored(ItemStack container) {
        return EnergyType.EUToRF(getMaxEnergy(container), true);
    }

    @Override
    @Optional.Method(modid = "IC2")
    default boolean canProvideEnergy(ItemStack container) {
        return canExtractEnergy(container, EnergyType.EU);
    }

    // The charge lives in NBT rather than in the item type, so the charged and empty forms are the
    // same item.
    @Override
    @Optional.Method(modid = "IC2")
    default Item getChargedItem(ItemStack container) {
        return container.getItem();
    }

    @Override
    @Optional.Method(modid = "IC2")
    default Item getEmptyItem(ItemStack container) {
        return container.getItem();
    }

    @Override
    @Optional.Method(modid = "IC2")
    default double getMaxCharge(ItemStack container) {
        return getMaxEnergy(container);
    }

    @Override
    @Optional.Method(modid = "IC2")
    default double getTransferLimit(ItemStack container) {
        // IC2 asks for one limit covering both directions, so it is derived from both the extract
        // rate and the receive rate.
        return NumberUtils.max(getMaxExtractPerTick(container), getMaxReceivePerTick(container));
    }

    @Override
    @Optional.Method(modid = "IC2")
    default int getTier(ItemStack container) {
        // In charge and discharge a stack is refused when this tier is above the caller's tier, so
        // a fixed 1 lets any caller of tier 1 or higher reach it.
        return 1;
    }

    @Override
    @Optional.Method(modid = "IC2")
    default IElectricItemManager getManager(ItemStack container) {
        return ElectricManager.INSTANCE;
    }

    // Holds no state, so one shared instance serves every stack. Each method casts the stack's
    // item to EnergyItem, so it only works for items that implement this interface.
    @Optional.Interface(modid = "IC2", iface = "ic2.api.item.IElectricItemManager")
    final class ElectricManager implements IElectricItemManager {
        public static final ElectricManager INSTANCE = new ElectricManager();

        @Override
        @Optional.Method(modid = "IC2")
        public double charge(ItemStack container, double amount, int tier, boolean ignoreLimit, boolean simulate) {
            EnergyItem item = ((EnergyItem) container.getItem());
            if (container.stackSize != 1 || !item.canReceiveEnergy(container, EnergyType.EU) ||
                    item.getTier(container) > tier) return 0;
            if (!ignoreLimit) amount = NumberUtils.min(amount, item.getMaxReceivePerTick(container));
            if (amount <= 0) return 0;
            double energy = item.getEnergy(container);
            double energyToFull = item.getMaxEnergy(container) - energy;
            if (energyToFull <= 0) return 0;
            double accepted = NumberUtils.min(energyToFull, amount);
            if (!simulate) item.setEnergy(container, energy + accepted);
            return accepted;
        }

        @Override
        @Optional.Method(modid = "IC2")
        public double discharge(ItemStack container, double amount, int tier, boolean ignoreLimit, boolean externally, boolean simulate) {
            EnergyItem item = ((EnergyItem) container.getItem());
            if (container.stackSize != 1 || (externally && !item.canExtractEnergy(container, EnergyType.EU)) ||
                    item.getTier(container) > tier) return 0;
            double energy = item.getEnergy(container);
            if (energy <= 0) return 0;
            if (!ignoreLimit) amount = NumberUtils.min(amount, item.getMaxExtractPerTick(container));
            if (amount <= 0) return 0;
            double accepted = NumberUtils.min(energy, amount);
            if (!simulate) item.setEnergy(container, energy - accepted);
            return accepted;
        }

        @Override
        @Optional.Method(modid = "IC2")
        public double getCharge(ItemStack container) {
            return ((EnergyItem) container.getItem()).getEnergy(container);
        }

        @Override
        @Optional.Method(modid = "IC2")
        public boolean canUse(ItemStack container, double amount) {
            // Compares the raw stored amount only; tier, stack size and rate limits are not
            // checked here.
            return ((EnergyItem) container.getItem()).getEnergy(container) >= amount;
        }

        @Override
        @Optional.Method(modid = "IC2")
        public boolean use(ItemStack container, double amount, EntityLivingBase entity) {
            // Tops up from armor first, then simulates an internal discharge with no limit. It
            // commits only when the whole amount is available, and Util.isSimilar absorbs
            // floating-point drift. On a shortfall nothing is drained, but any armor charge from
            // the first step remains.
            chargeFromArmor(container, entity);
            double accepted = discharge(container, amount, Integer.MAX_VALUE, true, false, true);
            if (Util.isSimilar(accepted, amount)) {
                discharge(container, amount, Integer.MAX_VALUE, true, false, false);
                chargeFromArmor(container, entity);
                return true;
            }
            return false;
        }

        @Override
        @Optional.Method(modid = "IC2")
        public void chargeFromArmor(ItemStack container, EntityLivingBase entity) {
            boolean work = false;
            for (int i = 0; i < 4; i++) {
                ItemStack stack = entity.getEquipmentInSlot(i + 1);
                if (stack == null) continue;
                int tier = Integer.MAX_VALUE;
                if (stack.getItem() instanceof IElectricItem)
                    tier = ((IElectricItem) stack.getItem()).getTier(stack);
                // Each armor piece is first asked, in simulation, how much it could give. It is
                // then discharged for real only by the amount this item accepted, so no energy is
                // lost.
                double available = ElectricItem.manager.discharge(stack, Double.POSITIVE_INFINITY, Integer.MAX_VALUE, true, true, true);
                if (available > 0) {
                    available = charge(container, available, tier, true, false);
                    if (available > 0) {
                        ElectricItem.manager.discharge(stack, available, Integer.MAX_VALUE,true, true, false);
                        work = true;
                    }
                }
            }
            // The open container is resynced to the client only on the simulating side, and only
            // when energy actually moved.
            if (work && entity instanceof EntityPlayer && IC2.platform.isSimulating())
                ((EntityPlayer) entity).openContainer.detectAndSendChanges();
        }

        @Override
        @Optional.Method(modid = "IC2")
        public String getToolTip(ItemStack container) {
            return null;
        }
    }
}
