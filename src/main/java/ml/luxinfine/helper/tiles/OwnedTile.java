/*
 * Server-side tile entity that keeps an optional owner profile and saves it with the tile's own
 * NBT. ASMHooks writes the owner into the compound on save and returns it when the tile is read
 * back. canUpdate returns false, so the tile is never ticked.
 */
package ml.luxinfine.helper.tiles;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

import ml.luxinfine.helper.asm.ASMHooks;
import ml.luxinfine.helper.utils.objects.IOwnerProvider;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public class OwnedTile extends TileEntity implements IOwnerProvider {
	
	/**
	 * Null while no owner is set; _setOwner accepts null to clear it.
	 */
	public GameProfile owner;

	@Override
	public GameProfile _provideOwner() {
		return this.owner;
	}

	@Override
	public void _setOwner(@Nullable GameProfile owner) {
		this.owner = owner;
	}

	@Override
	public boolean canUpdate() {
		return false;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		ASMHooks.writeToNBT(nbt, this.owner);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		this.owner = ASMHooks.readFromNBT(nbt);
	}

}
