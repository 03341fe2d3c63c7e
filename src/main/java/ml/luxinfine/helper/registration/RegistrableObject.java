package ml.luxinfine.helper.registration;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLStateEvent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RegistrableObject {

	/**
	 *  Игровое состояние в котором будет зарегистрирован данный обьект
	 */
	RegistrableObject.GameState value() default GameState.INIT;

	/**
	 * По желанию можно указать список требуемых модов, при отсутсвии хотя-бы 1 мода в списке, не произойдет никакой регистрации.
	 */
	String[] requiredMods() default {
	};

	interface IRegistrableObject {

		void onObjectRegister();

	}

	@Target(ElementType.FIELD)
	@Retention(RetentionPolicy.RUNTIME)
	@interface Instance {

	}

	enum GameState {
		PRE_INIT(FMLPreInitializationEvent.class),
		INIT(FMLInitializationEvent.class),
		POST_INIT(FMLPostInitializationEvent.class);

		public final Class<? extends FMLStateEvent> event;

		GameState(Class<? extends FMLStateEvent> event) {
			this.event = event;
		}
	}

}
