/*
 * Groups string constants: message fragments, JVM method descriptors, member names and one format
 * pattern.
 */
package ml.luxinfine._1685651623148;

public final class aeo {
	public static final String _u = ": world is not loaded";
	public static final String _w = "(Lnet/minecraft/world/World;IIILnet/minecraft/entity/Entity;)V";
	public static final String _z = "(Lnet/minecraft/nbt/NBTTagCompound;)Lcom/mojang/authlib/GameProfile;";
	public static final String default_class = "(Lnet/minecraft/world/World;IIILnet/minecraft/entity/Entity;)Z";
	public static final String l_try = "_setOwner";
	public static final String static_v = "createNewTileEntity";
	public static final String super_k = ": cannot serialize default value: ";
	/**
	 * Needs four integers for the %d slots and then three objects in that order; a non-integer in
	 * any %d slot makes String.format throw.
	 */
	public static final String try_long = "BlockSetEvent{dim=%d, x=%d, y=%d, z=%d, old=%s, new=%s, source=%s}";
	public static final String u_instanceof = "некорректный NBT";
}
