// Stand-in for the Google Mobile Ads SDK (not served): an ad request (the callers set nothing on it).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
