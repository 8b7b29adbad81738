// Stand-in for the Google Mobile Ads SDK (not served): which adapter served an ad.
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String adapter;

    public ResponseInfo(String adapter) { this.adapter = adapter; }

    public String getMediationAdapterClassName() { return adapter; }
}
