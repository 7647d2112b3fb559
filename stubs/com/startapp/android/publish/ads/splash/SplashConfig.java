// Stand-in for the StartApp SDK's splash settings: the splash stand-in shows nothing, so they are not kept.
package com.startapp.android.publish.ads.splash;

public final class SplashConfig {
    public enum Theme { USER_DEFINED }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setCustomScreen(int layoutId) {
        return this;
    }
}
