/*
 * Abstract machine tile that stores energy in EU and offers it both to IC2, as sink and source,
 * and to CoFH RF, converting with ModConfig.RFFromEU. Subclasses supply side permissions,
 * per-transfer limits and capacity. On its first server tick it registers with the IC2 net and
 * computes tiers. Each later tick pushes RF to neighbouring IEnergyReceivers found through
 * TileNeighborsManager. firstUpdate records whether the tile is registered: invalidate and chunk
 * unload clear it and unregister, while rotation and refreshEnergyNet re-register.
 */
package ml.luxinfine.helper.tiles;

import cofh.api.energy.IEnergyHandler;
import cofh.api.energy.IEnergyReceiver;

import cpw.mods.fml.common.Optional;

import ic2.api.energy.tile.IEnergySink;
import ic2.api.energy.tile.IEnergySource;

import ml.luxinfine._1685651623148.f;
import ml.luxinfine._1685651623148.fi;
import ml.luxinfine._1685651623148.IC2Energy;
import ml.luxinfine.helper.ModConfig;
import ml.luxinfine.helper.utils.NumberUtils;
import ml.luxinfine.helper.utils.objects.EnergyType;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.Functions;
import team.luxinfine.mcsplitter.api.Invoke;
import team.luxinfine.mcsplitter.api.TargetSide;

@Optional.InterfaceList(value = {
		@Optional.Interface(modid = "CoFHAPI", iface = "cofh.api.energy.IEnergyHandler"),
		@Optional.Interface(modid = "IC2", iface = "ic2.api.energy.tile.IEnergySink"),
		@Optional.Interface(modid = "IC2", iface = "ic2.api.energy.tile.IEnergySource")})
public abstract class TileEnergyHandler extends TileMachineBase implements IEnergyHandler, IEnergySink, IEnergySource {

	// Held in EU, and RF figures are derived from it. addEnergy and useEnergy keep it within zero
	// and getMaxEnergy, but setEnergy stores any value it is given.
	public double energy;
	
	// IC2 tiers derived from the int-truncated max input and output.
	public int sinkTier;
	public int sourceTier;
	// Last truncated limits used to compute the tiers; a tier is recomputed only when the current
	// limit differs from these.
	public int cachedInput;
	public int cachedOutput;
	// Created only on the server, in the constructor, and marked dirty whenever neighbours or the
	// tile's loaded state may have changed.
	@Environment(TargetSide.SERVER)
	public TileNeighborsManager neighborsManager;
	
	public TileEnergyHandler() {
		Invoke.invokeServer((Functions.ObjectSupplier) () -> this.neighborsManager = new TileNeighborsManager(this));
	}
	
	@Override
	@Environment(TargetSide.SERVER)
	public void updateEntity() {
		// Runs once after each load or unload. It registers with IC2 only when EU exists, sets
		// both tiers from the current limits, and then calls onTileLoad.
		if (!firstUpdate) {
			firstUpdate = true;
			if (EnergyType.hasEU) {
				IC2Energy.loadTile(this);
				this.sinkTier = IC2Energy.getTier(this.getMaxInput());
				this.sourceTier = IC2Energy.getTier(this.getMaxOutput());
			}
			this.onTileLoad();
		}
		// For each side that may provide, it simulates how much RF the neighbour would take of
		// everything stored. It then extracts that amount, capped by max output, and hands over
		// only what was really extracted. For example, if the neighbour would take 300 RF but the
		// output cap allows 200, only 200 are sent.
		if (EnergyType.hasRF && ModConfig.RFFromEU > 0) {
			for (ForgeDirection direction : ForgeDirection.VALID_DIRECTIONS) {
				if (this.canProvideEnergy(direction)) {
					TileEntity te = this.neighborsManager.getNeighbor(direction.ordinal());
					if (te instanceof IEnergyReceiver) {
						IEnergyReceiver handler = (IEnergyReceiver) te;
						int rf = handler.receiveEnergy(direction.getOpposite(), this.getEnergyStored(direction), true);
						handler.receiveEnergy(direction.getOpposite(), this.extractEnergy(direction, rf, false), false);
					}
				}
			}
		}
	}

