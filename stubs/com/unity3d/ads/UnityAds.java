// Stand-in for the Unity Ads SDK's UnityAds: no ad is served here. Once initialized with a game
// id, every non-empty placement is ready, and a shown video plays to its end at once.
package com.unity3d.ads;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { COMPLETED, SKIPPED, ERROR }

    public enum UnityAdsError { INVALID_ARGUMENT }

    private static boolean initialized;
    private static IUnityAdsListener listener;
    /** Placements asked about before initialize; it reports each one ready. */
    private static final Set<String> asked = new LinkedHashSet<>();

    private UnityAds() {
    }

    public static boolean isReady(String placementId) {
        if (!initialized) {
            asked.add(placementId);
            return false;
        }
        return !placementId.isEmpty();
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        if (gameId.isEmpty()) {
            listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "No game id was given");
            return;
        }
        initialized = true;
        for (String placementId : asked) {
            if (!placementId.isEmpty()) {
                listener.onUnityAdsReady(placementId);
            }
        }
        asked.clear();
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        if (initialized && !placementId.isEmpty()) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        } else {
            listener.onUnityAdsFinish(placementId, FinishState.ERROR);
        }
    }
}
