// Stand-in for the Facebook Audience Network SDK's InterstitialAd: no ad is served here. Any
// non-empty placement id loads; show() lays a placeholder over the Activity that created the ad,
// and a tap on it is a click.
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import adstandin.Placeholder;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            listener.onError(this, new AdError("No placement id was given"));
            return;
        }
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Placeholder.show((Activity) context, Color.rgb(60, 40, 140), () -> {
            if (listener != null) {
                listener.onAdClicked(this);
                listener.onInterstitialDismissed(this);
            }
        });
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