	@Environment(TargetSide.SERVER)
	public void refreshRFEnergyReceivers() {
		this.neighborsManager.markDirty();
	}
	
	@Override
	@Environment(TargetSide.SERVER)
	public void invalidate() {
		// Clearing firstUpdate means the next updateEntity registers with IC2 again.
		if (this.firstUpdate) {
			this.firstUpdate = false;
			if (EnergyType.hasEU) {
				IC2Energy.unloadTile(this);
			}
		}
		super.invalidate();
	}
	
	@Environment(TargetSide.SERVER)
	public void refreshEnergyNet() {
		// Unloading and reloading makes IC2 re-read acceptsEnergyFrom and emitsEnergyTo after a
		// side change.
		if (this.firstUpdate && EnergyType.hasEU) {
			IC2Energy.unloadTile(this);
			IC2Energy.loadTile(this);
		}
		this.neighborsManager.markDirty();
		this.worldObj.func_147453_f(this.xCoord, this.yCoord, this.zCoord, this.getBlockType());
	}
	
	@Override
	@Environment(TargetSide.SERVER)
	public void onChunkUnload() {
		if (this.firstUpdate) {
			this.firstUpdate = false;
			if (EnergyType.hasEU) {
				IC2Energy.unloadTile(this);
			}
		}
		super.onChunkUnload();
	}

	@Optional.Method(modid = "IC2")
	public double getDemandedEnergy() {
		return Invoke.invokeServer((Functions.DoubleSupplier) () -> {
			// Truncates the max input and refreshes sinkTier when it changed, then returns the
			// smaller of input and free space. Example: capacity 1000, stored 990, input 32,
			// result 10.
			int input = (int) TileEnergyHandler.this.getMaxInput();
			if (this.cachedInput != input) {
				this.cachedInput = input;
				this.sinkTier = IC2Energy.getTier(this.cachedInput);
			}
			double remains = TileEnergyHandler.this.getMaxEnergy() - TileEnergyHandler.this.getEnergy();
			return remains <= 0 ? 0 : NumberUtils.min(input, remains);
		});
	}
	
	@Optional.Method(modid = "IC2")
	public int getSinkTier() {
		return Invoke.invokeServer((Functions.IntSupplier) () -> {
			// With tiers disabled it reports the highest int tier.
			if (!ModConfig.enableIC2EnergyTiersSystem) {return Integer.MAX_VALUE;}
			int input = (int) TileEnergyHandler.this.getMaxInput();
			if (this.cachedInput != input) {
				this.cachedInput = input;
				this.sinkTier = IC2Energy.getTier(this.cachedInput);
			}
			return this.sinkTier;
		});
	}
	
