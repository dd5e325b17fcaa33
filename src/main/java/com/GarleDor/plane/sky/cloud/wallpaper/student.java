/*
 * Wraps interstitial ads from AdMob, Facebook and Unity Ads behind one static API. The active
 * network is picked by comparing the lowercased name from setProvider with three names that init
 * reads from the "murali" preferences, so init must run first. loadInterstitial loads into the Alt
 * objects and shows the ad as soon as it is ready, while loadInterstitialNoShow preloads into the
 * plain objects for a later isAdReady and showAd. Both show methods count views per day and
 * placement, may start the woodland activity first, and finish in showPendingAd, either directly
 * or through handleActivityResult. Listeners count clicks per day in the same preferences, and
 * shouldShowAd reads those counts to cap display.
 */
package com.GarleDor.plane.sky.cloud.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class student {
    /**
     * Lowercased network name from setProvider; every branch compares it with the stored names as
     * they were read, so those names must be stored in lowercase to match. It is null until
     * setProvider runs, and the load, show and ready methods then fail into their catch blocks.
     */
    private static String provider;
    /**
     * Provider names read by init, defaulting to the empty string; facebookProvider also marks
     * that init has run, because it is non-null after the first run.
     */
    private static String facebookProvider;
    private static String admobProvider;
    private static String unityProvider;

    /**
     * Handle to the "murali" file; most methods re-fetch it from their Activity, and the callbacks
     * and showPendingAd use whichever handle was stored last.
     */
    private static SharedPreferences prefs;

    /**
     * Preloaded AdMob ad from loadInterstitialNoShow; isAdReady checks it, and showPendingAd shows
     * it when showFromLoad is false.
     */
    public static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * AdMob ad created by loadInterstitial, shown through showLoadedAd once it loads, and chosen
     * by showPendingAd when showFromLoad is true.
     */
    private static com.google.android.gms.ads.InterstitialAd admobInterstitialAlt;

    private static AdRequest adRequest;

    /**
     * Facebook counterparts of the two AdMob fields: loadInterstitialNoShow preloads the plain
     * one, and loadInterstitial shows the Alt one on load.
     */
    private static InterstitialAd facebookInterstitial;
    private static InterstitialAd facebookInterstitialAlt;
    /**
     * Unity ids split from an ad unit of the form game#placement; the plain pair serves
     * loadInterstitial and the Alt pair serves loadInterstitialNoShow, and each load resets its
     * pair to empty before parsing.
     */
    public static String unityGameId = "";
    public static String unityPlacementId = "";
    public static String unityGameIdAlt = "";
    public static String unityPlacementIdAlt = "";

    /**
     * Request code for the woodland activity, parsed in init; handleActivityResult shows the
     * pending ad only for this code.
     */
    private static int adRequestCode;
    /**
     * placement is set by loadInterstitial and read by its click callbacks when they fire, so a
     * later load call changes which placement those clicks are counted under.
     */
    public static String lastRequestedPlacement;
    public static String placement;
    /**
     * emptyValue is the default for every string read from preferences and replaces dateSeparator
     * in day keys; errorSuffix is appended to AdMob error codes and to log lines.
     */
    private static String emptyValue;
    private static String doneDefault;
    private static String errorSuffix;

    /**
     * Activity passed to the most recent load call; isAdReady and showAd refuse when the calling
     * Activity's class name differs from it.
     */
    private static Activity currentActivity;
    /**
     * Context for the load callbacks' toasts and the Intent in showLoadedAd; always the same
     * Activity as currentActivity.
     */
    private static Context toastContext;
    /**
     * Set only by showAd; showPendingAd's toasts use it, so it is still null if the first show
     * comes through showLoadedAd.
     */
    private static Context appContext;


    /**
     * Counts load calls of both kinds; init sets it to 0 only on its first run, and isAdReady
     * reports false while it is 0.
     */
    private static int loadCount;

    private static Activity launchActivity;
    /**
     * Removed from java.sql.Date text to form the day part of count keys, so yyyy-mm-dd becomes
     * yyyymmdd and counts start again each local day; it is null until init sets it.
     */
    private static String dateSeparator;
    /**
     * Decides which objects showPendingAd shows: true after showLoadedAd selects the Alt ads and
     * the plain Unity placement, false after showAd selects the preloaded ones.
     */
    private static boolean showFromLoad;
    /**
     * placementAlt is the loadInterstitialNoShow counterpart of placement and is read by that
     * method's click callbacks; lastShownPlacement records the placement of the latest show.
     */
    public static String placementAlt;
    public static String lastShownPlacement;

    public static void setProvider(String ads) {
        provider = ads.toLowerCase();
    }

    /**
     * The guard tests facebookProvider, which is non-null after the first run, so the body runs
     * once while these statics live.
     */
    public static void init(Activity context){
        if(facebookProvider == null){
            prefs = context.getSharedPreferences("murali", Context.MODE_PRIVATE);

            loadCount = 0;

            emptyValue = "";
            errorSuffix = prefs.getString("margins", emptyValue);
            doneDefault = prefs.getString("complain", emptyValue);
            facebookProvider = prefs.getString("deeptendu", emptyValue);
            admobProvider = prefs.getString("paging", emptyValue);
            unityProvider = prefs.getString("intervene", emptyValue);
            // Integer.parseInt throws NumberFormatException when neither "done" nor the "complain"
            // fallback holds an integer; facebookProvider is already set by then, so later init
            // calls skip the block and dateSeparator stays null.
            adRequestCode = Integer.parseInt(prefs.getString("done", doneDefault));
            dateSeparator = "-";
        }
    }

    /**
     * Reads today's view count for placement from the key "caucasian" + yyyymmdd + placement that
     * showAd and showLoadedAd increment, or 0 if there is none; dateSeparator is null before init.
     */
    public static long getShownCount(Activity context, String placement){
        String key = "caucasian" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyValue) + placement;
        prefs = context.getSharedPreferences("murali", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Reads today's click count for placement from the "sports" keys that the ad listeners
     * increment; shouldShowAd compares it with its limit.
     */
    public static long getClickCount(Activity context, String placement){
        String key = "sports" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyValue) + placement;
        prefs = context.getSharedPreferences("murali", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Counts this call under "upon"+placement before deciding, so every call advances the counter,
     * including ones that return false. Returns true on call start+1 and on every range-th call
     * after it, while today's click count for placement (getClickCount, so init must run first)
     * stays below limit. Example: start 2 and range 3 give true on calls 3, 6, 9 and so on. A range
     * of 0 makes the modulo throw ArithmeticException, and a null argument throws on unboxing.
     */
    public static Boolean shouldShowAd(Activity context, String placement, Long start, Long range, Long limit) {

        prefs = context.getSharedPreferences("murali", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        String key = "upon"+ placement;

        // A placement with no stored count starts from 0, so its first call counts as 1.
        Long callCount = prefs.getLong(key, 0) + 1;

        editor.putLong(key, callCount);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the next call already sees this count.
        editor.apply();

        prefs = context.getSharedPreferences("murali", Context.MODE_PRIVATE);

        Long clickCount = getClickCount(context, placement);

        // Counts calls made after the first eligible one; it is negative while callCount is at
        // most start, and the first test below stops evaluation before the modulo runs.
        Long offset = (callCount - start) - 1;

        if(callCount > start && offset % range == 0 && clickCount < limit){
            return true;
        }

        return false;
    }


    /**
     * Loads an interstitial for the current provider and shows it as soon as it is ready, keeping
     * it in the Alt fields so a preloaded ad is left untouched. directionId is used only on the
     * AdMob path, through showLoadedAd. Any exception, such as a null provider, is printed, and
     * also toasted when "pools" is set.
     */
    public static void loadInterstitial(String adUnitId, final Activity context, final Long directionId, final String placement){
        prefs = context.getSharedPreferences("murali", Context.MODE_PRIVATE);

        try {
            // The callbacks read these statics when they fire, so an overlapping load call
            // redirects an earlier load's toasts, views and clicks.
            currentActivity = context;
            toastContext = context;
            student.placement = placement;
            student.lastRequestedPlacement = placement;
            ++loadCount;

            if(provider.equals(admobProvider)){
                admobInterstitialAlt = new com.google.android.gms.ads.InterstitialAd(context);
                admobInterstitialAlt.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();

                admobInterstitialAlt.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Passes currentActivity as it is when loading finishes, not necessarily
                        // the context of this call.
                        if(admobInterstitialAlt != null) {
                            showLoadedAd(currentActivity, directionId, placement);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode+ errorSuffix);
                        // The "pools" preference gates every toast in this class; without it,
                        // errors are only printed or logged.
                        if (prefs.getBoolean("pools", false)) {
                            Toast.makeText(toastContext, errorCode+ errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Leaving the app counts as a click, both under student.placement and
                        // under the placement named by "recurrent"; when the two are equal, both
                        // puts write the same old value + 1, so the count rises by one.
                        SharedPreferences.Editor editor = prefs.edit();

                        String pressedDate = new Date(System.currentTimeMillis()).toString();
                        String key = "sports"+ pressedDate.replace(dateSeparator, emptyValue) + student.placement;
                        editor.putLong(key, 1 + student.prefs.getLong(key, 0));

                        String keyPlacementId = "sports"+ pressedDate.replace(dateSeparator, emptyValue) + student.prefs.getString("recurrent", emptyValue);
                        editor.putLong(keyPlacementId, 1+ student.prefs.getLong(keyPlacementId, 0));
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("murali", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

                admobInterstitialAlt.loadAd(adRequest);
            }
            else if(provider.equals(facebookProvider)){
                // Facebook takes the ad unit id in the constructor and needs no request object.
                facebookInterstitialAlt = new InterstitialAd(context, adUnitId);
                facebookInterstitialAlt.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("pools", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shows directly rather than through showLoadedAd, so this path records no
                        // view and starts no woodland screen.
                        if(facebookInterstitialAlt != null) {
                            facebookInterstitialAlt.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // A click increments the same two keys as the AdMob leave-app callback.
                        SharedPreferences.Editor editor = prefs.edit();

                        String pressedDate = new Date(System.currentTimeMillis()).toString();
                        String key = "sports"+ pressedDate.replace(dateSeparator, emptyValue) + student.placement;
                        editor.putLong(key, 1 + student.prefs.getLong(key, 0));

                        String keyPlacementId = "sports"+ pressedDate.replace(dateSeparator, emptyValue) + student.prefs.getString("recurrent", emptyValue);
                        editor.putLong(keyPlacementId, 1+ student.prefs.getLong(keyPlacementId, 0));
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("murali", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookInterstitialAlt.loadAd();
            } else if(provider.equals(unityProvider)){
                // Needs exactly two parts, as in game#placement; otherwise both ids stay empty and
                // only the "sambhddha" message is toasted.
                String ids[] = adUnitId.split("#");
                unityGameId = "";
                unityPlacementId = "";
                if(ids.length == 2){
                    unityGameId = ids[0];
                    unityPlacementId = ids[1];
                    // A placement that is already ready is shown at once, as the ready callback does.
                    if(UnityAds.isReady(unityPlacementId)) {
                        UnityAds.show(currentActivity, unityPlacementId);
                    }
                    else {
                        // The last argument passes the "pools" preference as Unity's test-mode
                        // flag.
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Unity reports readiness per placement, so only the placement
                                // parsed above triggers a show.
                                if(s.equals(unityPlacementId)) {
                                    UnityAds.show(currentActivity, unityPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both add a click to today's counts under
                                // student.placement as it is at finish time; SKIPPED records
                                // nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String pressedDate = new Date(System.currentTimeMillis()).toString();
                                    String key = "sports"+ pressedDate.replace(dateSeparator, emptyValue) + student.placement;
                                    editor.putLong(key, 1 + student.prefs.getLong(key, 0));

                                    String keyPlacementId = "sports"+ pressedDate.replace(dateSeparator, emptyValue) + student.prefs.getString("recurrent", emptyValue);
                                    editor.putLong(keyPlacementId, 1+ student.prefs.getLong(keyPlacementId, 0));
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("murali", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String pressedDate = new Date(System.currentTimeMillis()).toString();
                                    String key = "sports"+ pressedDate.replace(dateSeparator, emptyValue) + student.placement;
                                    editor.putLong(key, 1 + student.prefs.getLong(key, 0));

                                    String keyPlacementId = "sports"+ pressedDate.replace(dateSeparator, emptyValue) + student.prefs.getString("recurrent", emptyValue);
                                    editor.putLong(keyPlacementId, 1+ student.prefs.getLong(keyPlacementId, 0));
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("murali", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("pools", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("pools", false));
                    }
                } else {
                    // This branch handles a malformed Unity id; an unknown provider matches none
                    // of the branches above and does nothing at all.
                    if (prefs.getBoolean("pools", false)) {
                        Toast.makeText(toastContext, prefs.getString("sambhddha", emptyValue), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e){
            System.out.println(e.getMessage());
            if(prefs.getBoolean("pools", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an interstitial into the plain fields without showing it, for isAdReady and showAd
     * to use later. Its listeners only report errors and count clicks under placementAlt. An
     * unknown provider gets the "sambhddha" toast, while a malformed Unity id is ignored without a
     * message.
     */
    public static void loadInterstitialNoShow(String adUnitId, final Activity context, final String placement){
        prefs = context.getSharedPreferences("murali", Context.MODE_PRIVATE);

        try {
            currentActivity = context;
            toastContext = context;
            // Only placementAlt changes here, so clicks on a preloaded ad leave the show-on-load
            // placement alone.
            student.placementAlt = placement;
            student.lastRequestedPlacement = placement;
            ++loadCount;

            if(provider.equals(admobProvider)){
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
                admobInterstitial.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();

                admobInterstitial.setAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Failures on this path go to Log.e under the "financing" tag instead of
                        // standard output.
                        Log.e("financing", errorCode + errorSuffix);
                        if (prefs.getBoolean("pools", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdOpened() {

                    }

                    // A finished load only marks the ad as loaded; isAdReady polls that state.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();

                        String pressedDate = new Date(System.currentTimeMillis()).toString();
                        String key = "sports"+ pressedDate.replace(dateSeparator, emptyValue) + student.placementAlt;
                        editor.putLong(key, 1 + student.prefs.getLong(key, 0));

                        String keyPlacementId = "sports"+ pressedDate.replace(dateSeparator, emptyValue) + student.prefs.getString("recurrent", emptyValue);
                        editor.putLong(keyPlacementId, 1+ student.prefs.getLong(keyPlacementId, 0));
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("murali", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
                admobInterstitial.loadAd(adRequest);
            }
            else if(provider.equals(facebookProvider)){
                facebookInterstitial = new InterstitialAd(context, adUnitId);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("financing", adError.getErrorMessage()+ errorSuffix);
                        if (prefs.getBoolean("pools", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();

                        String pressedDate = new Date(System.currentTimeMillis()).toString();
                        String key = "sports"+ pressedDate.replace(dateSeparator, emptyValue) + student.placementAlt;
                        editor.putLong(key, 1 + student.prefs.getLong(key, 0));

                        String keyPlacementId = "sports"+ pressedDate.replace(dateSeparator, emptyValue) + student.prefs.getString("recurrent", emptyValue);
                        editor.putLong(keyPlacementId, 1+ student.prefs.getLong(keyPlacementId, 0));
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("murali", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookInterstitial.loadAd();
            } else if(provider.equals(unityProvider)){
                // Same game#placement format as in loadInterstitial, but stored in the Alt ids
                // that isAdReady and showPendingAd read.
                String ids[] = adUnitId.split("#");
                unityGameIdAlt = "";
                unityPlacementIdAlt = "";
                if(ids.length == 2){
                    unityGameIdAlt = ids[0];
                    unityPlacementIdAlt = ids[1];
                    // A placement that is already ready needs nothing more; showPendingAd shows it
                    // later.
                    if(UnityAds.isReady(unityPlacementIdAlt)) {

                    } else {
                        // The ready callback is empty, so a Unity preload waits for showPendingAd.
                        UnityAds.initialize(currentActivity, unityGameIdAlt, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // Counts under placementAlt, like the AdMob and Facebook clicks.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String pressedDate = new Date(System.currentTimeMillis()).toString();
                                    String key = "sports"+ pressedDate.replace(dateSeparator, emptyValue) + student.placementAlt;
                                    editor.putLong(key, 1 + student.prefs.getLong(key, 0));

                                    String keyPlacementId = "sports"+ pressedDate.replace(dateSeparator, emptyValue) + student.prefs.getString("recurrent", emptyValue);
                                    editor.putLong(keyPlacementId, 1+ student.prefs.getLong(keyPlacementId, 0));
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("murali", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String pressedDate = new Date(System.currentTimeMillis()).toString();
                                    String key = "sports"+ pressedDate.replace(dateSeparator, emptyValue) + student.placementAlt;
                                    editor.putLong(key, 1 + student.prefs.getLong(key, 0));

                                    String keyPlacementId = "sports"+ pressedDate.replace(dateSeparator, emptyValue) + student.prefs.getString("recurrent", emptyValue);
                                    editor.putLong(keyPlacementId, 1+ student.prefs.getLong(keyPlacementId, 0));
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("murali", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("pools", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("pools", false));
                    }
                }
            }else {
                if (prefs.getBoolean("pools", false)) {
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("murali", Context.MODE_PRIVATE).getString("sambhddha", emptyValue), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e){
            System.out.println(e.getMessage());
            Log.e("financing", e.getMessage()+ errorSuffix);
            if(prefs.getBoolean("pools", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reports whether a preloaded ad can be shown in context now. It returns false when nothing
     * was loaded, when the Activity class differs from the one that last loaded, when the provider
     * matches no known name, or when any exception occurs.
     */
    public static boolean isAdReady(Activity context){
        if (currentActivity == null){
            return false;
        }
        if (context == null){
            return false;
        }

        prefs = context.getSharedPreferences("murali", Context.MODE_PRIVATE);

        // Activities are compared by class name, so a new instance of the same Activity class
        // passes.
        if (!currentActivity.getLocalClassName().equals(context.getLocalClassName())){
            return false;
        }

        try {
            // loadCount also counts show-on-load calls, so after only loadInterstitial the AdMob
            // and Facebook checks still run and find the preloaded fields null.
            if(loadCount == 0){
                return false;
            } else if(provider.equals(admobProvider)){
                if(admobInterstitial == null) {
                    return false;
                }
                return admobInterstitial.isLoaded();
            } else if(provider.equals(facebookProvider)){
                if(facebookInterstitial == null) {
                    return false;
                }
                return facebookInterstitial.isAdLoaded();
            } else if(provider.equals(unityProvider)){
                // As a side effect this clears the show-on-load Unity ids; readiness is checked
                // only for the preloaded Alt placement.
                unityGameId = "";
                unityPlacementId = "";
                return UnityAds.isReady(unityPlacementIdAlt);
            }
            else {
                if (prefs.getBoolean("pools", false)) {
                    Toast.makeText(context, prefs.getString("sambhddha", emptyValue), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch (Exception e){
            Log.e("financing", e.getMessage()+ errorSuffix);
            if(prefs.getBoolean("pools", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows the ad preloaded by loadInterstitialNoShow. The calling Activity must be of the same
     * class as the one that loaded. The method records a view for today, then either starts
     * woodland when directionId is non-zero and leaves the show to handleActivityResult, or shows
     * at once through showPendingAd.
     */
    public static void showAd(Activity context, long directionId, String placement) {
        prefs = context.getSharedPreferences("murali", Context.MODE_PRIVATE);

        // Set first, so showPendingAd picks the preloaded objects whether it runs now or after
        // woodland returns.
        showFromLoad = false;

        try {
            launchActivity = context;
            appContext = context.getApplicationContext();

            // A null currentActivity, before any load, throws here and ends in the catch block.
            if (!currentActivity.getLocalClassName().equals(launchActivity.getLocalClassName())){
                if (prefs.getBoolean("pools", false)) {
                    Toast.makeText(appContext, prefs.getString("nasa", emptyValue), Toast.LENGTH_LONG).show();
                }
                return;
            }

            lastShownPlacement = placement;

            SharedPreferences.Editor editor = prefs.edit();

            // The view is counted when showing is requested, whether or not an ad object is there;
            // for example, placement home gives the key caucasianyyyymmddhome.
            String shownDate = new Date(System.currentTimeMillis()).toString();
            String key = "caucasian"+ shownDate.replace(dateSeparator, emptyValue) + placement;
            editor.putLong(key, 1+ prefs.getLong(key, 0));

            // A second view total goes under the placement named by "recurrent", the same second
            // key the click counters use.
            String keyPlacementId = "caucasian"+ shownDate.replace(dateSeparator, emptyValue) + prefs.getString("recurrent", emptyValue);
            editor.putLong(keyPlacementId, 1+ prefs.getLong(keyPlacementId, 0));
            editor.apply();

            prefs = context.getSharedPreferences("murali", Context.MODE_PRIVATE);
            // woodland receives directionId as "directions" and the stored "climate" string;
            // adRequestCode lets handleActivityResult recognise its return.
            if(directionId != 0) {
                Intent intent = new Intent(appContext, woodland.class);
                intent.putExtra("directions", directionId);
                intent.putExtra("climate", prefs.getString("climate", emptyValue));

                launchActivity.startActivityForResult(intent, adRequestCode);
            }
            else {
                showPendingAd();
            }
        } catch (Exception e){
            Log.e("financing", e.getMessage()+ errorSuffix);
            if(prefs.getBoolean("pools", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Show path for ads loaded by loadInterstitial, called from the AdMob load callback. Unlike
     * showAd it skips the Activity class check, and its catch block only toasts without logging.
     */
    public static void showLoadedAd(final Activity context, final long directionId, final String placement) {
        prefs = context.getSharedPreferences("murali", Context.MODE_PRIVATE);
        showFromLoad = true;

        try {

            lastShownPlacement = placement;

            SharedPreferences.Editor editor = prefs.edit();

            String shownDate = new Date(System.currentTimeMillis()).toString();
            String key = "caucasian"+ shownDate.replace(dateSeparator, emptyValue) + placement;
            editor.putLong(key, 1+ prefs.getLong(key, 0));

            String keyPlacementId = "caucasian"+ shownDate.replace(dateSeparator, emptyValue) + prefs.getString("recurrent", emptyValue);
            editor.putLong(keyPlacementId, 1+ prefs.getLong(keyPlacementId, 0));
            editor.apply();

            prefs = context.getSharedPreferences("murali", Context.MODE_PRIVATE);

            if(directionId != 0) {

                // Only this path copies "knocked" into "sandwiches" before woodland; showPendingAd
                // overwrites it with "aerosmith" when the ad shows.
                prefs.edit().putString("sandwiches", prefs.getString("knocked", emptyValue)).apply();

                // Started from currentActivity, the Activity of the latest load, with toastContext
                // as the Intent's context.
                Intent intent = new Intent(toastContext, woodland.class);
                intent.putExtra("directions", directionId);
                intent.putExtra("climate", prefs.getString("climate", emptyValue));

                currentActivity.startActivityForResult(intent, adRequestCode);
            }
            else {
                showPendingAd();
            }
        } catch (Exception e){
            if(prefs.getBoolean("pools", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases ads for the current provider: AdMob objects are only dropped, while Facebook ones
     * get destroy() but stay referenced. A null provider does nothing.
     */
    public static void destroyAds(Activity context) {
        try {
            if (provider != null) {
                if (provider.equals(admobProvider)) {
                    if(admobInterstitial != null) {
                        admobInterstitial = null;
                    }
                    if(admobInterstitialAlt != null) {
                        admobInterstitialAlt = null;
                    }
                } else if (provider.equals(facebookProvider)) {
                    if(facebookInterstitialAlt != null) {
                        facebookInterstitialAlt.destroy();
                    }
                    if(facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                } else if (provider.equals(unityProvider)) {
                    // Unity ads hold nothing that needs releasing here
                } else {
                    if (prefs.getBoolean("pools", false)) {
                        Toast.makeText(context, prefs.getString("sambhddha", emptyValue), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e){
            Log.e("financing", e.getMessage());
            if(prefs.getBoolean("pools", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only this class's request code together with RESULT_OK shows the pending ad; any other
     * result, such as a cancel, drops it.
     */
    static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == adRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showPendingAd();
            }
        }
    }

    /**
     * Shows the ad that showFromLoad selects for the current provider, first writing the
     * "aerosmith" preference into "sandwiches". It relies on prefs, provider and currentActivity
     * from earlier calls.
     */
    static void showPendingAd() {
        try {
            String placement = prefs.getString("aerosmith", emptyValue);

            // Missing AdMob or Facebook objects are skipped without a message.
            if (provider.equals(admobProvider)) {
                if (showFromLoad) {
                    if(admobInterstitialAlt != null) {
                        prefs.edit().putString("sandwiches", placement).apply();
                        admobInterstitialAlt.show();
                    }
                }
                else {
                    if (admobInterstitial != null) {
                        prefs.edit().putString("sandwiches", placement).apply();
                        admobInterstitial.show();
                    }
                }
            } else if (provider.equals(facebookProvider)) {
                if (showFromLoad) {
                    if (facebookInterstitialAlt != null) {
                        prefs.edit().putString("sandwiches", placement).apply();
                        facebookInterstitialAlt.show();
                    }
                }
                else {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("sandwiches", placement).apply();
                        facebookInterstitial.show();
                    }
                }
            } else if (provider.equals(unityProvider)) {
                // Unity is always asked to show, even with an empty placement id, which happens
                // for unityPlacementId after isAdReady has cleared it.
                if (showFromLoad) {
                    prefs.edit().putString("sandwiches", placement).apply();
                    UnityAds.show(currentActivity, unityPlacementId);
                }
                else {
                    prefs.edit().putString("sandwiches", placement).apply();
                    UnityAds.show(currentActivity, unityPlacementIdAlt);
                }
            } else {
                if (prefs.getBoolean("pools", false)) {
                    Toast.makeText(appContext, prefs.getString("sambhddha", emptyValue), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e){
            Log.e("financing", e.getMessage());
            if(prefs.getBoolean("pools", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
