// Stand-in for the Google Mobile Ads request builder's product: a request the ad views take.
package com.google.android.gms.ads;

public final class AdRequest extends c_2 {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
