package com.bralerix.cark

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.bralerix.cark.AppDriver.alert
import com.bralerix.cark.AppDriver.idleFor
import com.bralerix.cark.AppDriver.launch
import com.bralerix.cark.AppDriver.loggedIn
import com.bralerix.cark.AppDriver.next
import com.bralerix.cark.AppDriver.registered
import com.bralerix.cark.AppDriver.waitUntil
import com.bralerix.cark.models.auth.request.OtpRequest
import com.bralerix.cark.network.rest.RestClient
import com.bralerix.cark.tools.getAuthToken
import com.bralerix.cark.tools.getAuthUser
import com.bralerix.cark.ui.auth.LoginActivity
import com.bralerix.cark.ui.auth.RegisterActivity
import com.bralerix.stub.ApiServer
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 1, 2, 3, 11 and 14: start and route, log in, register, log out, change password. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        // startServer takes a free port, points the app at it through the cark.api property and
        // clears MainActivity.appVersion, so no test sees an earlier test's server or cached
        // version.
        server = AppDriver.startServer()
    }

    @After
    fun stop() = server.stop()

    /**
     * The point count is filled in after an API answer, so the text is empty until then; waiting
     * for any text avoids reading that empty state.
     */
    private fun points(main: MainActivity): String {
        waitUntil { main.findViewById<TextView>(R.id.point).text.isNotEmpty() }
        return main.findViewById<TextView>(R.id.point).text.toString()
    }

    private fun login(phone: String, password: String): LoginActivity {
        // With no auth stored, launch lands on LoginActivity. The click only starts the call;
        // callers wait for an alert or a screen themselves.
        val login = launch<LoginActivity>()
        login.binding.phone.setText(phone)
        login.binding.password.setText(password)
        login.binding.send.performClick()
        return login
    }

    /**
     * peek leaves the started intent in place, so next can still consume it afterwards.
     */
    private fun waitForScreen(from: Activity) =
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }

    private fun waitForAlert(from: Activity) = waitUntil { alert(from) != null }

    @Test
    fun splashRoutesByStoredAuth() {
        // With nothing stored, the splash opens LoginActivity. Once loggedIn saves a user, the
        // same launch opens MainActivity, showing 0 points for the new account.
        assertTrue(launch<Activity>() is LoginActivity)
        loggedIn()
        val main = launch<Activity>()
        assertTrue(main is MainActivity)
        assertEquals("0", points(main as MainActivity))
    }

    @Test
    fun loginWarnsOnEachInvalidField() {
        val login = launch<LoginActivity>()
        login.binding.send.performClick()
        assertEquals("Uyarı Lütfen geçerli bir telefon girin.", alert(login))
        // Six digits still fail the phone check and give the same warning as an empty field.
        login.binding.phone.setText("555123")
        login.binding.send.performClick()
        assertEquals("Uyarı Lütfen geçerli bir telefon girin.", alert(login))
        login.binding.phone.setText("5551234567")
        login.binding.send.performClick()
        assertEquals("Uyarı Lütfen şifre girin.", alert(login))
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    @Test
    fun wrongPasswordShowsErrorAndRightOneOpensMain() {
        registered("5551234567", "secret1")
        val wrong = login("5551234567", "nope12")
        waitForAlert(wrong)
        assertEquals("Hata Telefon veya şifre hatalı. Lütfen kontrol edin.", alert(wrong))
        // After a failed login, send is clickable again, so the user can retry.
        assertTrue(wrong.binding.send.isClickable)

        val right = login("5551234567", "secret1")
        waitForScreen(right)
        val main = next<MainActivity>(right)
        // The name view shows the logged-in phone, and LoginActivity finishes itself.
        assertEquals("5551234567", main.findViewById<TextView>(R.id.name).text.toString())
        assertTrue(right.isFinishing)
    }

    /**
     * Reaches RegisterActivity through the login screen's login button; the invite code field
     * defaults to empty.
     */
    private fun register(phone: String, password: String, invite: String = ""): RegisterActivity {
        val login = launch<LoginActivity>()
        login.binding.login.performClick()
        val register = next<RegisterActivity>(login)
        register.binding.phone.setText(phone)
        register.binding.password.setText(password)
        register.binding.code.setText(invite)
        return register
    }

    private fun sendAndEnterTheCode(register: RegisterActivity) {
        register.binding.send.performClick()
        // register.code is set once the send-code answer arrives, and it is typed back in as a
        // user would.
        waitUntil { register.code != null }
        register.binding.otpView.setOTP(register.code!!)
        register.binding.send2.performClick()
    }

    @Test
    fun registerWarnsOnEachInvalidField() {
        val register = register("", "")
        register.binding.send.performClick()
        assertEquals("Uyarı Lütfen telefon numaranızı girin.", alert(register))
        register.binding.phone.setText("555")
        register.binding.send.performClick()
        assertEquals("Uyarı Lütfen geçerli bir telefon girin.", alert(register))
        register.binding.phone.setText("5551234567")
        register.binding.password.setText("12345")
        register.binding.send.performClick()
        assertEquals("Uyarı Lütfen en az 6 haneli şifre girin.", alert(register))
        // The code panel stays hidden while any field is invalid.
        assertEquals(View.GONE, register.binding.otpContainer.visibility)
    }

    @Test
    fun codePanelCountsDownThenResendsAndOnlyTheRightCodeRegisters() {
        val register = register("5559876543", "secret1")
        register.binding.send.performClick()
        waitUntil { register.code != null }
        assertEquals(View.VISIBLE, register.binding.otpContainer.visibility)
        assertEquals(View.INVISIBLE, register.binding.send.visibility)
        // One second after the panel opens, the countdown label reads 0:57.
        idleFor(1000)
        assertEquals("0:57", register.binding.timeLabel.text.toString())

        register.code = null
        register.binding.restart.performClick()
        idleFor(100)
        // A resend tap during the countdown sends nothing, so code stays null. Once the full
        // minute has passed, the label is empty and a tap sends a new four-character code.
        assertNull(register.code)
        idleFor(60_000)
        assertEquals("", register.binding.timeLabel.text.toString())
        register.binding.restart.performClick()
        waitUntil { register.code != null }
        assertEquals(4, register.code!!.length)

        // Chooses a code sure to differ from the real one: 1111 when the real code is 0000, else
        // 0000.
        register.binding.otpView.setOTP(if (register.code == "0000") "1111" else "0000")
        register.binding.send2.performClick()
        // A wrong code is refused with a warning at once, with no wait for the API.
        assertEquals("Uyarı Lütfen cep telefonunuza gelen kodu giriniz.", alert(register))

        register.binding.otpView.setOTP(register.code!!)
        register.binding.send2.performClick()
        waitForScreen(register)
        val main = next<MainActivity>(register)
        assertEquals("0", points(main))
        assertTrue(getAuthToken(main) != null)
    }

    @Test
    fun inviteCodeGivesEightyPointsAndTakenPhoneIsRefused() {
        val inviter = registered("5550000001")
        val taken = register("5550000001", "other12")
        // Registering a phone that is already taken is refused with the same text the login screen
        // shows for a wrong password.
        sendAndEnterTheCode(taken)
        waitForAlert(taken)
        assertEquals("Hata Telefon veya şifre hatalı. Lütfen kontrol edin.", alert(taken))

        val register = register("5550000002", "secret1", inviter.code!!)
        sendAndEnterTheCode(register)
        waitForScreen(register)
        // Registering with the inviter's code starts the new account at 80 points.
        assertEquals("80", points(next(register)))
    }

    @Test
    fun logoutRemovesAuthAndLeavesOnlyLogin() {
        loggedIn()
        val main = launch<MainActivity>()
        points(main)
        // Logging out through the navigation menu clears the token and user, finishes MainActivity
        // and opens LoginActivity.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)
        assertNull(getAuthToken(main))
        assertNull(getAuthUser(main))
        assertTrue(main.isFinishing)
        assertTrue(next<Activity>(main) is LoginActivity)
    }

    @Test
    fun changedPasswordLogsIn() {
        registered("5551112233")
        // changePassword is called on the API directly, using the client that registered set up;
        // an unknown phone gets 404.
        val changed = RestClient.authRepository().changePassword(OtpRequest("5551112233", "newpass")).execute()
        assertTrue(changed.isSuccessful)
        val unknown = RestClient.authRepository().changePassword(OtpRequest("5550000000", "newpass")).execute()
        assertEquals(404, unknown.code())

        val login = login("5551112233", "newpass")
        waitForScreen(login)
        assertTrue(next<Activity>(login) is MainActivity)
    }
}
