/*
 * Stand-in for the Unity Ads SDK, which is not served here: the listener given to UnityAds.load.
 */
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error,
            String message);
}
