// Stand-in for the legacy ads SDK's ad size, under its shrunk names: six predefined sizes a to f,
// a() width and b() height, made from a Google Mobile Ads size.
package com.google.ads;

import com.google.android.gms.ads.d_2;

public final class b {
    public static final b a = new b(new d_2(320, 50));
    public static final b b = new b(new d_2(300, 250));
    public static final b c = new b(new d_2(468, 60));
    public static final b d = new b(new d_2(728, 90));
    public static final b e = new b(new d_2(160, 600));
    public static final b f = new b(new d_2(-1, -2));

    private final d_2 size;

    public b(d_2 size) {
        this.size = size;
    }

    public int a() {
        return size.getWidth();
    }

    public int b() {
        return size.getHeight();
    }

    @Override
    public String toString() {
        return size.toString();
    }
}
