// Stand-in for Cling (org.fourthline.cling, not served): UPnP service binding annotation, with the attributes the app sets.
package org.fourthline.cling.binding.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class as a UPnP service with its id and type. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UpnpService {
    /**
     * Cling also declares supportsQueryStateVariables and stringConvertibleTypes, which this stub
     * lacks.
     */
    UpnpServiceId serviceId();

    UpnpServiceType serviceType();
}
