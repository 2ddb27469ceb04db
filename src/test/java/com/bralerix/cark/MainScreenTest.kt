/*
 * Tests the main screen against a local ApiServer that is started before each test and stopped
 * after it, with a user logged in. Each test first sets server state, such as points through
 * RestClient, a version notice or a cheat flag, and then calls open(), because the screen reads
 * that state when it loads. The text, visibility, click and drawer helpers look views up by id on
 * the launched MainActivity. Video-lock checks write a backdated start time into VideoTimer with
 * startedAgo and then idle, so the countdown plays out within the test.
 */
package com.bralerix.cark

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bralerix.cark.AppDriver.alert
import com.bralerix.cark.AppDriver.idleFor
import com.bralerix.cark.AppDriver.launch
import com.bralerix.cark.AppDriver.loggedIn
import com.bralerix.cark.AppDriver.startedAgo
import com.bralerix.cark.AppDriver.waitUntil
import com.bralerix.cark.models.PointRequest
import com.bralerix.cark.models.User
import com.bralerix.cark.network.rest.RestClient
import com.bralerix.cark.tools.VideoTimer
import com.bralerix.stub.ApiServer
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Jobs 4, 5, 6 and 13: the main screen, the video reward, invite, push tag. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var server: ApiServer
    /**
     * The logged-in user; its phone and invite code are what the screen must show, and its phone
     * is the key setCheat looks the user up by.
     */
    private lateinit var user: User

    @Before
    fun start() {
        server = AppDriver.startServer()
        user = loggedIn()
    }

    @After
    fun stop() = server.stop()

    private fun open(): MainActivity {
        val main = launch<MainActivity>()
        // Waits for both the version check and a non-empty point label, so later assertions see
        // the server's answer rather than the bare layout.
        waitUntil { main.appVersionLoaded && text(main, R.id.point).isNotEmpty() }
        return main
    }

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun visibility(main: MainActivity, id: Int) = main.findViewById<View>(id).visibility

    private fun click(main: MainActivity, id: Int) = main.findViewById<View>(id).performClick()

    /**
     * Runs a drawer item's action through the NavigationView's menu, as a tap on it would, without
     * the drawer being opened.
     */
    private fun drawer(main: MainActivity, id: Int) =
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)

    @Test
    fun showsPointsAndTheUserInTheDrawerAndTagsThePushUser() {
        // The points go to the server before the screen opens, so the first load already reads
        // 120.
        RestClient.userRepository().addPoint(PointRequest(120)).execute()
        val main = open()
        assertEquals("120", text(main, R.id.point))
        assertEquals(user.phone, text(main, R.id.name))
        assertEquals("Davet Kodu: " + user.code, text(main, R.id.phone))
        // OneSignal has no app id or server here: its log shows the sendTag() call, queued.
        assertTrue(ShadowLog.getLogsForTag("OneSignal").any { it.msg.contains("sendTag()") })
    }

    @Test
    fun versionNoticeReplacesContentAndItsLockMakesEveryButtonInert() {
        server.setVersion("Yeni sürüm çıktı", "https://example.com/app", true)
        val main = open()
        assertEquals(View.VISIBLE, visibility(main, R.id.transferView))
        assertEquals(View.INVISIBLE, visibility(main, R.id.nestedScrollView))
        assertEquals("Yeni sürüm çıktı", text(main, R.id.transfer))
        click(main, R.id.transferBtn)
        // Robolectric's nextStartedActivity removes the intent it returns from the queue, so the
        // null check at the end only sees starts made after this one.
        val update = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, update.action)
        assertEquals("https://example.com/app", update.dataString)
        // With no app to open the link, the screen stays and says so.
        shadowOf(main.application).checkActivities(true)
        click(main, R.id.transferBtn)
        assertEquals("Hata Bağlantı açılamadı.", alert(main))

        // Taps every card and arrow button and then fires every drawer item, logout included;
        // under the lock none of them may start a screen or finish the activity.
        for (id in listOf(R.id.cardView, R.id.kingWheel, R.id.cardView2, R.id.cardView3, R.id.withDraw,
                R.id.left, R.id.right)) click(main, id)
        for (id in listOf(R.id.nav_wheel, R.id.nav_withdraw, R.id.nav_video, R.id.nav_invite,
                R.id.nav_draws, R.id.nav_logout)) drawer(main, id)
        // Gives any posted work a second to start an activity before the queue is checked.
        idleFor(1000)
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(main.lock)
        assertFalse(main.isFinishing)
    }

    @Test
    fun noticeWithoutUrlHidesUpdateAndNoNoticeLetsEveryButtonNavigate() {
        // Gson's addProperty turns the null url into a JSON null, and the screen answers that by
        // hiding the update button.
        server.setVersion("Bakımdayız", null, false)
        assertEquals(View.INVISIBLE, visibility(open(), R.id.transferBtn))

        // With no notice, the server answers the version request with 204 and no body.
        server.setVersion(null, null, false)
        // appVersion is held on MainActivity's class, not on an instance, so it is reset by hand
        // to keep the first screen's notice out of the next one.
        MainActivity.appVersion = null
        val main = open()
        assertEquals(View.GONE, visibility(main, R.id.transferView))
        // Maps each button to the short class name of the screen it starts; cardView3 starts a
        // chooser with no component, so the check falls back to the intent's action for it.
        val screens = mapOf(R.id.cardView to "WheelActivity", R.id.kingWheel to "KingWheelActivity",
            R.id.withDraw to "WithDrawActivity", R.id.cardView3 to Intent.ACTION_CHOOSER)
        for ((id, screen) in screens) {
            click(main, id)
            val next = shadowOf(main).nextStartedActivity
            // For example, a shortClassName of ".ui.main.WheelActivity" becomes "WheelActivity"; a
            // chooser has a null component, which gives ACTION_CHOOSER instead.
            assertEquals(screen, next.component?.shortClassName?.substringAfterLast('.') ?: next.action)
        }
        drawer(main, R.id.nav_draws)
        // Android shortens class names that lie inside the app package to a leading dot, hence
        // ".ui.main.ListDrawRequests".
        assertEquals(".ui.main.ListDrawRequests", shadowOf(main).nextStartedActivity.component!!.shortClassName)
    }

    @Test
    fun cheatingUserSeesTheServersMessageOrTheDefault() {
        // setCheat throws for a phone the server does not know, so this needs the user registered
        // in start().
        server.setCheat(user.phone, "Hile yaptınız.")
        var main = open()
        assertEquals(View.VISIBLE, visibility(main, R.id.cheatView))
        assertEquals("Hile yaptınız.", text(main, R.id.cheat))

        // With no message, the point reply carries a null cheatMessage, and the screen falls back
        // to its own default text.
        server.setCheat(user.phone, null)
        main = open()
        assertEquals("Hesabınızda hile tespit edilmiştir.", text(main, R.id.cheat))
    }

    @Test
    fun videoGivesThirtyPointsOnceThenLocksWithCountdown() {
        val main = open()
        click(main, R.id.cardView2)
        // A second tap right after the first must not give a second reward: both the label and the
        // server total stay at 30.
        click(main, R.id.cardView2)
        waitUntil { text(main, R.id.point) == "30" }
        assertEquals(View.INVISIBLE, visibility(main, R.id.videoPoint))
        assertEquals(View.VISIBLE, visibility(main, R.id.time))
        // Either value passes, because a second may tick between the lock starting and the label
        // being read.
        assertTrue(text(main, R.id.time), text(main, R.id.time) in setOf("05:00", "04:59"))

        // After the lock starts, neither the idle time nor the drawer's video entry may add
        // points; the server total, not the label, is checked.
        idleFor(3000)
        assertFalse(main.lock)
        drawer(main, R.id.nav_video)
        idleFor(1000)
        assertEquals(30, RestClient.userRepository().point().execute().body()!!.point)

        // The lock runs out with the screen open: the countdown's own end gives the label back.
        VideoTimer(main).videoTime = startedAgo(main.dateFormat, main.timeMax - 10_000)
        idleFor(main.timeMax + 1000)
        assertEquals(View.VISIBLE, visibility(main, R.id.videoPoint))
        assertEquals(View.INVISIBLE, visibility(main, R.id.time))
        assertNull(VideoTimer(main).videoTime)
    }

    @Test
    fun lockHoldsUpToFiveMinutesAndCountsDownAcrossNoon() {
        val main = open()
        // Writes a lock start millis in the past and reports whether the screen still counts it as
        // locked.
        fun lockedAgo(millis: Long): Boolean {
            VideoTimer(main).videoTime = startedAgo(main.dateFormat, millis)
            return !main.isTimePassed()
        }
        // Checks the boundary from both sides: 1 s short of timeMax is still locked, and 1 s past
        // it is free.
        assertTrue(lockedAgo(main.timeMax - 1000))
        assertFalse(lockedAgo(main.timeMax + 1000))
        VideoTimer(main).videoTime = startedAgo(main.dateFormat, 90_000)
        // With a five-minute lock started 90 s ago, 300 - 90 = 210 s remain, which is 03:30, or
        // 03:29 if a second ticks.
        assertTrue(main.getFormattedTime() in setOf("03:30", "03:29"))

        // Reading 12:01 on a 12-hour clock would put it before 11:58; 11:58 to 12:01 must come out
        // as 3 minutes, that is 180 000 ms.
        assertEquals(180_000, "13.12.2026 12:01:00".milis() - "13.12.2026 11:58:00".milis())

        // The countdown of an older lock, still running, leaves a newer lock in place.
        VideoTimer(main).videoTime = startedAgo(main.dateFormat, main.timeMax - 1000)
        val again = open()
        idleFor(60_000)
        waitUntil { again.isTimePassed() }
        click(again, R.id.cardView2)
        waitUntil { text(again, R.id.point) == "30" }
        // The new lock now has 59 s left, so its time label must still be showing.
        idleFor(main.timeMax - 59_000)
        assertEquals(View.VISIBLE, visibility(again, R.id.time))
    }

    @Test
    fun inviteSharesTheInviteCodeFromCardButtonAndDrawer() {
        val main = open()
        click(main, R.id.cardView3)
        click(main, R.id.right)
        drawer(main, R.id.nav_invite)
        // Card, arrow button and drawer each queue one chooser, and they are read back in that
        // order; each one wraps the share intent in EXTRA_INTENT.
        repeat(3) {
            val chooser = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Davet Kodu: " + user.code))
        }
    }
}
