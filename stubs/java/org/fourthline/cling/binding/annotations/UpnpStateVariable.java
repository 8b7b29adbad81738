// Stand-in for Cling (org.fourthline.cling, not served): UPnP service binding annotation, with the attributes the app sets.
package org.fourthline.cling.binding.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A state variable: on a field (name and type taken from the field when left empty) or, inside
 * {@link UpnpStateVariables}, declared by name and datatype alone.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface UpnpStateVariable {
    // Cling also has defaultValue, allowedValues and more, which are not declared here.
    String name() default "";

    String datatype() default "";

    boolean sendEvents() default true;

    int eventMinimumDelta() default 0;
}
