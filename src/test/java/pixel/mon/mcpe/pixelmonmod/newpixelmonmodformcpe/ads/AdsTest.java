/*
 * Tests AdHelper.showAds for each all_ads_on mode, and the mt conversions from the ad SDK's
 * parcels to legacy mediation values. The showAds helper stores the mode, clears the log, calls
 * AdHelper.showAds, and idles the main looper so posted ad answers run. It returns the AdMob and
 * StartApp log lines as "tag: msg", so each test compares the exact order of ad requests.
 * InterstitialAd.loadAd always posts a failed load, so any mode that tries AdMob is expected to
 * end with a StartApp show.
 */
package pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.ads.a.a_2;
import com.google.android.gms.b.gj;
import com.google.android.gms.b.gn;
import com.google.android.gms.b.mt;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Calls showAds with this all_ads_on, lets the ad answers arrive and returns what the ad networks were asked. */
    private List<String> showAds(int allAdsOn) {
        // commit() writes synchronously, so AdHelper reads the new mode right away.
        context.getSharedPreferences("_is_ads", Context.MODE_PRIVATE).edit().putInt("all_ads_on", allAdsOn).commit();
        ShadowLog.clear();
        AdHelper.showAds(context);
        // Runs the posted failed-load callback; the StartApp fallback in the expected list follows
        // from it.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogs().stream().filter(log -> log.tag.equals("AdMob") || log.tag.equals("StartApp"))
                .map(log -> log.tag + ": " + log.msg).collect(Collectors.toList());
    }

    private static final List<String> ADMOB_THEN_STARTAPP = Arrays.asList(
            "AdMob: interstitial load ca-app-pub-0000000000000000/0000000000", "StartApp: interstitial show");

    @Test
    public void rotationAlternatesAdMobAndStartApp() {
        // Mode 1 rotates between networks. The first call tries AdMob, falls back to StartApp, and
        // getAdsState then reads 2. The second call shows only StartApp, and the state returns to
        // 1.
        assertEquals(ADMOB_THEN_STARTAPP, showAds(1));
        assertEquals(2, AdHelper.getAdsState(context));
        assertEquals(Collections.singletonList("StartApp: interstitial show"), showAds(1));
        assertEquals(1, AdHelper.getAdsState(context));
    }

    @Test
    public void adMobOnlyFallsBackToStartApp() {
        assertEquals(ADMOB_THEN_STARTAPP, showAds(2));
    }

    @Test
    public void startAppOnlyAndOffModes() {
        // Mode 3 asks only StartApp, and mode 0 asks neither network.
        assertEquals(Collections.singletonList("StartApp: interstitial show"), showAds(3));
        assertEquals(Collections.emptyList(), showAds(0));
    }

    @Test
    public void legacyMediationConversion() {
        // The three request errors map to codes 1, 2 and 3, while INTERNAL_ERROR maps to 0.
        assertEquals(1, mt.a(a_2.INVALID_REQUEST));
        assertEquals(2, mt.a(a_2.NETWORK_ERROR));
        assertEquals(3, mt.a(a_2.NO_FILL));
        assertEquals(0, mt.a(a_2.INTERNAL_ERROR));

        assertEquals(com.google.ads.a.b.MALE, mt.a(1));
        assertEquals(com.google.ads.a.b.FEMALE, mt.a(2));
        assertEquals(com.google.ads.a.b.UNKNOWN, mt.a(0));

        // In gn, e is the width, b the height and a the format. A 300x250 size is expected to
        // return the predefined b.b instance itself. A 250x250 size gets a new object that keeps
        // the given format text.
        gn size = new gn();
        size.e = 300;
        size.b = 250;
        size.a = "300x250_as";
        assertSame(com.google.ads.b.b, mt.a(size));
        size.e = 250;
        size.a = "250x250_as";
        com.google.ads.b custom = mt.a(size);
        assertEquals(250, custom.a());
        assertEquals(250, custom.b());
        assertEquals("250x250_as", custom.toString());

        gj request = new gj();
        // The birthday of 86400000 ms must come back as the same Date time, and gender code 2 as
        // FEMALE. The keywords must become an equal Set rather than the same list object, while
        // the Location is passed through as the same instance.
        request.b_3 = 86400000L;
        request.d = 2;
        request.e = Arrays.asList("games", "mods");
        request.f = true;
        request.k = new Location("test");
        com.google.ads.mediation.b mediation = mt.a(request);
        assertEquals(86400000L, mediation.birthday.getTime());
        assertEquals(com.google.ads.a.b.FEMALE, mediation.gender);
        assertEquals(new HashSet<>(request.e), mediation.keywords);
        assertNotSame(request.e, mediation.keywords);
        assertTrue(mediation.isTesting);
        assertSame(request.k, mediation.location);
        // A null keyword list must give null keywords, not an empty set.
        request.e = null;
        assertNull(mt.a(request).keywords);
    }
}
