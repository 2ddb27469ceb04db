/*
 * Runs a spin-the-wheel reward screen: tapping send spins the wheel, lands on a random slot, then
 * shows a rewarded video whose reward listener credits that slot's points and stores a lock
 * timestamp through VideoTimer. The lock is kept as a formatted date string, converted with milis,
 * and compared against the current time; until timeMax has passed the button is hidden and a
 * countdown is shown instead. onResume refreshes the points and restarts the countdown, and
 * onPause cancels it. Ads come from SkipAdHelper, AdHelper and a directly loaded banner request.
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
import com.bralerix.cark.R
import com.bralerix.cark.databinding.ActivityWheelBinding
import com.bralerix.cark.interfaces.Listener
import com.bralerix.cark.milis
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
import java.util.Random
import java.util.TimeZone

class WheelActivity : LoadingActivity() {
    lateinit var binding : ActivityWheelBinding
    var count = 0
    var count2 = 0
    /**
     * Ten slots pairing a landing angle with the points sent for it; turnToRandom picks indices
     * 0..9, so its range must match this list's size.
     */
    val rewards = listOf(
        RewardPosition(-15f,60),
        RewardPosition(-45f,100),
        RewardPosition(-90f,20),
        RewardPosition(-125f,-40),
        RewardPosition(-160f,10),
        RewardPosition(-195f,80),
        RewardPosition(-230f,40),
        RewardPosition(-270f,60),
        RewardPosition(-310f,40),
        RewardPosition(-340f,-60),
    )
    var viewModel : AuthViewModel = AuthViewModel()
    var lastDegree = 0f
    /**
     * Whether the previous landing was a negative-point slot, read by turnToRandom.
     */
    var lastBad = false
    val dateFormat = "dd.MM.yyyy HH:mm:ss"
    /**
     * Lock length in milliseconds (300000 = 5 minutes), also used as the countdown length.
     */
    var timeMax : Long = 300000
    var adHelper = AdHelper()
    var skipHelper = SkipAdHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWheelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.send.setOnClickListener {
            startRotate()
        }
        binding.left.setOnClickListener {
            onBackPressed()
        }
        initAd()
        loadBanner()
        setupAdHelper()
    }

    fun initAd() {
        skipHelper.loadShow(this)
    }

    fun setupAdHelper(){
        val adId = getString(R.string.wheel_video_id)
        adHelper.activity = this
        adHelper.unityGameID = "UNITY_GAME_ID"
        adHelper.adSource = "Admob"
        adHelper.adUnitId = adId
        adHelper.bannerSource = "Unity"
        adHelper.bannerId = "Banner_Android"
        adHelper.adView = binding.adView
        adHelper.bannerContainer = binding.bannerContainer
        adHelper.setup()
        adHelper.loadBanner()
    }

    fun loadBanner(){
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }

    fun startRotate(){
        // Spins only when no lock is active; hiding the button stops a second tap mid-spin, and
        // the spin starts after a 500 ms delay.
        if (isTimePassed()){
            VideoTimer(this).wheelTime = null
            binding.send.visibility = View.INVISIBLE
            Handler().postDelayed({
                rotate2x()
            },500)
        }
    }

    fun showVideoAd(point:Int){
        // Rechecks the lock so a reward cannot be granted while one is active; points and the lock
        // are applied only from the rewardListener.
        if (!isTimePassed()) return
        adHelper.point = point
        adHelper.rewardListener = Listener {
            startLockTime()
            updatePoint(point)
        }
        adHelper.showVideoAd()
    }

    override fun onResume() {
        super.onResume()
        getPoint()
        checkTime()
        // Resumes the countdown for an active lock, otherwise clears any stale stored value.
        if (!isTimePassed()){
            startTimer()
        } else {
            VideoTimer(this).wheelTime = null
        }
    }

    override fun onPause() {
        super.onPause()
        // timer is lateinit, so cancelling without this check would throw if it was never started.
        if (::timer.isInitialized) timer.cancel()
    }

    fun getPoint(){
        viewModel.point {
            binding.point.text = "${it?.point ?: 0}"
        }
    }

    fun rotate2x(){
        val rotate = RotateAnimation(0f, -360f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.interpolator = LinearInterpolator()
        rotate.duration = 500
        rotate.fillAfter = true
        // repeatCount 3 plays the 500 ms turn four times, about 2 s in all, before turnToRandom
        // picks the landing slot.
        rotate.repeatCount = 3

        binding.wheel.startAnimation(rotate)
        rotate.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                turnToRandom()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    fun rotateTo(rewardPosition: RewardPosition){
        // Animates from 0 to the slot angle, for example index 3 goes to -125° for -40 points; no
        // duration is set here.
        val rotate = RotateAnimation(0f, rewardPosition.degree, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.fillAfter = true
        rotate.interpolator = LinearInterpolator()

        binding.wheel.startAnimation(rotate)
        lastDegree += rewardPosition.degree
        rotate.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // Refreshes the button and countdown state, then offers the video for the landed
                // slot's points.
                checkTime()
                showVideoAd(rewardPosition.point)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    fun updatePoint(point:Int) {
        val request = PointRequest(point)
        viewModel.addPoint(request){
            getPoint()
        }
    }

    // Picks a random slot, never landing on a negative reward twice in a row
    fun turnToRandom(){
        val random = (0..9).random()
        val reward = rewards[random]

        // Rerolls recursively when a negative slot would follow another; two of the ten slots are
        // negative, so each retry succeeds with chance 8/10.
        if (lastBad && reward.point < 0){
            turnToRandom()
        } else {
            lastBad = reward.point < 0
            rotateTo(rewards[random])
        }
    }

    lateinit var timer : CountDownTimer
    /**
     * Stores the current time as the lock start before starting the countdown that reads it back.
     */
    fun startLockTime(){
        val time = getFormatDate()
        VideoTimer(this).wheelTime = time
        startTimer()
    }

    // True when no lock is stored or the lock period has elapsed
    fun isTimePassed() : Boolean{
        // Example: lock stored at 12:00:00, now 12:04:59 gives 299000, not over 300000, so false;
        // at 12:05:01 it gives 301000, so true.
        val timeString = VideoTimer(this).wheelTime ?: return true
        val time1 = timeString.milis()
        val time2 = getFormatDate().milis()
        return time2 - time1 > timeMax
    }

    fun startTimer(){
        // Needs a stored lock or the !! throws; callers reach this only while a lock exists.
        val timeString = VideoTimer(this).wheelTime!!
        val time1 = timeString.milis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time1
        calendar.add(Calendar.MINUTE,5)
        if (::timer.isInitialized) timer.cancel()
        // Counts a full timeMax from now, not the time remaining; each one-second tick calls
        // checkTime, which may clear the lock earlier.
        timer = object : CountDownTimer(timeMax,1000){
            override fun onTick(p0: Long) {
                checkTime()
            }

            override fun onFinish() {
                VideoTimer(this@WheelActivity).wheelTime = null
                checkTime()
            }
        }
        timer.start()
    }

    fun checkTime(){
        if (isTimePassed()) {
            VideoTimer(this).wheelTime = null
            binding.send.visibility = View.VISIBLE
            binding.time.visibility = View.INVISIBLE
        } else {
            binding.send.visibility = View.INVISIBLE
            binding.time.visibility = View.VISIBLE
            binding.time.text = getFormattedTime()
        }
    }

    fun getFormattedTime() : String {
        val timeString = VideoTimer(this).wheelTime!!
        val time1 = timeString.milis()
        val time2 = getFormatDate().milis()
        val calendar = Calendar.getInstance()
        // Remaining = timeMax minus elapsed; elapsed 70000 gives 230000 ms, formatted in UTC as
        // "03:50" so no zone offset shifts it.
        calendar.timeInMillis = timeMax - (time2 - time1)
        val sdf = SimpleDateFormat("mm:ss", Locale("tr"))
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(calendar.time)
    }

    fun getFormatDate(): String {
        // Uses the same pattern as the stored lock string so milis can compare both.
        val sdf = SimpleDateFormat(dateFormat, Locale("tr"))
        return sdf.format(Date())
    }
}

/**
 * nextInt of (last + 1 - first) plus first covers both ends; 0..9 gives nextInt(10), so 0 to 9.
 */
fun IntRange.random() = Random().nextInt((this.last + 1)- this.first) + this.first
