/*
 * Stand-in for the Unity Ads SDK, which is not served here: there is no ad server, so every
 * placement is ready at once, loads succeed and a shown ad completes. Callbacks are posted to the
 * main looper, so they arrive later, never inside the calling method.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    private static final String DEFAULT_PLACEMENT = "Rewarded_Android";

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR }

    public enum UnityAdsLoadError { INTERNAL_ERROR, NO_FILL }

    public enum UnityAdsShowError { NOT_READY, INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { COMPLETED, SKIPPED }

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, IUnityAdsListener listener,
            boolean testMode, boolean enablePerPlacementLoad) {
        post(() -> listener.onUnityAdsReady(DEFAULT_PLACEMENT));
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
            IUnityAdsShowListener listener) {
        // Never fails or skips; Unity Ads can report a show failure or a skip here.
        post(() -> listener.onUnityAdsShowStart(placementId));
        post(() -> listener.onUnityAdsShowComplete(placementId,
                UnityAdsShowCompletionState.COMPLETED));
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
