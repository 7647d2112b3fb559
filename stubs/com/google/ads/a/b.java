// Stand-in for the legacy ads SDK's gender, under its shrunk name.
package com.google.ads.a;

public enum b {
    UNKNOWN, MALE, FEMALE
}
