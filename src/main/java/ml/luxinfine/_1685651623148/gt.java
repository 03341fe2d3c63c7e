/*
 * Holds message fragments and JVM method descriptor pieces that are joined with other strings.
 */
package ml.luxinfine._1685651623148;

public final class gt {
	public static final String _n = " from ";
	public static final String _v = "Cannot teleport player ";
	public static final String _z = "(Ljava/lang/Class;)V";
	public static final String double_a = ";)Lnet/minecraft/world/Explosion;";
	public static final String m_strictfp = "(Lcom/mojang/authlib/GameProfile;)V";
}
