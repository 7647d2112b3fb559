// Stand-in for the ad SDK's ad size parcel, under its shrunk names: a format, b height, e width.
package com.google.android.gms.b;

public class gn {
    public String a;
    public int b;
    public int e;
}
