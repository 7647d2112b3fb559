// Stand-in for the Google Mobile Ads request, under its shrunk name.
package com.google.android.gms.ads;

public class c_2 {
}
