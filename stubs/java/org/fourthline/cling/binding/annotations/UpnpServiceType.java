// Stand-in for Cling (org.fourthline.cling, not served): UPnP service binding annotation, with the attributes the app sets.
package org.fourthline.cling.binding.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A service type: urn:{namespace}:service:{value}:{version}. */
@Retention(RetentionPolicy.RUNTIME)
public @interface UpnpServiceType {
    /**
     * Unlike Cling's annotation, this stub gives namespace and version no defaults.
     */
    String namespace();

    String value();

    int version();
}
