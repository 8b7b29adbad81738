/*
 * Exposes the billing client's version string and package name as constants.
 */
package billing;

import androidx.annotation.NonNull;

public final class BillingClientInfo {
    @NonNull
    public static final String version = "6.0.0";
    @NonNull
    public static final String packageName = "com.android.billingclient";
}
