// Stand-in for the ad SDK's ad request parcel, under its shrunk names: b_3 birthday in ms, d gender code,
// e keywords, f testing flag, k location.
package com.google.android.gms.b;

import android.location.Location;

import java.util.List;

public class gj {
    public long b_3;
    public int d;
    public List<String> e;
    public boolean f;
    public Location k;
}
