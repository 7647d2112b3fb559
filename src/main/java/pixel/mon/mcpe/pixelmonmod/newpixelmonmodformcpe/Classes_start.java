/*
 * Runs the start screen: a StartAppAd splash, a connectivity check, and then a download of a JSON
 * config whose app_data_manage value decides whether an i view is loaded before the three buttons
 * appear. Control goes from onCreate to checkConnectionAndLoad, then to ConfigLoader on a
 * background thread, then to applyConfig back on the UI thread. From there it calls showButtons at
 * once or calls loadNativeAd, whose listener calls showButtons. The config is saved under
 * _data_meta and the parsed value under all_ads_on, which the list screens read later.
 */
package pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.c;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.i;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.ads.AdHelper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class Classes_start extends c {

    /**
     * All three are hidden in onCreate and made visible only by applyConfig or showButtons.
     */
    LinearLayout startButton, shareButton, introButton;
    ImageView logoView;
    c_2 adRequest;
    Activity activity;
    AdHelper adHelper = new AdHelper();
    /**
     * Nothing in this class changes launchCount, so both list buttons call AdHelper.showAds on
     * every click.
     */
    int launchCount = 0;


    public void showNoConnectionDialog() {
        AlertDialog.Builder infoDialog = new AlertDialog.Builder(this);
        // Back and outside taps cannot dismiss the dialog, so the user must exit or retry.
        // Retrying runs the check again and may reopen this dialog, repeating until a network is
        // found or the user exits.
        infoDialog.setMessage("No internet connection").setCancelable(false)
                .setTitle("")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        finish();
                        dialog.cancel();
                    }
                }

                ).setNegativeButton("Try again", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
                checkConnectionAndLoad();
            }
        }

        );
        AlertDialog alertInfo = infoDialog.create();
        alertInfo.show();
    }

    /**
     * Returns true only when a load was started. getActiveNetworkInfo gives null when there is no
     * active network, and that check comes first so the other two calls are never made on null.
     */
    public boolean checkConnectionAndLoad() {
        boolean connected = false;
        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null &&
                activeNetwork.isConnected() &&
                activeNetwork.isAvailable()) {

            //load data
            ConfigLoader loader = new ConfigLoader();
            // fetchConfig ignores its arguments, so an empty array is passed.
            loader.execute(new String[0]);

            connected = true;

        } else {
            showNoConnectionDialog();
        }
        return connected;
    }

    private class ConfigLoader extends AsyncTask<String, Void, String> {

        /**
         * Created in onPreExecute and dismissed in applyConfig, both on the UI thread, so it stays
         * up while the download runs.
         */
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... param) {
            // Runs on a background thread, and its result, possibly null, is handed to
            // onPostExecute.
            return fetchConfig(param);
        }

        protected String fetchConfig(String... input) {
            URL url;
            String rawJson = null;
            try {
                // A config_url system property, when set, replaces the default address.
                url = new URL(System.getProperty("config_url", "https://docs.google.com/uc?export=download&id=YOUR_CONFIG_FILE_ID"));

                // The \\A delimiter makes the whole stream one token. On a malformed URL or I/O
                // error, or on an empty answer, rawJson stays null. Closing the scanner closes the
                // stream.
                Scanner scanner = new Scanner(url.openStream(), "UTF-8");
                try {
                    rawJson = scanner.useDelimiter("\\A").next();
                } finally {
                    scanner.close();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NoSuchElementException e) {
                e.printStackTrace();
            }
            return rawJson;
        }

        @Override
        protected void onPostExecute(String data) {
            applyConfig(data);
        }

        protected void applyConfig(String data) {
            // Dismissed before anything reads data, which is null when the download failed.
            progressDialog.dismiss();

            //save data
            AdHelper.saveDataString(activity, data, "_data_meta");
            String adsValue = AdHelper.getJsonString(data, "app_data_manage");
            // A value that is not an integer, as when the config failed to load, counts as 0.
            int allAds;
            try {
                allAds = Integer.parseInt(adsValue);
            } catch (NumberFormatException e) {
                allAds = 0;
            }

            // Saved before the branch so the list screens' loadAdAt reads the same value. For
            // example, app_data_manage 1 stores 1 and loads the i view, while a missing value
            // stores 0 and shows the buttons at once.
            AdHelper.saveAdsInt(activity, allAds, "all_ads_on");
            //show banner
            RelativeLayout bannerView = (RelativeLayout) findViewById(R.id.stp_bnr);
            // The banner is shown whatever allAds is.
            bannerView.setVisibility(View.VISIBLE);
            AdHelper.addBanner(bannerView, activity);
            if (0 < allAds) {
                logoView.setVisibility(View.GONE);
                loadNativeAd();
            } else {

                startButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);
                introButton.setVisibility(View.VISIBLE);

            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

    }

    /**
     * Shows progress and requests an i view inside adsNative1. showButtons, called from either
     * listener callback, hides the progress again on the same adHelper instance.
     */
    public void loadNativeAd() {
        adHelper.activity = activity;
        adHelper.showProgress();
        adRequest = AdHelper.buildAdRequest();
        d_2 adSize = new d_2(-1, 200);
        FrameLayout nativeAdHolder = (FrameLayout) findViewById(R.id.adsNative1);
        i adView = new i(getApplication());
        adView.setAdSize(adSize);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        nativeAdHolder.addView(adView);
        adView.a(adRequest);
        // the buttons are shown once the ad has loaded or failed
        adView.setAdListener(new com.google.android.gms.ads.a_2() {
                                 @Override
                                 public void a() {
                                     super.a();
                                     showButtons();
                                 }

                                 @Override
                                 public void a(int errorCode) {

                                     showButtons();
                                 }
                             }
        );

    }


    public void showButtons() {
        startButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
        introButton.setVisibility(View.VISIBLE);
        adHelper.hideProgress();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        activity = this;
        //start app ad splash
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        // The splash is given the saved state and the custom layout_splash screen, and it is set
        // up before this screen's own layout.
        StartAppAd.showSplash(this, saveInstanceState,
                new SplashConfig().setTheme(SplashConfig.Theme.USER_DEFINED)
                        .setCustomScreen(R.layout.layout_splash)
        );
        setContentView(R.layout.layout_start);
        logoView = (ImageView) findViewById(R.id.img_logo);

        startButton = (LinearLayout) findViewById(R.id.button_start);
        startButton.setVisibility(View.GONE);
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Classes_start.this, Classes_page_list.class);
                startActivity(intent);
                if (0 == launchCount) {
                    AdHelper.showAds(activity);
                }
            }

        });
        introButton = (LinearLayout) findViewById(R.id.button_intro);
        introButton.setVisibility(View.GONE);
        introButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Classes_start.this, Classes_intro_list.class);
                startActivity(intent);
                if (0 == launchCount) {
                    AdHelper.showAds(activity);
                }
            }

        });
        shareButton = (LinearLayout) findViewById(R.id.button_share);
        shareButton.setVisibility(View.GONE);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // With FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET, the chooser and everything above it
                // are cleared from this task when it is reset from the launcher.
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                share.putExtra(Intent.EXTRA_SUBJECT, "Check it Out \"" + getString(R.string.app_name) + "\"");
                // The link is built from the running package name, so it follows the installed app
                // id.
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(share, "Share link!"));
            }

        });
        // Runs last, after all three buttons are found and hidden, because applyConfig and
        // showButtons set their visibility.
        checkConnectionAndLoad();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

}
