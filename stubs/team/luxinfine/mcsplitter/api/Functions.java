// Stand-in for team.luxinfine.mcsplitter: value suppliers for side-split code.
package team.luxinfine.mcsplitter.api;

public final class Functions {
	public interface ObjectSupplier { Object get(); }
	public interface IntSupplier { int get(); }
	public interface DoubleSupplier { double get(); }
	public interface BooleanSupplier { boolean get(); }
}
