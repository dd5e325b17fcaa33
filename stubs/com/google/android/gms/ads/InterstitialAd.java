// Stand-in for the AdMob SDK's InterstitialAd: no ad is served here. Any non-empty ad unit id
// loads; show() lays a placeholder over the Activity that created the ad, and a tap on it is a click.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import adstandin.Placeholder;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Placeholder.show((Activity) context, Color.rgb(0, 90, 160), () -> {
            listener.onAdLeftApplication();
            listener.onAdClosed();
        });
        listener.onAdOpened();
    }
}
