// Stand-in for Cling (org.fourthline.cling, not served): UPnP service binding annotation, with the attributes the app sets.
package org.fourthline.cling.binding.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A service id: urn:{namespace}:serviceId:{value}. */
@Retention(RetentionPolicy.RUNTIME)
public @interface UpnpServiceId {
    /**
     * This stub requires namespace, while Cling's annotation gives it a default.
     */
    String namespace();

    String value();
}
