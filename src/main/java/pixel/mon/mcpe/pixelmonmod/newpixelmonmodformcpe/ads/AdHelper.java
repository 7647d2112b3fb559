package pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers share two private preference files: "_is_ads" holds the ad switches and the
 * rotation state, and "_is_data" holds strings. The instance fields serve only the progress
 * dialog.
 */
public class AdHelper
{
	
    /**
     * An absent key reads as 0, so an unset "all_ads_on" means showAds shows nothing and the
     * adapters leave their ad cells empty.
     */
    public static int getPrefInt(Context context, String key) {

        SharedPreferences prefs = context.getSharedPreferences("_is_ads", Context.MODE_PRIVATE);

        return prefs.getInt(key, 0);
    }
    public Activity activity;
    ProgressDialog progressDialog;
    //get the adview request
    public static AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        return builder.build();
    }


    /**
     * Returns "" when jString is null or not valid JSON or the key is missing, so callers cannot
     * tell these cases from a stored empty string.
     */
    public static String getJsonString(String jString, String key) {
        String result = "";
        if (jString == null) return result;
        try {
            JSONObject jobjson = new JSONObject(jString);
            result = jobjson.getString(key);
        } catch (JSONException e) {
            // We do nothing
        }
        return result;
    }
    /**
     * commit() writes synchronously. Any exception is swallowed, so the caller gets no signal that
     * the value was not saved.
     */
    public static void saveAdsInt(Activity act, int val, String key) {
        try {
            SharedPreferences prefs = act.getSharedPreferences("_is_ads", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, val);
            editor.commit();
        }catch (Exception e) {}
    }
    public static void saveDataString(Activity act, String val, String key) {
        try {
            SharedPreferences prefs = act.getSharedPreferences("_is_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, val);
            editor.commit();
        }catch (Exception e) {}
    }
    //method used for showing Admob or StartApp interstitial ................................
    public static void showAds(final Context context) {

        //Get the type of Ads used for show from pref
        final int currentAdsState = getAdsState(context);

        //get value from pref if all ads is show or off
        int showAdsCheck = getPrefInt(context, "all_ads_on");

        //if both ads is on
        if (showAdsCheck == 1) {
            // In rotation mode, state 1 takes this branch and stores 2, and state 2 takes the
            // StartApp branch and stores 1. Any other stored value shows nothing and is never
            // changed. The state is saved before loading, so a failed load still advances the
            // rotation.
            if (currentAdsState == 1) {
                // show Admob Interstitial this time
                //first save that we just showed Admob
                saveAdsState(context, 2);
                //then show Admob
                final InterstitialAd interstitial = new InterstitialAd(context);
                interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                interstitial.loadAd(buildAdRequest());
                // The interstitial is shown only once it has loaded. If loading fails, StartApp is
                // shown instead, so this branch can still end on StartApp.
                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        StartAppSDK.init(context, "YOUR_STARTAPP_APP_ID", true);
                        StartAppAd.showAd(context);
                    }
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        interstitial.show();
                    }
                });
            }else if (currentAdsState == 2) {
                // show StartApp Interstitial this time
                //first save that we just showed StartApp
                saveAdsState(context, 1);
                //then show StartApp
                StartAppSDK.init(context, "YOUR_STARTAPP_APP_ID", true);
                StartAppAd.showAd(context);
            }
        }
        //if only Admob is on
        else if (showAdsCheck == 2) {
            final InterstitialAd interstitial = new InterstitialAd(context);
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitial.loadAd(buildAdRequest());
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    StartAppSDK.init(context, "YOUR_STARTAPP_APP_ID", true);
                    StartAppAd.showAd(context);
                }
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    interstitial.show();
                }
            });
            //if only StartApp is on
        } else if (showAdsCheck == 3) {
            StartAppSDK.init(context, "YOUR_STARTAPP_APP_ID", true);
            StartAppAd.showAd(context);
        }
    }
    //method used to save with type of adv is use by saving on pref
    public static void saveAdsState(Context context, int val) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("_is_ads", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            //here it's the state with 1=startapp and 2=admob
            editor.putInt("_is_ads_val", val);
            editor.commit();
        } catch (Exception e) {
        }
    }

    //method used to add StartApp Banner
    public static void addBanner(RelativeLayout layout, Activity context) {

        Banner banner = new Banner(context);

        RelativeLayout.LayoutParams bannerParameters =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Anchors the banner at the bottom centre of the parent. These rules only take effect
        // because the parent is a RelativeLayout.
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        layout.addView(banner, bannerParameters);

    }
    //method to get value of ads from pref
    public static int getAdsState(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("_is_ads", Context.MODE_PRIVATE);
        // Defaults to 1, so on a fresh install the first rotated ad goes through the AdMob branch.
        return prefs.getInt("_is_ads_val", 1);
    }
    //method to load data String value from preferences
    public static String getDataString(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("_is_data", Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    /**
     * activity must be set before this call. The dialog cannot be cancelled, so only hideProgress
     * removes it.
     */
    public void showProgress() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    public void hideProgress() {
        // showProgress must have run first. Only the most recently created dialog is dismissed.
        progressDialog.dismiss();
    }
}
