/*
 * Tests the withdraw screen and the payout-request list against a local ApiServer, with a user
 * logged in before each test. Points and lira are set up on the server through RestClient before a
 * screen opens, because each screen reads them when it loads. withDraw() and requests() open their
 * screens from a fresh MainActivity and wait for the loaded data, and alertAfter clicks a button
 * and returns the alert text that follows.
 */
package com.bralerix.cark

import android.view.View
import com.bralerix.cark.AppDriver.alert
import com.bralerix.cark.AppDriver.launch
import com.bralerix.cark.AppDriver.loggedIn
import com.bralerix.cark.AppDriver.next
import com.bralerix.cark.AppDriver.texts
import com.bralerix.cark.AppDriver.waitUntil
import com.bralerix.cark.models.DrawRequest
import com.bralerix.cark.models.PointRequest
import com.bralerix.cark.network.rest.RestClient
import com.bralerix.cark.ui.main.ListDrawRequests
import com.bralerix.cark.ui.main.WithDrawActivity
import com.bralerix.stub.ApiServer
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 9 and 10: withdraw, and the list of payout requests. */
@RunWith(RobolectricTestRunner::class)
class WithDrawTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = AppDriver.startServer()
        loggedIn()
    }

    @After
    fun stop() = server.stop()

    private fun main(): MainActivity {
        val main = launch<MainActivity>()
        waitUntil { main.appVersionLoaded }
        return main
    }

    private fun withDraw(): WithDrawActivity {
        val main = main()
        main.findViewById<View>(R.id.withDraw).performClick()
        val screen = next<WithDrawActivity>(main)
        // The lira label fills only after the point request returns, so waiting on it means both
        // labels hold server values.
        waitUntil { screen.binding.tl.text.isNotEmpty() }
        return screen
    }

    /** Clicks [button] and waits for the alert it leads to. */
    private fun alertAfter(screen: WithDrawActivity, button: View): String {
        button.performClick()
        // Waits for the button to be clickable again as well, so the alert read belongs to this
        // click and the next click on the same button is not lost.
        waitUntil { button.isClickable && alert(screen) != null }
        return alert(screen)!!
    }

    @Test
    fun convertsPointsToLiraOrShowsTheServersWarning() {
        RestClient.userRepository().addPoint(PointRequest(999)).execute()
        var screen = withDraw()
        assertEquals("999", screen.binding.point.text.toString())
        // 999 points is below the 1000 per lira, so the server refuses to convert them, and 0 lira
        // shows with a comma decimal.
        assertEquals("0,00₺", screen.binding.tl.text.toString())
        assertEquals("Uyarı Çevirmek için en az 1000 puanınız olmalıdır.", alertAfter(screen, screen.binding.send))

        RestClient.userRepository().addPoint(PointRequest(1501)).execute()
        screen = withDraw()
        screen.binding.send.performClick()
        // 999 + 1501 = 2500 points; the server adds 2500 / 1000 = 2 whole lira and keeps 2500 %
        // 1000 = 500 points.
        waitUntil { screen.binding.point.text.toString() == "500" }
        assertEquals("2,00₺", screen.binding.tl.text.toString())
    }

    @Test
    fun payoutNeedsAnAccountAndLiraAndIsRefusedWhilePending() {
        var screen = withDraw()
        assertEquals("Uyarı Lütfen en az bir hesap numarası girin.", alertAfter(screen, screen.binding.convert))
        screen.binding.papara.setText("1234567890")
        // The account is set but there is no lira, which is the case where the server's
        // requestDraw answers with this message.
        assertEquals("Uyarı Çekilebilir bakiyeniz bulunmamaktadır.", alertAfter(screen, screen.binding.convert))

        RestClient.userRepository().addPoint(PointRequest(3000)).execute()
        // 3000 points become 3 lira and 0 points; the server reads no body on add-tl, so an empty
        // PointRequest will do.
        RestClient.userRepository().addTl(PointRequest()).execute()
        screen = withDraw()
        screen.binding.hayhay.setText("hh-42")
        assertEquals("İşlem Başarılı Para çekme talebiniz alınmıştır. Taleplerim sayfasından takip edebilirsiniz.",
            alertAfter(screen, screen.binding.convert))
        // The request just made is still uncharged, so the server's has-request returns it and a
        // second payout is refused.
        assertEquals("Uyarı Zaten bir talebiniz bulunmaktadır.", alertAfter(screen, screen.binding.convert))

        screen = withDraw()
        // The server kept the hayhay value from the request and returns it with the points, so a
        // newly opened screen fills the field with it again.
        assertEquals("hh-42", screen.binding.hayhay.text.toString())
    }

    private fun requests(): ListDrawRequests {
        val main = main()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_draws, 0)
        val screen = next<ListDrawRequests>(main)
        waitUntil { screen.data != null }
        // A RecyclerView binds no rows until it is measured and laid out, and texts() reads the
        // bound row views.
        screen.binding.recyclerView.measure(0, 0)
        screen.binding.recyclerView.layout(0, 0, 1000, 2000)
        return screen
    }

    @Test
    fun listsEachRequestOrTheEmptyView() {
        var screen = requests()
        assertEquals(View.VISIBLE, screen.binding.empty.visibility)

        RestClient.userRepository().addPoint(PointRequest(2000)).execute()
        RestClient.userRepository().addTl(PointRequest()).execute()
        // 2000 points give 2 lira, all of which goes into this request; as it is not yet charged,
        // its row reads "Bekliyor".
        RestClient.userRepository().requestDraw(DrawRequest("555", "")).execute()
        screen = requests()
        assertEquals(View.GONE, screen.binding.empty.visibility)
        assertEquals(listOf("Papara: 555", "2,00₺", "Bekliyor"), texts(screen.binding.recyclerView))
    }
}
