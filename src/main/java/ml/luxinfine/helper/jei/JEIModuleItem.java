/*
 * A runtime, client-only marker that NEIConfig scans for. Its values fill that handler's
 * registration message. item is split into two or three parts (registry namespace, name, optional
 * meta), and together with itemNBT it builds the catalyst stack.
 */
package ml.luxinfine.helper.jei;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Environment(value = TargetSide.CLIENT)
public @interface JEIModuleItem {

    String item();

    String itemNBT() default "";

    String modName() default "";

    String modID() default "";

    boolean modRequired() default true;

    String excludedModID() default "";

    int yShift() default 5;

    int maxRecipesPerPage() default Integer.MAX_VALUE;
}
