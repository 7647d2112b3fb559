/*
 * Drives the start screen, Classes_start, from launch until its three buttons appear. launch()
 * writes a config file and points the config_url system property at it. It also redirects every
 * AsyncTask into the background list, so nothing loads until loadConfig() runs those tasks in
 * order. This lets a test inspect the screen before and after the config arrives. launchAndWait()
 * chains both steps and idles until the buttons show; ListScreensTest builds on it. The tests
 * cover the loading dialog, the wait for the native ad when ads are on, the no-network dialog, and
 * the intents each button starts.
 */
package pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.RunApp.idleUntil;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.i;
import com.startapp.android.publish.ads.banner.Banner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * The list is static and shared by every test, so launch clears it before queuing new work.
     */
    static final List<Runnable> background = new ArrayList<>();

    /**
     * Starts the app on a config file holding this app_data_manage, or on an empty file for null;
     * loadConfig() lets it read the file.
     */
    static Classes_start launch(String appDataManage) throws Exception {
        File config = File.createTempFile("config", ".json");
        // For example, "0" writes {"app_data_manage": "0"}, the exact text the ads-off test
        // expects to be stored.
        Files.write(config.toPath(), appDataManage == null ? new byte[0]
                : ("{\"app_data_manage\": \"" + appDataManage + "\"}").getBytes("UTF-8"));
        // The property is set before the activity is built, so that launch sees this file.
        System.setProperty("config_url", config.toURI().toString());
        background.clear();
        // AsyncTasks are added to the list instead of running, which holds the config load until
        // loadConfig.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        return Robolectric.buildActivity(Classes_start.class).setup().get();
    }

    /**
     * Runs queued tasks first-in first-out. Because the loop rechecks for emptiness, a task queued
     * by another task also runs.
     */
    static void loadConfig() {
        while (!background.isEmpty()) background.remove(0).run();
    }

    static boolean buttonsShown(Classes_start activity) {
        return activity.findViewById(R.id.button_start).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.button_intro).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.button_share).getVisibility() == View.VISIBLE;
    }

    static Classes_start launchAndWait(String appDataManage) throws Exception {
        Classes_start activity = launch(appDataManage);
        loadConfig();
        idleUntil(() -> buttonsShown(activity));
        return activity;
    }

    static String progressMessage() {
        // The cast assumes the latest dialog is a ProgressDialog; any other dialog type throws
        // ClassCastException.
        return shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void configWithAdsOffShowsTheButtonsAtOnce() throws Exception {
        Classes_start activity = launch("0");
        // Before the config is loaded, the buttons are hidden behind a "Loading..." progress
        // dialog.
        assertFalse(buttonsShown(activity));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("Loading...", progressMessage());
        assertTrue(loading.isShowing());

        loadConfig();
        idleUntil(() -> buttonsShown(activity));
        assertFalse(loading.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_logo).getVisibility());
        // The raw config text is kept as-is under _data_meta.
        assertEquals("{\"app_data_manage\": \"0\"}",
                activity.getSharedPreferences("_is_data", Context.MODE_PRIVATE).getString("_data_meta", null));
        assertEquals(0, activity.getSharedPreferences("_is_ads", Context.MODE_PRIVATE).getInt("all_ads_on", -1));
        // With ads off, the StartApp Banner fills stp_bnr and the native ad slot stays empty.
        ViewGroup banner = activity.findViewById(R.id.stp_bnr);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof Banner);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adsNative1)).getChildCount());
    }

    @Test
    public void configWithAdsOnShowsTheButtonsWhenTheNativeAdAnswers() throws Exception {
        // With "2", the logo hides and a "Please wait..." dialog holds the buttons back until the
        // native ad answers.
        Classes_start activity = launch("2");
        View logo = activity.findViewById(R.id.img_logo);
        loadConfig();
        idleUntil(() -> logo.getVisibility() == View.GONE);
        assertEquals(2, activity.getSharedPreferences("_is_ads", Context.MODE_PRIVATE).getInt("all_ads_on", -1));
        assertFalse(buttonsShown(activity));
        Dialog wait = ShadowDialog.getLatestDialog();
        assertEquals("Please wait...", progressMessage());
        assertTrue(wait.isShowing());
        i nativeAd = (i) ((ViewGroup) activity.findViewById(R.id.adsNative1)).getChildAt(0);
        assertEquals(-1, nativeAd.getAdSize().getWidth());
        assertEquals(200, nativeAd.getAdSize().getHeight());

        // The native ad view posts a failed load on the main looper, and that answer reveals the
        // buttons. One AdMob log line means exactly one native load was made.
        idleUntil(() -> buttonsShown(activity));
        assertFalse(wait.isShowing());
        assertEquals(1, ShadowLog.getLogsForTag("AdMob").size());
    }

    @Test
    public void noNetworkDialogTriesAgainAndExits() throws Exception {
        // Keeps the current network info so it can be restored later in the test.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network, launch is expected to show the "No internet connection" dialog,
        // which cannot be cancelled.
        connectivity.setActiveNetworkInfo(null);
        Classes_start activity = launch("0");
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet connection", shadowOf(first).getMessage().toString());
        assertFalse(shadowOf(first).isCancelable());

        // The negative button retries. Since the network is still missing, a new dialog object
        // appears.
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        // After the network is restored, the next retry lets the config load and the buttons
        // appear.
        connectivity.setActiveNetworkInfo(network);
        second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        loadConfig();
        idleUntil(() -> buttonsShown(activity));

        // The positive button exits, finishing the activity.
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** Clicks the button and returns the screen it opened, checking that an interstitial was asked. */
    static Intent open(Classes_start activity, int buttonId) {
        // Clears the log so the StartApp count below covers only this click.
        ShadowLog.clear();
        activity.findViewById(buttonId).performClick();
        // Each button is expected to request exactly one StartApp interstitial before its screen
        // opens.
        assertEquals(1, ShadowLog.getLogsForTag("StartApp").size());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startButtonOpensThePageList() throws Exception {
        Intent next = open(launchAndWait("3"), R.id.button_start);
        assertEquals(Classes_page_list.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void introButtonOpensTheIntroList() throws Exception {
        Intent next = open(launchAndWait("3"), R.id.button_intro);
        assertEquals(Classes_intro_list.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shareButtonOffersTheStoreLink() throws Exception {
        Classes_start activity = launchAndWait("0");
        activity.findViewById(R.id.button_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share link!", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).contains(activity.getString(R.string.app_name)));
        // The shared text is expected to end with the app's own package id, as a store link does.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));
    }
}
