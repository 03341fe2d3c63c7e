// Stand-in for FML: one loaded @Mod, constructed through the launch class loader; fires its @Mod.EventHandler methods.
package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ModContainer {
	private final Mod info;
	private final Class<?> modClass;
	private final File source;
	private Object mod;

	public ModContainer(Class<?> modClass, File source) {
		this.modClass = modClass;
		this.info = modClass.getAnnotation(Mod.class);
		this.source = source;
	}

	public File getSource() {
		return source;
	}

	public String getModId() {
		return info.modid();
	}

	public String getName() {
		return info.name().isEmpty() ? info.modid() : info.name();
	}

	void construct() throws ReflectiveOperationException {
		mod = modClass.newInstance();
	}

	/**
	 * Handlers are matched with isInstance, so a handler taking FMLEvent receives every event;
	 * FML's FMLModContainer looks handlers up by the event's exact class.
	 */
	void fire(Object event) {
		for (Method method : modClass.getDeclaredMethods())
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
					&& method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.setAccessible(true);
					method.invoke(mod, event);
				} catch (InvocationTargetException e) {
					throw new RuntimeException("Mod " + getModId() + " failed on " + event.getClass().getSimpleName(), e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
	}
}
