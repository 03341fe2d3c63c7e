// Stand-in for IC2: number helpers.
package ic2.core.util;

public final class Util {
	public static boolean isSimilar(double a, double b) {
		return Math.abs(a - b) < 1.0E-5;
	}
}
