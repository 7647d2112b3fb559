// Stand-in for the Google Mobile Ads size factory, under its shrunk name.
package com.google.android.gms.ads;

public final class l {
    public static d_2 a(int width, int height, String format) {
        return new d_2(width, height, format);
    }
}
