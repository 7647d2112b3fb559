// Stand-in for the Google Mobile Ads view listener, under its shrunk name: a() loaded, a(int) failed.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }
}
