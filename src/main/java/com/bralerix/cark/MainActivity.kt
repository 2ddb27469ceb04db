/*
 * Runs the app's home screen: it fetches an app version record and the user's point balance
 * through AuthViewModel, and routes drawer, card and toolbar taps to other activities or to
 * sharing an invite text. Every navigation handler first asks canNavigate, so nothing opens until
 * the version request has answered and its lock flag is not true. Rewarded video taps pass a
 * three-second tap lock, then a five-minute cooldown whose start is stored as a formatted string
 * in VideoTimer, which isTimePassed, checkTime, startTimer and getFormattedTime all read. A
 * granted reward stores that time, starts the countdown and asks the server to add points, after
 * which the balance is reloaded.
 */
package com.bralerix.cark

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.google.android.gms.ads.AdRequest
import com.onesignal.OneSignal
import com.bralerix.cark.databinding.ActivityMainBinding
import com.bralerix.cark.interfaces.Listener
import com.bralerix.cark.models.AppAds
import com.bralerix.cark.models.AppVersion
import com.bralerix.cark.models.PointRequest
import com.bralerix.cark.models.User
import com.bralerix.cark.tools.AdHelper
import com.bralerix.cark.tools.VideoTimer
import com.bralerix.cark.tools.alertError
import com.bralerix.cark.tools.removeAuth
import com.bralerix.cark.ui.auth.AuthViewModel
import com.bralerix.cark.ui.auth.LoginActivity
import com.bralerix.cark.ui.base.LoadingActivity
import com.bralerix.cark.ui.main.KingWheelActivity
import com.bralerix.cark.ui.main.ListDrawRequests
import com.bralerix.cark.ui.main.WheelActivity
import com.bralerix.cark.ui.main.WithDrawActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MainActivity : LoadingActivity() {

    /**
     * Held in the companion, so these records outlive this activity instance and are shared by
     * every MainActivity; a later null version response leaves the earlier value in place.
     */
    companion object {
        var appVersion: AppVersion? = null
        var appAds: AppAds? = null
    }

    private lateinit var binding: ActivityMainBinding
    var viewModel: AuthViewModel = AuthViewModel()
    /**
     * Tap guard for the video buttons: set on a tap and cleared by unlock three seconds later, so
     * taps in between are ignored.
     */
    var lock = false
    /**
     * Pattern for stored times; it must match the pattern written into String.milis, or milis
     * cannot read back what getFormatDate writes.
     */
    val dateFormat = "dd.MM.yyyy HH:mm:ss"
    /**
     * Cooldown after a rewarded video: 1000 × 60 × 5 = 300000 ms, five minutes.
     */
    var timeMax: Long = 1000 * 60 * 5
    /**
     * Created only by startTimer, so onPause and startTimer check isInitialized before cancelling
     * it.
     */
    lateinit var timer: CountDownTimer
    /**
     * Set once the version request answers, with or without a result; canNavigate stays false
     * until then.
     */
    var appVersionLoaded = false
    var adHelper = AdHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.setup(this)

        val drawerLayout = binding.drawerLayout
        val navView = binding.navView

        binding.appBarMain.content.left.setOnClickListener {
            if (canNavigate())
                drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.appBarMain.content.right.setOnClickListener {
            if (canNavigate())
                share()
        }

        navView.setNavigationItemSelectedListener {
            if (canNavigate())
                when {
                    it.itemId == R.id.nav_home -> drawerLayout.closeDrawer(GravityCompat.START)
                    it.itemId == R.id.nav_withdraw -> {
                        drawerLayout.closeDrawer(GravityCompat.START)
                        startActivity(Intent(this, WithDrawActivity::class.java))
                    }
                    it.itemId == R.id.nav_wheel -> {
                        drawerLayout.closeDrawer(GravityCompat.START)
                        startActivity(Intent(this, WheelActivity::class.java))
                    }
                    it.itemId == R.id.nav_video -> {
                        drawerLayout.closeDrawer(GravityCompat.START)
                        // The early return still reports the item as handled, so the drawer
                        // behaves as for any other item.
                        if (lock) return@setNavigationItemSelectedListener true
                        lock = true
                        unlock()
                        showVideoAd(30)
                    }
                    it.itemId == R.id.nav_invite -> {
                        drawerLayout.closeDrawer(GravityCompat.START)
                        share()
                    }
                    it.itemId == R.id.nav_draws -> {
                        drawerLayout.closeDrawer(GravityCompat.START)
                        startActivity(Intent(this, ListDrawRequests::class.java))
                    }
                    it.itemId == R.id.nav_logout -> {
                        drawerLayout.closeDrawer(GravityCompat.START)
                        // Clears stored auth, opens login and finishes every activity in this
                        // task, so back cannot return to this screen.
                        removeAuth(this)
                        startActivity(Intent(this, LoginActivity::class.java))
                        finishAffinity()
                    }
                }
            true
        }

        binding.appBarMain.content.cardView.setOnClickListener {
            if (canNavigate())
                startActivity(
                    Intent(
                        this,
                        WheelActivity::class.java
                    )
                )
        }

        binding.appBarMain.content.withDraw.setOnClickListener {
            if (canNavigate())
                startActivity(
                    Intent(
                        this,
                        WithDrawActivity::class.java
                    )
                )
        }

        binding.appBarMain.content.cardView2.setOnClickListener {
            if (!canNavigate()) return@setOnClickListener
            if (lock) return@setOnClickListener
            lock = true
            unlock()
            showVideoAd(30)
        }

        binding.appBarMain.content.cardView3.setOnClickListener {
            if (canNavigate())
                share()
        }

        binding.appBarMain.content.kingWheel.setOnClickListener {
            if (canNavigate())
                startActivity(Intent(this, KingWheelActivity::class.java))
        }

        // The header view named name receives the phone number and the one named phone receives
        // the invite code, empty when there is none.
        val name = navView.getHeaderView(0).findViewById<TextView>(R.id.name)
        val phone = navView.getHeaderView(0).findViewById<TextView>(R.id.phone)
        name.text = User.current?.phone
        phone.text = "Davet Kodu: " + (User.current?.code ?: "")

        getVersion()

        // Tags the push registration with the user id; any exception is only printed, so a failure
        // does not stop onCreate.
        try {
            if (User.current?._id != null)
                OneSignal.sendTag("_id", User.current?._id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setupAdHelper()
    }

    /**
     * Example: before the version answers this is false; if the answer is null and no earlier
     * record exists, navigation is allowed.
     */
    fun canNavigate(): Boolean {
        return appVersionLoaded && appVersion?.lock != true
    }

    fun setupAdHelper() {
        adHelper.activity = this
        adHelper.unityGameID = "YOUR_UNITY_GAME_ID"
        adHelper.adSource = "Unity"
        adHelper.adUnitId = "Rewarded_Android"
        adHelper.bannerSource = "Unity"
        adHelper.bannerId = "Banner_Android"
        adHelper.adView = binding.appBarMain.content.adView
        adHelper.bannerContainer = binding.appBarMain.content.bannerContainer
        adHelper.setup()
        adHelper.loadBanner()
    }

    /**
     * The loading overlay stays up until the version request answers; a non-null answer is stored
     * in the companion and replaces the home content through setupForVersion.
     */
    fun getVersion() {
        showLoading()
        viewModel.appVersion {
            appVersionLoaded = true
            hideLoading()
            if (it != null) {
                appVersion = it
                setupForVersion()
            }
        }
    }

    /**
     * Any non-null version record hides the scrolling home content and shows its message instead;
     * the button opens the record's url in a viewer, and an alert appears if no app can handle it.
     */
    fun setupForVersion() {
        binding.appBarMain.content.nestedScrollView.visibility = View.INVISIBLE
        binding.appBarMain.content.transferView.visibility = View.VISIBLE
        binding.appBarMain.content.transfer.text = appVersion?.message
        if (appVersion?.url != null) {
            binding.appBarMain.content.transferBtn.visibility = View.VISIBLE
            binding.appBarMain.content.transferBtn.setOnClickListener {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appVersion?.url)))
                } catch (e: ActivityNotFoundException) {
                    alertError(this, "Bağlantı açılamadı.")
                }
            }
        } else {
            binding.appBarMain.content.transferBtn.visibility = View.INVISIBLE
        }
    }

    /**
     * No code in this activity hides the cheat panel again, so it stays until the activity is
     * recreated.
     */
    fun setupForCheat(cheatMessage: String) {
        binding.appBarMain.content.cheatView.visibility = View.VISIBLE
        binding.appBarMain.content.cheat.text = cheatMessage
    }

    /**
     * Runs on the looper of the calling thread, here the main thread from a click handler.
     */
    fun unlock() {
        Handler().postDelayed({
            lock = false
        }, 3000)
    }

    fun loadBanner() {
        val adRequest = AdRequest.Builder().build()
        binding.appBarMain.content.adView.loadAd(adRequest)
    }

    fun share() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Kazandıran Çark'a  katıl 80 puan kazan.  Davet Kodu: " + User.current?.code
        )
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent, "Paylaş"))
    }

    /**
     * Reloads points and redraws the cooldown; while a cooldown runs the one-second countdown
     * restarts, otherwise any stale stored time is cleared.
     */
    override fun onResume() {
        super.onResume()
        getPoint()
        checkTime()
        if (!isTimePassed())
            startTimer()
        else VideoTimer(this).videoTime = null
    }

    override fun onPause() {
        super.onPause()
        // Stops ticks from redrawing views while the activity is paused; onResume starts a new
        // countdown.
        if (::timer.isInitialized) timer.cancel()
    }

    /**
     * The balance falls back to 0 on a null response; the cheat panel appears only when the flag
     * is exactly true, with a default message if none is sent.
     */
    private fun getPoint() {
        showLoading()
        viewModel.point {
            if (it != null) {
                if (it.cheat == true) setupForCheat(
                    it.cheatMessage ?: "Hesabınızda hile tespit edilmiştir."
                )
            }
            hideLoading()
            binding.appBarMain.content.point.text = (it?.point ?: 0).toString()
        }
    }

    /**
     * Returns silently during the cooldown. The reward listener starts the cooldown before asking
     * the server for the points.
     */
    fun showVideoAd(point: Int) {
        if (!isTimePassed()) return
        adHelper.point = point
        adHelper.rewardListener = Listener {
            startLockTime()
            updatePoint(point)
        }
        adHelper.showVideoAd()
    }

    fun startLockTime() {
        VideoTimer(this).videoTime = getFormatDate()
        startTimer()
    }

    /**
     * Example: stored 12:00:00, now 12:03:00 gives 180000 ms, not above 300000, so false; a
     * missing stored time returns true at once. At exactly five minutes it is still false because
     * the test is strict.
     */
    fun isTimePassed(): Boolean {
        return getFormatDate().milis() - (
            VideoTimer(this).videoTime ?: return true
        ).milis() > timeMax
    }

    /**
     * Reads the stored time with !!, so it may be called only while one exists; onResume checks
     * isTimePassed first and startLockTime stores one just before.
     */
    fun startTimer() {
        val startDate = VideoTimer(this).videoTime!!
        val startTime = startDate.milis()

        val startCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = startTime
        startCalendar.add(Calendar.MINUTE, 5)

        // The countdown always runs the full timeMax, whatever time has already elapsed. Each
        // one-second tick re-derives the display from the stored time through checkTime. An older
        // countdown is cancelled first, so its end cannot clear this lock.
        if (::timer.isInitialized) timer.cancel()
        timer = object : CountDownTimer(timeMax, 1000) {
            override fun onTick(p0: Long) {
                checkTime()
            }

            override fun onFinish() {
                // Clearing the stored time makes isTimePassed true again, which re-enables the
                // video reward; checkTime shows its label again.
                VideoTimer(this@MainActivity).videoTime = null
                checkTime()
            }
        }
        timer.start()
    }

    /**
     * getFormattedTime is reached only when isTimePassed is false, which means a stored time
     * exists.
     */
    fun checkTime() {
        if (isTimePassed()) {
            binding.appBarMain.content.videoPoint.visibility = View.VISIBLE
            binding.appBarMain.content.time.visibility = View.INVISIBLE
        } else {
            binding.appBarMain.content.videoPoint.visibility = View.INVISIBLE
            binding.appBarMain.content.time.visibility = View.VISIBLE
            binding.appBarMain.content.time.text = getFormattedTime()
        }
    }

    /**
     * Example: stored 12:00:00, now 12:03:00 leaves 300000 − 180000 = 120000 ms, formatted in UTC
     * so no zone offset shifts it, giving 02:00.
     */
    fun getFormattedTime(): String {
        val startDate = VideoTimer(this).videoTime!!
        val startTime = startDate.milis()
        val endTime = getFormatDate().milis()

        // Remaining lock time shown as minutes and seconds
        val startCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = timeMax - (endTime - startTime)
        val dateFormat = SimpleDateFormat("mm:ss", Locale("tr"))
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(startCalendar.time)
    }

    /**
     * Current local time to whole seconds, so stored times and the differences between them have
     * second precision.
     */
    fun getFormatDate(): String {
        val dateFormat = SimpleDateFormat(dateFormat, Locale("tr"))
        return dateFormat.format(Date())
    }


    /**
     * Once the server answers, getPoint reloads the balance shown on screen.
     */
    fun updatePoint(point: Int) {
        viewModel.addPoint(PointRequest(point)) {
            getPoint()
        }
    }
}

/**
 * The milliseconds of a time string written with the activities' dateFormat.
 */
fun String.milis(): Long = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale("tr")).parse(this)!!.time