	@Optional.Method(modid = "IC2")
	public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
		return Invoke.invokeServer((Functions.DoubleSupplier) () -> {
			// A negative amount is added as given and nothing is returned. Otherwise it stores up
			// to the current demand and returns the rest. Example: 50 offered with a demand of 10
			// stores 10 and returns 40.
			if (amount < 0) {
				this.setEnergy(this.getEnergy() + amount);
				return 0;
			} else {
				double inject = NumberUtils.min(amount, TileEnergyHandler.this.getDemandedEnergy());
				this.setEnergy(this.getEnergy() + inject);
				return amount - inject;
			}
		});
	}

	@Optional.Method(modid = "IC2")
	public boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection direction) {
		return this.canAcceptEnergy(direction);
	}

	@Optional.Method(modid = "IC2")
	public boolean emitsEnergyTo(TileEntity receiver, ForgeDirection direction) {
		return this.canProvideEnergy(direction);
	}

	@Optional.Method(modid = "IC2")
	public double getOfferedEnergy() {
		return Invoke.invokeServer((Functions.DoubleSupplier) () -> {
			// Offers at most the truncated max output, and 0 when empty, refreshing sourceTier if
			// the output changed.
			int output = (int) TileEnergyHandler.this.getMaxOutput();
			double stored = this.getEnergy();
			if (this.cachedOutput != output) {
				this.cachedOutput = output;
				this.sourceTier = IC2Energy.getTier(this.cachedOutput);
			}
			return stored > 0 ? NumberUtils.min(stored, this.cachedOutput) : 0;
		});
	}
	
	@Optional.Method(modid = "IC2")
	public void drawEnergy(double amount) {
		// Subtracts exactly what IC2 reports as drawn.
		Invoke.invokeServer(() -> this.setEnergy(this.getEnergy() - amount));
	}
	
	@Optional.Method(modid = "IC2")
	public int getSourceTier() {
		return Invoke.invokeServer((Functions.IntSupplier) () -> {
			// With tiers disabled the source tier is 0.
			if (!ModConfig.enableIC2EnergyTiersSystem) {return 0;}
			int output = (int) TileEnergyHandler.this.getMaxOutput();
			if (this.cachedOutput != output) {
				this.cachedOutput = output;
				this.sourceTier = IC2Energy.getTier(this.cachedOutput);
			}
			return this.sourceTier;
		});
	}
	
	@Override
	@Environment(TargetSide.SERVER)
	public void setRotation(int rot) {
		// Unregisters before rotating and registers afterwards, so IC2 sees the new faces; this
		// happens only while registered.
		if (EnergyType.hasEU) {
			if (this.firstUpdate) {
				IC2Energy.unloadTile(this);
			}
		}
		super.setRotation(rot);
		if (EnergyType.hasEU) {
			if (this.firstUpdate) {
				IC2Energy.loadTile(this);
			}
		}
	}
	
	@Optional.Method(modid = "CoFHAPI")
	public boolean canConnectEnergy(ForgeDirection from) {
		// RF sides connect only while conversion is enabled.
		return ModConfig.RFFromEU > 0 && (this.canAcceptEnergy(from) || this.canProvideEnergy(from));
	}

	@Optional.Method(modid = "CoFHAPI")
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
		return Invoke.invokeServer((Functions.IntSupplier) () -> {
			if (ModConfig.RFFromEU > 0 && this.canAcceptEnergy(from)) {
				// The accepted RF is the least of free space, max input (both converted to RF) and
				// maxReceive. Only a real transfer stores rf / RFFromEU EU: with RFFromEU 4, 200
				// RF adds 50 EU.
				int rf = Math.min(EnergyType.EUToRF(TileEnergyHandler.this.getMaxEnergy() - TileEnergyHandler.this.getEnergy(), true),
						Math.min(EnergyType.EUToRF(TileEnergyHandler.this.getMaxInput(), false), maxReceive));
				if (rf <= 0) {return 0;}
				if (!simulate) {
					this.addEnergy(rf / (double) ModConfig.RFFromEU);
				}
				return rf;
			}
			return 0;
		});
	}

	@Optional.Method(modid = "CoFHAPI")
	public int getEnergyStored(ForgeDirection from) {
		// Reports 0 RF when conversion is disabled.
		return Invoke.invokeServer((Functions.IntSupplier) () -> ModConfig.RFFromEU <= 0 ? 0 : EnergyType.EUToRF(this.getEnergy(), true));
	}

	@Optional.Method(modid = "CoFHAPI")
	public int getMaxEnergyStored(ForgeDirection from) {
		return Invoke.invokeServer((Functions.IntSupplier) () -> ModConfig.RFFromEU <= 0 ? 0 : EnergyType.EUToRF(this.getMaxEnergy(), true));
	}

	@Optional.Method(modid = "CoFHAPI")
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
		return Invoke.invokeServer((Functions.IntSupplier) () -> {
			if (ModConfig.RFFromEU > 0 && this.canProvideEnergy(from)) {
				// Mirrors receiveEnergy: the least of stored RF, max output in RF and maxExtract,
				// removing rf / RFFromEU EU when not simulated.
				int rf = Math.min(EnergyType.EUToRF(TileEnergyHandler.this.getEnergy(), true),
						Math.min(EnergyType.EUToRF(TileEnergyHandler.this.getMaxOutput(), false), maxExtract));
				if (rf <= 0) {return 0;}
				if (!simulate) {
					this.useEnergy(rf / (double) ModConfig.RFFromEU);
				}
				return rf;
			}
			return 0;
		});
	}
	
	// Side permissions are checked by both the IC2 and RF paths, and the limits and capacity below
	// are in EU.
	public abstract boolean canAcceptEnergy(ForgeDirection from);
	
	public abstract boolean canProvideEnergy(ForgeDirection from);
	
	public abstract double getMaxInput();
	
	public abstract double getMaxOutput();
	
	public abstract double getMaxEnergy();

	public double getEnergy() {
		return this.energy;
	}

	public void setEnergy(double energy) {
		// Every transfer path ends here, so the tile is marked for saving after each change.
		this.energy = energy;
		this.markForSave();
	}
	
	@Environment(TargetSide.SERVER)
	public double addEnergy(double amount) {
		return this.addEnergy(amount, false);
	}
	
	@Environment(TargetSide.SERVER)
	public double addEnergy(double amount, boolean simulate) {
		// Returns the EU accepted, capped at free space, and 0 for non-positive amounts. Example:
		// 90 of 100 stored, adding 25 stores 10.
		if (amount <= 0) {return 0;}
		double stored = this.getEnergy();
		double inject = NumberUtils.min(this.getMaxEnergy() - stored, amount);
		if (!simulate) {
			this.setEnergy(stored + inject);
		}
		return inject;
	}
	
	@Environment(TargetSide.SERVER)
	public double useEnergy(double amount) {
		return this.useEnergy(amount, false);
	}
	
	@Environment(TargetSide.SERVER)
	public double useEnergy(double amount, boolean simulate) {
		// Returns the EU taken, capped at what is stored, and 0 for non-positive amounts.
		if (amount <= 0) {return 0;}
		double stored = this.getEnergy();
		double using = NumberUtils.min(amount, stored);
		if (!simulate) {
			this.setEnergy(stored - using);
		}
		return using;
	}
	
	@Override
	@Environment(TargetSide.SERVER)
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		this.readEnergyFromNBT(nbt);
		// Marks the neighbour data stale after a load.
		this.neighborsManager.markDirty();
	}
	
	@Override
	@Environment(TargetSide.SERVER)
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		this.writeEnergyToNBT(nbt);
	}
	
	public void readEnergyFromNBT(NBTTagCompound nbt) {
		// Energy lives in a nested compound; without that key the field is left unchanged.
		if(nbt.hasKey(fi._q)){
			this.energy = nbt.getCompoundTag(fi._q).getDouble(f.w_interface);
		}
	}
	
	@Environment(TargetSide.SERVER)
	public void writeEnergyToNBT(NBTTagCompound nbt) {
		NBTTagCompound tag = new NBTTagCompound();
		tag.setDouble(f.w_interface, this.energy);
		nbt.setTag(fi._q, tag);
	}
	
	public int getEnergyScaled(int scaled) {
		// Maps the fill fraction onto 0..scaled, truncating and clamping. Example: 250 of 1000
		// with scaled 14 gives 3.
		return this.getEnergy() <= 0 || this.getMaxEnergy() <= 0 ? 0 : Math.min(Math.max((int) (scaled * (this.getEnergy() / (float) this.getMaxEnergy())), 0), scaled);
	}
	
	public double getEnergyScaled() {
		// Plain energy-to-capacity ratio, with no clamping.
		return this.getEnergy() / this.getMaxEnergy();
	}

}
