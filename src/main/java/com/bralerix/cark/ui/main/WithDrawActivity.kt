/*
 * Shows the user's point and lira balance, converts points to lira, and files a withdrawal to one
 * or both entered account fields, alongside banner and skip ads. onCreate wires the buttons and
 * ads, and onResume reloads the balance through getPoint, which also prefills the account fields.
 * A successful conversion refreshes through getPoint. A withdrawal first asks the view model
 * whether a request is pending and only then sends it. Each network call shows the loading overlay
 * and disables its button until its callback runs.
 */
package com.bralerix.cark.ui.main

import android.os.Bundle
import android.text.TextUtils
import com.bralerix.cark.databinding.ActivityWithDrawBinding
import com.bralerix.cark.models.DrawRequest
import com.bralerix.cark.models.PointRequest
import com.bralerix.cark.tools.AdHelper
import com.bralerix.cark.tools.SkipAdHelper
import com.bralerix.cark.tools.alertError
import com.bralerix.cark.tools.alertSuccess
import com.bralerix.cark.tools.alertWarn
import com.bralerix.cark.ui.auth.AuthViewModel
import com.bralerix.cark.ui.base.LoadingActivity
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class WithDrawActivity : LoadingActivity() {
    lateinit var binding: ActivityWithDrawBinding
    var viewModel: AuthViewModel = AuthViewModel()
    /**
     * Cached copies of the last fetched balance, written only by getPoint. They stay 0 and 0.0
     * until a response arrives, or after a null one.
     */
    var point = 0
    var tl = 0.0
    var adHelper = AdHelper()
    var skipHelper = SkipAdHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithDrawBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        viewModel.setup(this)

        binding.left.setOnClickListener {
            onBackPressed()
        }

        // The send button runs the point-to-lira conversion, while the convert button below files
        // the withdrawal.
        binding.send.setOnClickListener {
            if (canConvert()) {
                addTl()
            }
        }

        binding.convert.setOnClickListener {
            if (canDraw()) {
                requestDraw()
            }
        }

        setupAdHelper()
        initAd()
    }

    /**
     * Fields are assigned before setup() so it sees the activity, sources, ids and views, and
     * loadBanner runs only after setup.
     */
    fun setupAdHelper() {
        adHelper.activity = this
        adHelper.unityGameID = "YOUR_UNITY_GAME_ID"
        adHelper.adSource = "Unity"
        adHelper.adUnitId = "Rewarded_Android"
        adHelper.bannerSource = "Unity"
        adHelper.bannerId = "Banner_Android"
        adHelper.adView = binding.adView
        adHelper.bannerContainer = binding.bannerContainer
        adHelper.setup()
        adHelper.loadBanner()
    }

    fun initAd() {
        skipHelper.loadShow(this)
    }

    /**
     * Reloading here rather than in onCreate refreshes the balance every time the screen returns
     * to the foreground.
     */
    override fun onResume() {
        super.onResume()
        getPoint()
    }

    fun getPoint() {
        showLoading()
        viewModel.point { user ->
            hideLoading()
            // A null user falls back to zeros and empty account fields. For example, a tl of 12.5
            // is shown as "12,50₺".
            point = user?.point ?: 0
            tl = user?.tl ?: 0.0
            binding.point.text = user?.point?.toString() ?: "0"
            binding.tl.text = user?.tl?.toTlWithSymbol() ?: "0₺"
            binding.papara.setText(user?.papara ?: "")
            binding.hayhay.setText(user?.hayhay ?: "")
        }
    }

    fun addTl() {
        // The request is sent exactly as its no-argument constructor builds it.
        val pointRequest = PointRequest()
        showLoading()
        // Blocking clicks stops duplicate conversions while the call is in flight. The callback
        // re-enables the button whatever the outcome.
        binding.send.isClickable = false
        viewModel.addTl(pointRequest) { user ->
            hideLoading()
            binding.send.isClickable = true
            // There are three outcomes: a server message is shown as a warning, success triggers a
            // refetch, and no response gives a generic error.
            if (user != null) {
                if (user.errorMsg != null) {
                    alertWarn(this, user.errorMsg ?: "Bir hata oluştu")
                } else {
                    getPoint()
                }
            } else {
                alertError(this, "Lütfen daha sonra tekrar deneyin.")
            }
        }
    }

    fun canConvert(): Boolean {
        return true
    }

    fun canDraw(): Boolean {
        return true
    }

    fun requestDraw() {
        // At least one of the two account fields must be filled, and both are sent when both are.
        val hasP = !TextUtils.isEmpty(binding.papara.text)
        if (TextUtils.isEmpty(binding.hayhay.text) && !hasP) {
            alertWarn(this, "Lütfen en az bir hesap numarası girin.")
            return
        }
        val drawRequest = DrawRequest()
        drawRequest.papara = binding.papara.text?.toString()
        drawRequest.hayhay = binding.hayhay.text?.toString()
        showLoading()
        // The button stays disabled across both nested calls, and each branch re-enables it and
        // hides the loading overlay.
        binding.convert.isClickable = false
        // A new withdrawal is only sent when no pending request exists
        viewModel.hasRequest { res ->
            if (res != null) {
                binding.convert.isClickable = true
                hideLoading()
                alertWarn(this, "Zaten bir talebiniz bulunmaktadır.")
            } else {
                viewModel.requestDraw(drawRequest) { user ->
                    binding.convert.isClickable = true
                    hideLoading()
                    if (user != null) {
                        if (user.errorMsg != null) {
                            alertWarn(this, user.errorMsg ?: "Bir hata oluştu")
                        } else {
                            alertSuccess(this, "Para çekme talebiniz alınmıştır. Taleplerim sayfasından takip edebilirsiniz.")
                        }
                    } else {
                        alertError(this, "Bir hata oluştu lütfen daha sonra tekrar deneyin.")
                    }
                }
            }
        }

    }
}

/**
 * This returns null for a null input, so callers supply their own fallback text. Turkish
 * separators group with dots and write decimals after a comma, before the lira sign.
 */
fun Double?.toTlWithSymbol(): String? {
    if (this == null) return null
    val formatter = DecimalFormat("#,##0", DecimalFormatSymbols(Locale("tr")))
    // Raising the minimum to 2 also lifts the pattern's zero maximum to 2. For example, 1234.567
    // becomes "1.234,57" and 5 becomes "5,00".
    formatter.minimumFractionDigits = 2
    return formatter.format(this) + "₺"
}
