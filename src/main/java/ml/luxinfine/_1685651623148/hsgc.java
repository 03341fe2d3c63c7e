/*
 * Holds message fragments, partly in Russian, member names and a JVM method descriptor.
 */
package ml.luxinfine._1685651623148;

public final class hsgc {
	public static final String _f = "Ошибка чтения конфига ";
	public static final String _h = "allowUserToConnect";
	public static final String _l = "мета не может быть отрицательной";
	public static final String _w = "firePressurePlate";
	public static final String q_while = "Failed to apply synced config value ";
	/**
	 * Starts with a space so it reads correctly after a preceding name.
	 */
	public static final String switch_m = " must take exactly one ICommandSender parameter";
	public static final String synchronized_char = "(Lnet/minecraft/entity/projectile/EntityPotion;Lnet/minecraft/util/MovingObjectPosition;Ljava/util/List;Ljava/util/List;)Z";
}
