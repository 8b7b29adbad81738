// Stand-in for Cling (org.fourthline.cling, not served): UPnP service binding annotation, with the attributes the app sets.
package org.fourthline.cling.binding.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** An action's output argument; with no stateVariable, the state variable of the same name (any case). */
@Retention(RetentionPolicy.RUNTIME)
public @interface UpnpOutputArgument {
    /**
     * Cling's version also has getterName, which is absent here.
     */
    String name();

    String stateVariable() default "";
}
