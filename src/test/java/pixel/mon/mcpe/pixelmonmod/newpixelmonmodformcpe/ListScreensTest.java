/*
 * Checks the two list screens that the start screen's buttons open: the page list and the intro
 * list. open() brings up the start screen through StartScreenTest.launchAndWait with the given
 * app_data_manage and clicks a button. It then builds whichever activity that click started, using
 * the same intent, and idles the main looper. rows() reaches the LinearLayout holding every bound
 * row. Rows alternate an ad CardView at even indexes with a content row at odd indexes, so page n
 * sits at row 2n+1. nativeLoads() counts the ad requests by counting "native load" lines logged
 * under AdMob.
 */
package pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.i;

import java.util.Arrays;

import pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.adapters.ContentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /** Starts the app with this config and opens the screen that the button opens. */
    static Activity open(String appDataManage, int buttonId) throws Exception {
        // Waits until all three buttons are visible, so the click below is handled.
        Classes_start start = StartScreenTest.launchAndWait(appDataManage);
        start.findViewById(buttonId).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        // Takes the target class from the started intent, so the same helper serves both the start
        // button and the intro button.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Clears the start screen's log lines, so later log counts such as nativeLoads() see only
        // the list screen's work.
        ShadowLog.clear();
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs tasks posted to the main looper, such as the failed-load answers the ad view posts,
        // before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static ViewGroup rows(Activity activity) {
        // The RecyclerView is a ScrollView whose only child is the vertical LinearLayout of rows,
        // so child 0 is that row container.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.recycler_view)).getChildAt(0);
    }

    static int nativeLoads() {
        // The stream count is a long, so it is cast to int to match the int expected values.
        return (int) ShadowLog.getLogsForTag("AdMob").stream().filter(log -> log.msg.startsWith("native load")).count();
    }

    @Test
    public void pageListWithContentOffShowsOnlyTheInfo() throws Exception {
        // With app_data_manage "0", the page list is expected to show block_info and hide
        // block_content.
        Activity activity = open("0", R.id.button_start);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.block_info).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.block_content).getVisibility());
    }

    @Test
    public void configThatIsNotAnIntegerOrIsEmptyLeavesAdsAndContentOff() throws Exception {
        // null makes launch write an empty config file, so this loop covers both a non-integer
        // value and an empty config.
        for (String appDataManage : new String[] {"on", null}) {
            Activity activity = open(appDataManage, R.id.button_start);
            // The default of -1 tells a missing key apart from a stored 0.
            assertEquals(0, activity.getSharedPreferences("_is_ads", Context.MODE_PRIVATE).getInt("all_ads_on", -1));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.block_info).getVisibility());
        }
    }

    @Test
    public void pageListShowsEachPageBetweenAdCells() throws Exception {
        ViewGroup rows = rows(open("2", R.id.button_start));
        // There are 21 pages (0 to 20), each with an ad cell before it, plus one trailing ad cell:
        // 21 * 2 + 1 = 43 rows.
        assertEquals(43, rows.getChildCount());
        for (int page = 0; page <= 20; page++) {
            assertTrue(rows.getChildAt(2 * page) instanceof CardView);
            View row = rows.getChildAt(2 * page + 1);
            WebView webView = row.findViewById(R.id.webview);
            View copy = row.findViewById(R.id.btn_copy_url);
            // Pages 4 and 9 are expected as link rows, with the web view hidden and the copy
            // button shown. Every other page renders inline HTML whose heading is "Part n".
            if (page == 4 || page == 9) {
                assertEquals(View.GONE, webView.getVisibility());
                assertEquals(View.VISIBLE, copy.getVisibility());
            } else {
                assertEquals(View.GONE, copy.getVisibility());
                assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<h3>Part " + page + "</h3>"));
            }
        }
        assertTrue(rows.getChildAt(42) instanceof CardView);
    }

    @Test
    public void copyButtonCopiesThePageLink() throws Exception {
        Activity activity = open("3", R.id.button_start);
        ShadowLog.clear();
        // Row 2 * 9 + 1 = 19 holds page 9, one of the link rows.
        rows(activity).getChildAt(2 * 9 + 1).findViewById(R.id.btn_copy_url).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("https://example.com/files/part9.zip", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("URL copied"));
        // The copy click must also request exactly one StartApp interstitial, counted from the log
        // cleared just before the click.
        assertEquals(1, ShadowLog.getLogsForTag("StartApp").size());
    }

    @Test
    public void aReusedRowShowsThePageWithoutALink() throws Exception {
        Activity activity = open("2", R.id.button_start);
        // null entries stand at the ad positions, so the list's index 1 is page 4 and index 3 is
        // page 5.
        ContentAdapter adapter = new ContentAdapter(activity,
                Arrays.asList(null, new ListItem("Pixelmon", "4"), null, new ListItem("Pixelmon", "5")));
        // One holder is bound twice, as a reused row would be. First it gets page 4, a link row,
        // then page 5, which must restore the web view and hide the copy button again.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rows(activity), 0);
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 3);
        WebView webView = holder.itemView.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.btn_copy_url).getVisibility());
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<h3>Part 5</h3>"));
    }

    @Test
    public void introListLoadsEachPageByUrl() throws Exception {
        Activity activity = open("0", R.id.button_intro);
        ViewGroup rows = rows(activity);
        // There are 13 intro pages (0 to 12): 13 * 2 + 1 = 27 rows.
        assertEquals(27, rows.getChildCount());
        for (int page = 0; page <= 12; page++) {
            assertTrue(rows.getChildAt(2 * page) instanceof CardView);
            WebView webView = rows.getChildAt(2 * page + 1).findViewById(R.id.webview);
            // Intro pages load by asset URL rather than through loadDataWithBaseURL.
            assertEquals("file:///android_asset/Pixelmon Mod MCPE Info/" + page + ".html", shadowOf(webView).getLastLoadedUrl());
            // Opening the asset throws if the file is absent, which fails the test, so this checks
            // that each loaded page exists.
            activity.getAssets().open("Pixelmon Mod MCPE Info/" + page + ".html").close();
        }
    }

    @Test
    public void adCellsLoadOneAfterAnotherOnlyWhileAdsAreOn() throws Exception {
        // With "0", no native ad is requested and every even-index ad cell stays empty.
        ViewGroup rows = rows(open("0", R.id.button_intro));
        assertEquals(0, nativeLoads());
        for (int row = 0; row < 27; row += 2) {
            assertEquals(0, ((ViewGroup) rows.getChildAt(row)).getChildCount());
        }

        Activity activity = open("1", R.id.button_start);
        // With "1", each of the 22 ad cells on the page list (even rows 0 to 42) makes one native
        // load.
        assertEquals(22, nativeLoads());
        rows = rows(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        for (int row = 0; row < 43; row += 2) {
            CardView card = (CardView) rows.getChildAt(row);
            i ad = (i) card.getChildAt(0);
            // This is the card's inner width in pixels. The ad width must be that width in dp,
            // truncated; for example, 300 px at density 2 gives 150.
            int width = card.getWidth() - card.getPaddingLeft() - card.getPaddingRight();
            assertTrue(width > 0);
            assertEquals((int) (width / density), ad.getAdSize().getWidth());
            assertEquals(200, ad.getAdSize().getHeight());
            assertEquals("ca-app-pub-0000000000000000/0000000000", ad.getAdUnitId());
        }
    }
}
