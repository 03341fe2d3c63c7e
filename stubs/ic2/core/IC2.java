// Stand-in for IC2: the mod's platform.
package ic2.core;

public class IC2 {
	public static Platform platform = new Platform();
}
