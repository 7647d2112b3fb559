// Stand-in for the Google Mobile Ads native ad view, under its shrunk name: it reaches no network, and
// every load answers the listener set on it with a failed load, code 3 (no fill), on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class i extends FrameLayout {
    private d_2 adSize;
    private String adUnitId;
    private a_2 adListener;

    public i(Context context) {
        super(context);
    }

    public d_2 getAdSize() {
        return adSize;
    }

    public void setAdSize(d_2 adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(a_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad for the request. */
    public void a(c_2 request) {
        Log.i("AdMob", "native load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (adListener != null) adListener.a(3);
            }
        });
    }
}
