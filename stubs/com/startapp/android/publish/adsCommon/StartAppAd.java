// Stand-in for the StartApp SDK's ads: the splash shows nothing, and each interstitial is one log line.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.ads.splash.SplashConfig;

public final class StartAppAd {
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    }

    public static void showAd(Context context) {
        Log.i("StartApp", "interstitial show");
    }
}
