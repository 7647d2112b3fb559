// Stand-in for the Google Mobile Ads interstitial: it reaches no network, logs each load and show, and
// every load answers the listener set on it with a failed load, code 3 (no fill), on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "interstitial load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (adListener != null) adListener.onAdFailedToLoad(3);
            }
        });
    }

    public void show() {
        Log.i("AdMob", "interstitial show " + adUnitId);
    }
}
