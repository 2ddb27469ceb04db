/*
 * Wraps Unity Ads for one rewarded placement: init starts the SDK and signals readiness through
 * adListener, while displayRewardedAd loads an ad, shows it from loadListener, and reports the
 * outcome from showListener to rewardListener. activity must be assigned before either call,
 * because both read it and it drives the loading overlay.
 */
package com.bralerix.cark.tools

import android.util.Log
import com.bralerix.cark.interfaces.Listener
import com.bralerix.cark.ui.base.LoadingActivity
import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions

class UnityHelper{
    var unityGameID = "YOUR_UNITY_GAME_ID"
    var testMode = false
    var adUnitId = "Rewarded_Android"

    lateinit var activity: LoadingActivity
    var rewardListener: Listener<Boolean>? = null
    var adListener: Listener<Boolean>? = null

    fun init() {
        val listener = object : IUnityAdsListener {
            override fun onUnityAdsReady(placementId: String) {
                // Only the ready event is forwarded, always as true; the start, finish and error
                // events of this listener are ignored.
                adListener?.onDone(true)
            }
            override fun onUnityAdsStart(placementId: String) {}
            override fun onUnityAdsFinish(placementId: String, result: UnityAds.FinishState) {}
            override fun onUnityAdsError(error: UnityAds.UnityAdsError, message: String) {}
        }
        UnityAds.initialize(activity, unityGameID, listener, testMode, true)
    }

    fun displayRewardedAd() {
        activity.showLoading()
        // The overlay stays up until loadListener hides it, on either success or failure.
        UnityAds.load(adUnitId, loadListener)
    }

    private val loadListener = object : IUnityAdsLoadListener {
        override fun onUnityAdsAdLoaded(placementId: String) {
            activity.hideLoading()
            // Showing begins only here, after a successful load of the same adUnitId.
            UnityAds.show(activity, adUnitId, UnityAdsShowOptions(), showListener)
        }
        override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {
            activity.hideLoading()
            // On load failure neither listener is called, so this log is the only record of it.
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for $placementId with error: [$error] $message")
        }
    }

    private val showListener = object : IUnityAdsShowListener {
        override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
            activity.hideLoading()
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for $placementId with error: [$error] $message")
        }
        override fun onUnityAdsShowStart(placementId: String) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: $placementId")
        }
        override fun onUnityAdsShowClick(placementId: String) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: $placementId")
        }
        override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
            activity.hideLoading()
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: $placementId")
            // Only a fully watched ad counts: COMPLETED gives true, and any other state, such as
            // SKIPPED, gives false.
            if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                rewardListener?.onDone(true)
            } else {
                rewardListener?.onDone(false)
            }
        }
    }
}
