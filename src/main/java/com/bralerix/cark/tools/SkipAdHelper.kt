package com.bralerix.cark.tools

import com.bralerix.cark.ui.base.LoadingActivity

/**
 * Shows one full-screen ad as a screen opens: it is loaded, then shown as soon as it arrives.
 */
class SkipAdHelper {
    /**
     * One helper is kept per SkipAdHelper. Each loadShow replaces its activity and starts a new
     * load.
     */
    private val admobHelper = AdmobHelper()

    fun loadShow(activity: LoadingActivity) {
        admobHelper.activity = activity
        admobHelper.videoAd = "Interstitial_Android"
        admobHelper.loadAdShow()
    }
}
