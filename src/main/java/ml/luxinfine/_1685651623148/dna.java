/*
 * Holds validation messages, mostly in Russian, a JVM method descriptor and one closing-brace
 * string.
 */
package ml.luxinfine._1685651623148;

public final class dna {
	public static final String _a = "Texture size can't be negative";
	public static final String _s = "(Lnet/minecraft/world/World;IIILnet/minecraftforge/fluids/BlockFluidFinite;IIIII)Z";
	public static final String _u = "некорректная мета: ожидается число, диапазон a-b или *";
	public static final String default_else = "Файл конфига ";
	public static final String else_long = ": inputMask не применим к этому типу и игнорируется";
	public static final String super_g = "}";
}
