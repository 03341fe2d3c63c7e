// Stand-in for FML: marks interfaces and methods that are stripped when their mod is absent (kept as they are here).
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class Optional {
	@Retention(RetentionPolicy.CLASS)
	@Target(ElementType.TYPE)
	public @interface InterfaceList {
		Interface[] value();
	}

	@Retention(RetentionPolicy.CLASS)
	@Target(ElementType.TYPE)
	public @interface Interface {
		String iface();

		String modid();
	}

	@Retention(RetentionPolicy.CLASS)
	@Target(ElementType.METHOD)
	public @interface Method {
		String modid();
	}
}
