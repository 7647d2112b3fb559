// Stand-in for the legacy ads SDK's mediation request, under its shrunk name: it keeps the five values.
package com.google.ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public final class b {
    public final Date birthday;
    public final com.google.ads.a.b gender;
    public final Set<String> keywords;
    public final boolean isTesting;
    public final Location location;

    public b(Date birthday, com.google.ads.a.b gender, Set<String> keywords, boolean isTesting, Location location) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.isTesting = isTesting;
        this.location = location;
    }
}
