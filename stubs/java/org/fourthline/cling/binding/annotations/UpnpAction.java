// Stand-in for Cling (org.fourthline.cling, not served): UPnP service binding annotation, with the attributes the app sets.
package org.fourthline.cling.binding.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A method callable as a UPnP action; its return value is the output argument(s). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UpnpAction {
    /**
     * Cling's UpnpAction also has a name attribute, which this stub lacks.
     */
    UpnpOutputArgument[] out() default {};
}
