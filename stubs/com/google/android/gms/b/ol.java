// Stand-in for the ad SDK's class annotation, under its shrunk name.
package com.google.android.gms.b;

public @interface ol {
}
