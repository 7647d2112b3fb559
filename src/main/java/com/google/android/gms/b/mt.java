/*
 * Static a overloads each map one value to another form: an error reason to an int code, an int to
 * a MALE, FEMALE or UNKNOWN constant, a gn to a com.google.ads.b, and a gj to a mediation b. They
 * share no state.
 */
package com.google.android.gms.b;

import java.util.Date;
import java.util.HashSet;

@ol
public final class mt {
  public static int a(com.google.ads.a.a_2 errorReason) {
    switch (errorReason) {
    case INVALID_REQUEST: 
      return 1;
    case NETWORK_ERROR: 
      return 2;
    case NO_FILL: 
      return 3;
    // Any other reason maps to 0, so 0 is the fallback code.
    default: 
      return 0;
    }
  }
  
  public static com.google.ads.a.b a(int gender) {
    switch (gender) {
    case 1: 
      return com.google.ads.a.b.MALE;
    case 2: 
      return com.google.ads.a.b.FEMALE;
    default: 
      return com.google.ads.a.b.UNKNOWN;
    }
  }
  
  public static com.google.ads.b a(gn adSize) {
    com.google.ads.b[] knownSizes = { com.google.ads.b.a, com.google.ads.b.b, com.google.ads.b.c, com.google.ads.b.d, com.google.ads.b.e, com.google.ads.b.f };

    for (int i = 0; i < knownSizes.length; i++) {
      // Returns the first of the six presets whose a() equals the gn's e and whose b() equals its
      // b. A new instance built from e, b and a is made only when none of them match.
      if ((knownSizes[i].a() == adSize.e) && (knownSizes[i].b() == adSize.b)) {
        return knownSizes[i];
      }
    }
    return new com.google.ads.b(com.google.android.gms.ads.l.a(adSize.e, adSize.b, adSize.a));
  }

  public static com.google.ads.mediation.b a(gj request)
  {
    HashSet<String> copiedSet = null;
    if (request.e != null) {
      // The copy keeps the returned object from sharing the request's set, and a null e stays null
      // rather than becoming an empty set.
      copiedSet = new HashSet<String>(request.e);
    }
    return new com.google.ads.mediation.b(new Date(request.b_3), a(request.d), copiedSet, request.f, request.k);
  }
}
