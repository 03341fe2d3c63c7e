// Stand-in for Minecraft 1.7.10: a tile entity's data sent to clients (only the NBT is kept: nothing here reads the position or action).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.nbt.NBTTagCompound;

public class S35PacketUpdateTileEntity extends Packet
{
	private NBTTagCompound field_148860_e;

	public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound data)
	{
		this.field_148860_e = data;
	}

	public NBTTagCompound func_148857_g()
	{
		return this.field_148860_e;
	}
}
