/*
 * Runs phone registration in two stages. First the phone, password and invite-code form is
 * checked, and an OTP is requested through AuthViewModel. The returned code is stored in `code`,
 * and the screen switches to OTP entry. When the typed OTP matches and send2 is pressed, a
 * RegisterRequest is sent. On success the user is saved, User.current is reloaded and MainActivity
 * starts as a fresh task. The `otp` flag decides which views checkOtp shows, and a CountDownTimer
 * keeps the restart button locked until it finishes.
 */
package com.bralerix.cark.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bralerix.cark.MainActivity
import com.bralerix.cark.databinding.ActivityRegisterBinding
import com.bralerix.cark.models.User
import com.bralerix.cark.models.auth.request.RegisterRequest
import com.bralerix.cark.tools.alertError
import com.bralerix.cark.tools.alertWarn
import com.bralerix.cark.tools.getUser
import com.bralerix.cark.tools.saveAuth
import com.bralerix.cark.ui.base.LoadingActivity
import `in`.aabhasjindal.otptextview.OTPListener

class RegisterActivity : LoadingActivity() {
    lateinit var binding: ActivityRegisterBinding
    /**
     * Set to the full milliseconds when the timer starts, then replaced by whole seconds on each
     * tick; checkTime reads it as seconds.
     */
    private var time: Long = 0
    private var timer: CountDownTimer? = null
    /**
     * Countdown length in milliseconds before a code can be resent, which is 59 seconds.
     */
    private var restartMax: Long = 59000
    /**
     * Only the timer's onFinish sets this to true; until then the restart listener ignores clicks.
     */
    private var canRestart = false
    /**
     * True while OTP entry is shown; checkOtp reads it to pick which containers are visible.
     */
    var otp = false
    /**
     * Code taken from the last successful sendOtp response; send2 compares the typed OTP against
     * it on the device.
     */
    var code: String? = null
    private val authViewModel = AuthViewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Must run before any listener calls into the view model.
        authViewModel.setup(this)

        binding.left.setOnClickListener { onBackPressed() }
        binding.send.setOnClickListener {  }

        binding.login.setOnClickListener {
            onBackPressed()
        }

        // setOnClickListener replaces the earlier empty listener, so only this one takes effect.
        binding.send.setOnClickListener {
            if (isValid()) sendOtp()
        }

        binding.send2.setOnClickListener {
            // The form is validated again before submitting, because register reads those fields
            // directly.
            if (binding.otpView.otp != null && code?.equals(binding.otpView.otp)!!) {
                if (isValid()) register()
            } else {
                alertWarn(this,"Lütfen cep telefonunuza gelen kodu giriniz.")
            }
        }

        // A resend needs both a finished countdown and a still-valid form; sendOtp then restarts
        // the timer.
        binding.restart.setOnClickListener {
            if (!canRestart) return@setOnClickListener
            if (!isValid()) return@setOnClickListener
            sendOtp()
        }

        binding.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {

            }

            // Completing the code only hides the keyboard and marks the view; the comparison waits
            // for send2.
            override fun onOTPComplete(otp: String) {
                hideKeyboard(this@RegisterActivity)
                binding.otpView.showSuccess()
            }
        })

        // `otp` starts false, so the form shows first.
        checkOtp()
    }

    private fun register() {
        showLoading()

        val request = RegisterRequest()
        request.password = binding.password.text?.toString()
        request.inviteCode = binding.code.text?.toString()
        // The unmasked digits are sent, so mask characters are left out of the request.
        request.phone = binding.phone.unMaskedText

        authViewModel.register(request) { user ->
            hideLoading()
            if (user != null) {
                saveUser(user)
                navigateMain()
            } else {
                binding.send2.isClickable = true
                alertError(this, "Telefon veya şifre hatalı. Lütfen kontrol edin.")
            }
        }
    }

    private fun saveUser(user: User) {
        saveAuth(this, user)
        // Reads the saved user back from storage, so User.current matches what was persisted.
        User.current = getUser(this)!!
    }

    private fun navigateMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // finishAffinity also closes the auth screens below this one, so Back cannot return to
        // them.
        finishAffinity()
    }

    /**
     * Checks run in order and stop at the first failure, so only one warning shows; for example,
     * an empty phone warns about the phone alone.
     */
    private fun isValid(): Boolean {
        return when {
            TextUtils.isEmpty(binding.phone.text) -> {
                alertWarn(this,"Lütfen telefon numaranızı girin.")
                false
            }

            // Counts unmasked digits: 9 digits fails and 10 passes.
            binding.phone.unMaskedText!!.length < 10 -> {
                alertWarn(this,"Lütfen geçerli bir telefon girin.")
                false
            }

            binding.password.text.length < 6 -> {
                alertWarn(this,"Lütfen en az 6 haneli şifre girin.")
                false
            }

            else -> true
        }
    }

    private fun sendOtp() {
        val phone = binding.phone.unMaskedText
        // If the unmasked text is null, nothing is sent and no loading is shown.
        phone?.let {
            showLoading()

            authViewModel.sendOtp(it) { response ->
                hideLoading()

                if (response != null) {
                    val code = response.code
                    if (code != null) {
                        this.code = code
                        // Clears any earlier entry so a resent code starts blank.
                        binding.otpView.setOTP("")
                        showOtpView()
                        startTimer()
                    } else {
                        alertError(this, "Doğrulama kodu gönderilemedi.")
                    }
                } else {
                    alertError(this, "Bir hata oluştu.")
                }
            }
        }
    }

    /**
     * In OTP mode the form views are INVISIBLE and keep their space; in form mode the OTP
     * container is GONE.
     */
    fun checkOtp() {
        if (otp) {
            binding.otpContainer.visibility = View.VISIBLE
            binding.phoneContainer.visibility = View.INVISIBLE
            binding.passwordContainer.visibility = View.INVISIBLE
            binding.codeContainer.visibility = View.INVISIBLE
            binding.send.visibility = View.INVISIBLE
        } else {
            binding.otpContainer.visibility = View.GONE
            binding.phoneContainer.visibility = View.VISIBLE
            binding.passwordContainer.visibility = View.VISIBLE
            binding.codeContainer.visibility = View.VISIBLE
            binding.send.visibility = View.VISIBLE
        }
    }

    fun showOtpView() {
        otp = true
        checkOtp()
        binding.otpView.requestFocusOTP()
    }

    fun hideOtpView() {
        otp = false
        time = 0
        checkOtp()
    }

    private fun startTimer() {
        time = restartMax
        canRestart = false

        // Ticks every 1000 ms; for example, millisUntilFinished 42300 gives time 42 and the label
        // "0:42".
        timer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                time = millisUntilFinished / 1000
                canRestart = false
                checkTime()
            }

            override fun onFinish() {
                canRestart = true
                checkTime()
            }
        }.start()
    }

    /**
     * Shows the remaining seconds while restart is locked and clears the label once it is allowed,
     * switching restart's clickability to match.
     */
    private fun checkTime() {
        if (!canRestart) {
            if (time == 0L) {
                binding.timeLabel.text =
                    ""
            } else {
                binding.timeLabel.text =
                    "0:$time"
            }
            binding.restart.isClickable = false

        } else {
            binding.timeLabel.text =
                ""
            binding.restart.isClickable = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from reaching the binding after the activity is gone.
        timer?.cancel()
        timer = null
    }
}

/**
 * Returns early when nothing has focus, since the focused view's window token is needed to close
 * the keyboard.
 */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: return
    val inputMethodManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
