/*
 * Loads and shows Google Mobile Ads rewarded videos, keeping at most one loaded ad in
 * currentVideoAd. init preloads an ad; showVideoAd shows it if present, otherwise loadAdShow loads
 * one and shows it as soon as it arrives. The stored ad is cleared when the reward is earned or,
 * for an ad loaded by init, when it is dismissed. Load failures only show a warning alert.
 */
package com.bralerix.cark.tools

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.bralerix.cark.interfaces.Listener
import com.bralerix.cark.ui.base.LoadingActivity

class AdmobHelper {

    var currentVideoAd: RewardedAd? = null

    /**
     * activity and videoAd must be set first. The preloaded ad gets the listenAd callback so that
     * dismissing it clears currentVideoAd.
     */
    fun init() {
        val adRequest: AdRequest = AdRequest.Builder().build()
        RewardedAd.load(activity, videoAd, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                alertWarn(activity, "Reklam hazır değil lütfen bir kaç saniye sonra tekrar deneyin.")
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                currentVideoAd = rewardedAd
                listenAd()
            }
        })
    }

    /**
     * Unlike init, it shows the ad right after loading and attaches no full-screen callback.
     */
    fun loadAdShow() {
        val adRequest: AdRequest = AdRequest.Builder().build()
        RewardedAd.load(activity, videoAd, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                alertWarn(activity, "Reklam hazır değil lütfen bir kaç saniye sonra tekrar deneyin.")
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                currentVideoAd = rewardedAd
                showVideoAd()
            }
        })
    }

    /**
     * The lambda passed to show runs only when the user earns the reward, so rewardListener
     * receives only true from this class.
     */
    fun showVideoAd() {
        if (currentVideoAd != null)
            currentVideoAd?.show(activity) {
                currentVideoAd = null
                rewardListener?.onDone(true)
            }
        else
            loadAdShow()
    }

    /**
     * Only dismissal has an effect; it drops the shown ad so the next showVideoAd loads a fresh
     * one.
     */
    fun listenAd() {
        currentVideoAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {

            }

            override fun onAdDismissedFullScreenContent() {
                currentVideoAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {

            }

            override fun onAdImpression() {

            }

            override fun onAdShowedFullScreenContent() {

            }
        }
    }

    var rewardListener: Listener<Boolean>? = null
    /**
     * Ad unit id passed to every RewardedAd.load call.
     */
    lateinit var videoAd: String
    lateinit var activity: LoadingActivity
}
