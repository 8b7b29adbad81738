// Stand-in for Cling (org.fourthline.cling, not served): UPnP service binding annotation, with the attributes the app sets.
package org.fourthline.cling.binding.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** An action's input argument and the state variable that gives its type. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface UpnpInputArgument {
    /**
     * Cling's annotation also has aliases, which this stub lacks.
     */
    String name();

    String stateVariable() default "";
}
