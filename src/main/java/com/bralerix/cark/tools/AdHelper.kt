/*
 * Routes rewarded videos and banners to either Unity or Google Mobile Ads, chosen by comparing
 * adSource and bannerSource with "Unity". Callers assign activity and the configuration fields,
 * then call setup once before showVideoAd. setup configures the chosen helper and wraps each
 * Boolean result from that helper's reward listener into a Reward carrying the current point.
 * Unity banners are requested when UnityHelper invokes adListener, and each loaded banner view is
 * added to bannerContainer.
 */
package com.bralerix.cark.tools

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.bralerix.cark.interfaces.Listener
import com.bralerix.cark.ui.base.LoadingActivity
import com.unity3d.services.banners.IUnityBannerListener
import com.unity3d.services.banners.UnityBanners
import com.unity3d.services.banners.view.BannerPosition

class AdHelper {
    /**
     * Private and only read in setup, where it is copied into UnityHelper.
     */
    private var testMode: Boolean = false
    /**
     * A loaded Unity banner is attached only when this is a ViewGroup; otherwise the view is kept
     * in bannerView but not added anywhere.
     */
    var bannerContainer: View? = null
    var bannerSource = "Unity"
    /**
     * Only the exact string "Unity" selects Unity; any other value selects AdmobHelper for
     * rewarded videos.
     */
    var adSource = "Unity"
    var unityGameID = "YOUR_UNITY_GAME_ID"
    var adUnitId = "Rewarded_Android"
    var bannerId = "Banner_Android"
    /**
     * Read when the reward callback fires, not at setup, so a value changed later still reaches
     * the next Reward.
     */
    var point = 0
    var rewardListener: Listener<Reward>? = null
    private val unityHelper = UnityHelper()
    /**
     * Used only by the non-Unity banner path; while null, the load request is skipped by the safe
     * call.
     */
    var adView: AdView? = null
    private var bannerView: View? = null

    private val admobHelper = AdmobHelper()

    /**
     * activity must already be assigned, since reading an unset lateinit throws. In the else
     * branch, Unity is still initialised just for banners when bannerSource is "Unity", while
     * rewarded videos come from AdmobHelper.
     */
    fun setup() {
        if (adSource == "Unity") {
            unityHelper.activity = activity
            unityHelper.adUnitId = adUnitId
            unityHelper.unityGameID = unityGameID
            unityHelper.testMode = testMode
            if (bannerSource == "Unity")
                unityHelper.adListener = Listener<Boolean> { loadBanner() }
            unityHelper.init()
            // For example, a helper result of true with point 50 reaches rewardListener as
            // Reward(true, 50).
            unityHelper.rewardListener = Listener<Boolean> {
                rewardListener?.onDone(Reward(it, point))
            }
        } else {
            if (bannerSource == "Unity") {
                unityHelper.activity = activity
                unityHelper.adListener = Listener<Boolean> { loadBanner() }
                unityHelper.init()
            }
            admobHelper.activity = activity
            admobHelper.videoAd = adUnitId
            admobHelper.init()
            admobHelper.rewardListener = Listener<Boolean> {
                rewardListener?.onDone(Reward(it, point))
            }
        }
    }

    /**
     * Returns nothing; the outcome arrives later through rewardListener.
     */
    fun showVideoAd() {
        if (adSource == "Unity")
            unityHelper.displayRewardedAd()
        else
            admobHelper.showVideoAd()
    }

    /**
     * In the non-Unity branch, MobileAds.initialize runs on every call and the banner request is
     * built in its completion callback.
     */
    fun loadBanner() {
        if (bannerSource == "Unity") {
            UnityBanners.setBannerPosition(BannerPosition.BOTTOM_CENTER)
            UnityBanners.setBannerListener(unityBannerListener)
            UnityBanners.loadBanner(activity, bannerId)
        } else {
            MobileAds.initialize(activity) {
                val adRequest: AdRequest = AdRequest.Builder().build()
                adView?.loadAd(adRequest)
            }
        }
    }

    /**
     * Keeps bannerView in step with the current Unity banner; show, click and hide events are
     * ignored.
     */
    private val unityBannerListener = object : IUnityBannerListener {
        override fun onUnityBannerUnloaded(placementId: String) {
            bannerView = null
        }

        override fun onUnityBannerShow(placementId: String) {

        }

        override fun onUnityBannerClick(placementId: String) {

        }

        override fun onUnityBannerHide(placementId: String) {

        }

        override fun onUnityBannerLoaded(placementId: String, view: View) {
            bannerView = view
            (bannerContainer as? ViewGroup)?.addView(view)
        }

        // Load errors are only logged under the "Ads" tag; no retry is made.
        override fun onUnityBannerError(message: String) {
            Log.e("Ads", message)
        }
    }

    /**
     * Must be set before setup, showVideoAd or loadBanner.
     */
    lateinit var activity: LoadingActivity
}
