// Stand-in for the legacy ads SDK's request error reasons, under their shrunk name.
package com.google.ads.a;

public enum a_2 {
    INVALID_REQUEST, NETWORK_ERROR, NO_FILL, INTERNAL_ERROR
}
