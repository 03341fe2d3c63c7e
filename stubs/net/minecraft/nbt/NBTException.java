// Stand-in for Minecraft 1.7.10: thrown when NBT text cannot be parsed.
package net.minecraft.nbt;

public class NBTException extends Exception
{
	public NBTException(String message)
	{
		super(message);
	}
}
