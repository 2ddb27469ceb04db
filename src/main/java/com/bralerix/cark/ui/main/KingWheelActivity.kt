/*
 * Runs a prize wheel that can be used once per 15 minutes. Tapping send spins the wheel image a
 * few full turns, then rotates it to a random reward angle, and then a rewarded video is offered
 * whose completion adds that slot's points. The lock is kept as a formatted timestamp in
 * VideoTimer.king_wheelTime, where null means the wheel is free. isTimePassed, checkTime and
 * getFormattedTime read it, and startLockTime writes it. While locked, a CountDownTimer refreshes
 * the button and countdown label each second; it is cancelled in onPause and rebuilt in onResume.
 */
package com.bralerix.cark.ui.main

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.google.android.gms.ads.AdRequest
import com.bralerix.cark.milis
import com.bralerix.cark.databinding.ActivityKingWheelBinding
import com.bralerix.cark.interfaces.Listener
import com.bralerix.cark.models.PointRequest
import com.bralerix.cark.tools.AdHelper
import com.bralerix.cark.tools.SkipAdHelper
import com.bralerix.cark.tools.VideoTimer
import com.bralerix.cark.ui.auth.AuthViewModel
import com.bralerix.cark.ui.base.LoadingActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class KingWheelActivity : LoadingActivity() {
    lateinit var binding: ActivityKingWheelBinding
    var count = 0
    var count2 = 0
    var lastBad = false
    var lastDegree = 0f
    lateinit var timer: CountDownTimer
    /**
     * Ten wheel slots, each pairing a negative (counterclockwise, like the spin) end angle with
     * the points awarded there; turnToRandom never lands on the 500-point slot.
     */
    val rewards = listOf(
        RewardPosition(-15f, 120),
        RewardPosition(-45f, 80),
        RewardPosition(-90f, 70),
        RewardPosition(-125f, 200),
        RewardPosition(-160f, 60),
        RewardPosition(-195f, 80),
        RewardPosition(-230f, 500),
        RewardPosition(-270f, 75),
        RewardPosition(-310f, 70),
        RewardPosition(-340f, 45)
    )
    var viewModel = AuthViewModel()
    /**
     * Second-resolution pattern used both to store the lock time and to read the current time, so
     * both sides of the elapsed-time subtraction go through the same format.
     */
    val dateFormat: String = "dd.MM.yyyy HH:mm:ss"
    /**
     * Lock length in milliseconds: 15 * 60 * 1000 = 900000, matching the 15-minute countdown.
     */
    var timeMax: Long = 15 * 60 * 1000
    var adHelper = AdHelper()
    var skipHelper = SkipAdHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKingWheelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.send.setOnClickListener { startRotate() }
        binding.left.setOnClickListener {
            onBackPressed()
        }
        // Loads the Google banner into binding.adView directly, separately from the AdHelper setup
        // below.
        loadBanner()
        setupAdHelper()
        initAd()
    }

    fun initAd() {
        skipHelper.loadShow(this)
    }

    fun setupAdHelper() {
        // Activity referansını set et
        adHelper.activity = this

        // Unity Ads için konfigürasyon
        adHelper.apply {
            unityGameID = "YOUR_UNITY_GAME_ID"
            adSource = "Unity"
            adUnitId = "Rewarded_Android"
            bannerSource = "Unity"
            bannerId = "Banner_Android"
            adView = binding.adView
            bannerContainer = binding.bannerContainer
            setup()
            loadBanner()
        }
    }

    fun loadBanner() {
        val adRequest = AdRequest.Builder()
            .build()
        binding.adView.loadAd(adRequest)
    }

    /**
     * Ignores taps while locked; otherwise clears a stale lock time, hides the button so it cannot
     * be tapped again mid-spin, and starts the spin after 500 ms.
     */
    fun startRotate() {
        if (isTimePassed()) {
            VideoTimer(this).king_wheelTime = null
            binding.send.visibility = View.INVISIBLE

            Handler().postDelayed({
                rotate2x()
            }, 500)
        }
    }

    /**
     * Offers the rewarded video for the landed slot; the lock starts and the points are sent only
     * when adHelper invokes rewardListener, not when the spin ends.
     */
    fun showVideoAd(point: Int) {
        if (!isTimePassed())
            return

        adHelper.apply {
            this.point = point
            rewardListener = Listener {
                startLockTime()
                updatePoint(point)
            }
            showVideoAd()
        }
    }

    override fun onResume() {
        super.onResume()
        getPoint()
        checkTime()
        // While a lock is still running, resume the per-second countdown; otherwise drop the
        // expired timestamp.
        if (isTimePassed().not()) {
           startTimer()
        } else {
            VideoTimer(this).king_wheelTime = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops ticks while the screen is not visible; onResume builds a fresh timer.
        if (::timer.isInitialized) timer.cancel()
    }

    fun getPoint() {
        viewModel.point {
            // A null response or a missing point shows 0.
            binding.point.text = it?.point?.toString() ?: "0"
        }
    }

    fun rotate2x() {
        val rotate = RotateAnimation(
            0f,
            -360f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        rotate.apply {
            interpolator = LinearInterpolator()
            duration = 500
            fillAfter = true
            // A repeatCount of 3 plays the 500 ms turn four times, about 2 seconds of spinning;
            // fillAfter keeps the final pose, and onAnimationEnd fires once after the last repeat.
            repeatCount = 3
        }
        binding.wheel.startAnimation(rotate)
        rotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                turnToRandom()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
    }

    fun rotateTo(rewardPosition: RewardPosition) {
        // Each landing animation starts from 0f, so the slot's degree is the absolute end angle,
        // not an offset from the previous spin.
        val rotate = RotateAnimation(
            0f,
            rewardPosition.degree,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        rotate.apply {
            fillAfter = true
            interpolator = LinearInterpolator()
        }
        binding.wheel.startAnimation(rotate)
        lastDegree += rewardPosition.degree
        rotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Refresh button and label visibility before offering the ad for this slot's
                // points.
                checkTime()
                showVideoAd(rewardPosition.point)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
    }

    fun updatePoint(point: Int) {
        viewModel.addPoint(PointRequest(point)) {
            getPoint()
        }
    }

    fun turnToRandom() {
        val randomShit = (0..9).random()
        // The 500-point slot is rejected and redrawn, so the landing is uniform over the other
        // nine slots; drawing index 6 simply recurses until another index comes up.
        if (rewards[randomShit].point == 500) {
            turnToRandom()
        } else {
            rotateTo(rewards[randomShit])
        }
    }

    fun startLockTime() {
        VideoTimer(this).king_wheelTime = getFormatDate()
        startTimer()
    }

    /**
     * A null timestamp means no lock. Otherwise the lock ends once more than 900000 ms have
     * elapsed: stored 10:00:00 with now 10:15:01 gives 901000, which passes, while exactly
     * 10:15:00 does not.
     */
    fun isTimePassed(): Boolean {
        if (VideoTimer(this).king_wheelTime == null) {
            return true
        } else {
            val lastDate = VideoTimer(this).king_wheelTime!!
            val lastMilis = lastDate.milis()
            return ((getFormatDate().milis()) - lastMilis) > timeMax
        }
    }

    fun startTimer() {
        // Requires a stored lock time, since the !! throws otherwise; callers reach this only
        // after startLockTime or when isTimePassed is false.
        val lastDate = VideoTimer(this).king_wheelTime!!
        val lastMilis = lastDate.milis()

        val finishDate = Calendar.getInstance()
        finishDate.timeInMillis = lastMilis
        finishDate.add(Calendar.MINUTE, 15)

        if (::timer.isInitialized) timer.cancel()
        // Ticks every second for the full 900000 ms; onFinish clears the lock so checkTime shows
        // the send button again.
        timer = object : CountDownTimer(timeMax, 1000) {
            override fun onTick(p0: Long) {
                checkTime()
            }

            override fun onFinish() {
                VideoTimer(this@KingWheelActivity).king_wheelTime = null
                checkTime()
            }

        }
        timer.start()

    }

    fun checkTime() {
        if (isTimePassed()) {
            // Clearing here keeps an expired timestamp from lingering after any check.
            VideoTimer(this).king_wheelTime = null
            binding.send.visibility = View.VISIBLE
            binding.time.visibility = View.INVISIBLE
        } else {
            binding.send.visibility = View.INVISIBLE
            binding.time.visibility = View.VISIBLE
            binding.time.text = getFormattedTime()
        }
    }

    fun getFormattedTime(): String {
        // Only reached from the locked branch of checkTime, so the stored time is present.
        val lastDate = VideoTimer(this).king_wheelTime!!
        val lastMilis = lastDate.milis()

        val currentDate = getFormatDate()
        val currentMilis = currentDate.milis()
        val diff = currentMilis - lastMilis
        // Remaining time: stored 12:00:00 with now 12:05:30 gives diff 330000 and diffMax 570000,
        // formatted as 09:30; UTC formatting keeps the local offset from shifting the minutes.
        val diffMax = timeMax - diff
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = diffMax
        return SimpleDateFormat("mm:ss", Locale("tr")).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(calendar.time)
    }

    /**
     * Current time as text in dateFormat, so it goes through the same milis conversion as the
     * stored value.
     */
    fun getFormatDate(): String {
        return SimpleDateFormat(
            dateFormat,
            Locale("tr")
        ).format(Date())
    }
}
