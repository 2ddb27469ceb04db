/*
 * Tests the wheel and king wheel screens and the ads on each screen, all opened from a
 * MainActivity launched after login and after its version check. open clicks a button on the main
 * screen and returns the screen that click started. Spin results are checked against the server's
 * point total through RestClient, and lock countdowns are ended by backdating the VideoTimer
 * fields and then idling. Each slot is found by matching a turn's angle against a reward's degree.
 */
package com.bralerix.cark

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bralerix.cark.AppDriver.idleFor
import com.bralerix.cark.AppDriver.launch
import com.bralerix.cark.AppDriver.loggedIn
import com.bralerix.cark.AppDriver.next
import com.bralerix.cark.AppDriver.startedAgo
import com.bralerix.cark.AppDriver.waitUntil
import com.bralerix.cark.network.rest.RestClient
import com.bralerix.cark.tools.VideoTimer
import com.bralerix.cark.ui.main.KingWheelActivity
import com.bralerix.cark.ui.main.ListDrawRequests
import com.bralerix.cark.ui.main.WheelActivity
import com.bralerix.cark.ui.main.WithDrawActivity
import com.bralerix.stub.ApiServer
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 7, 8 and 12: the wheel, the king wheel, and the ads around the screens. */
@RunWith(RobolectricTestRunner::class)
class WheelTest {
    private lateinit var server: ApiServer
    private lateinit var main: MainActivity

    @Before
    fun start() {
        server = AppDriver.startServer()
        loggedIn()
        main = launch()
        waitUntil { main.appVersionLoaded }
    }

    @After
    fun stop() = server.stop()

    /**
     * T comes from the call site, as in open<WheelActivity>(R.id.cardView).
     */
    private fun <T : Activity> open(id: Int): T {
        main.findViewById<View>(id).performClick()
        return next(main)
    }

    /**
     * Reads the total from the server, so a match proves the reward was sent, not just shown.
     */
    private fun serverPoints() = RestClient.userRepository().point().execute().body()!!.point

    @Test
    fun wheelSpinsToASlotAndItsPointsGoThroughTheAdmobRewardThenLocks() {
        val wheel = open<WheelActivity>(R.id.cardView)
        wheel.binding.send.performClick()
        idleFor(3000)
        // single() fails when no slot, or more than one slot, has exactly this degree, so a spin
        // from 0 must stop on a slot's degree.
        val slot = wheel.rewards.single { it.degree == wheel.lastDegree }
        waitUntil { wheel.binding.point.text.toString() == slot.point.toString() }
        assertEquals(slot.point, serverPoints())
        assertEquals(View.INVISIBLE, wheel.binding.send.visibility)
        assertEquals(View.VISIBLE, wheel.binding.time.visibility)
        assertFalse(wheel.isTimePassed())

        // Turning to slot 9 while the lock holds must leave the server total where it was.
        wheel.rotateTo(wheel.rewards[9])
        idleFor(100)
        assertEquals(slot.point, serverPoints())

        // Leaves 10 s of timeMax on the wheel lock, so that idling timeMax plus 1 s brings the
        // spin button back.
        VideoTimer(wheel).wheelTime = startedAgo(wheel.dateFormat, wheel.timeMax - 10_000)
        idleFor(wheel.timeMax + 1000)
        assertEquals(View.VISIBLE, wheel.binding.send.visibility)
    }

    @Test
    fun negativeSlotTakesPointsAwayAndNeverComesTwiceInARow() {
        val wheel = open<WheelActivity>(R.id.cardView)
        wheel.rotateTo(wheel.rewards[3])
        waitUntil { wheel.binding.point.text.toString() == "-40" }

        VideoTimer(wheel).wheelTime = null
        var lastBad = false
        repeat(200) {
            val before = wheel.lastDegree
            wheel.turnToRandom()
            // The turn is measured from the previous lastDegree, so each turn's angle is matched
            // to a slot on its own.
            val bad = wheel.rewards.single { it.degree == wheel.lastDegree - before }.point < 0
            // Across 200 turns, two negative slots in a row would fail here.
            assertFalse(lastBad && bad)
            lastBad = bad
        }
    }

    @Test
    fun kingWheelNeverLandsOnFiveHundredAndLocksForFifteenMinutes() {
        val king = open<KingWheelActivity>(R.id.kingWheel)
        repeat(200) {
            val before = king.lastDegree
            king.turnToRandom()
            assertTrue(king.rewards.single { it.degree == king.lastDegree - before }.point != 500)
        }
        // Stops the wheel and sets it back to 0, so the clicked spin's lastDegree equals its
        // slot's degree directly.
        king.binding.wheel.clearAnimation()
        king.lastDegree = 0f
        king.binding.send.performClick()
        idleFor(3000)
        val slot = king.rewards.single { it.degree == king.lastDegree }
        waitUntil { king.binding.point.text.toString() == slot.point.toString() }
        assertEquals(slot.point, serverPoints())
        assertEquals(View.VISIBLE, king.binding.time.visibility)
        // A 15-minute lock reads 15:00, or 14:59 if a second ticks before the read.
        assertTrue(king.getFormattedTime() in setOf("15:00", "14:59"))
        VideoTimer(king).king_wheelTime = startedAgo(king.dateFormat, king.timeMax - 10_000)
        idleFor(king.timeMax + 1000)
        assertEquals(View.VISIBLE, king.binding.send.visibility)
    }

    @Test
    fun screensShowOneFullScreenAdAndTheirBanners() {
        val wheel = open<WheelActivity>(R.id.cardView)
        val king = open<KingWheelActivity>(R.id.kingWheel)
        val withDraw = open<WithDrawActivity>(R.id.withDraw)
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_draws, 0)
        val requests = next<ListDrawRequests>(main)
        idleFor(100)
        // ShadowDialog counts every dialog shown in the test: one for each of the four screens
        // opened after the main screen.
        assertEquals(4, ShadowDialog.getShownDialogs().size)
        for (banners in listOf(main.findViewById<ViewGroup>(R.id.banner_container),
                wheel.binding.bannerContainer, king.binding.bannerContainer,
                withDraw.binding.bannerContainer, requests.binding.bannerContainer)) {
            // Each banner container must have a banner view added.
            assertTrue(banners.childCount > 0)
        }
        for (adView in listOf(wheel.binding.adView, king.binding.adView)) {
            assertTrue(adView.childCount > 0)
        }
    }
}
