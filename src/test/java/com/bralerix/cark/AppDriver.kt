package com.bralerix.cark

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralerix.cark.models.User
import com.bralerix.cark.models.auth.request.RegisterRequest
import com.bralerix.cark.network.rest.RestClient
import com.bralerix.cark.tools.saveAuth
import com.bralerix.cark.ui.SplashScreen
import com.bralerix.stub.ApiServer
import com.tapadoo.alerter.Alert
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Drives the app as Android and a user would, against the API stand-in. */
object AppDriver {
    lateinit var server: ApiServer

    /** Starts the API stand-in on a free 127.0.0.1 port and points the app at it. */
    fun startServer(): ApiServer {
        // Port 0 lets the system choose any free port.
        server = ApiServer.start(0)
        System.setProperty("cark.api", server.url())
        // Clears the cached version answer, so each test asks its own server again.
        MainActivity.appVersion = null
        return server
    }

    /** API answers come from OkHttp threads: idles the main looper until [done] holds. */
    fun waitUntil(done: () -> Boolean) {
        // Gives up after ten seconds. The short sleep leaves time for OkHttp threads to post their
        // results.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs the tasks already posted to the paused main looper, including those posted by
            // AuthViewModel.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Moves the paused looper's clock forward, so delayed posts such as the splash's one second
     * get to run.
     */
    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A lock time stored [millis] ago, written in the screen's [format]. */
    fun startedAgo(format: String, millis: Long): String =
        SimpleDateFormat(format, Locale("tr")).format(Date(System.currentTimeMillis() - millis))

    /** Starts the activity that [from] started last, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity): T {
        // Takes the intent off the recorded list, so later calls do not return it again. If no
        // activity was started, the component lookup throws.
        val intent = shadowOf(from).nextStartedActivity
        val type = Class.forName(intent.component!!.className) as Class<T>
        // setup runs create, start and resume, as a real launch would.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** SplashScreen as the launcher starts it, then the screen it opens after its one second. */
    fun <T : Activity> launch(): T {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        idleFor(1000)
        return next(splash)
    }

    /** Registers a user with the stand-in, through the app's API client. */
    fun registered(phone: String, password: String = "secret1"): User {
        RestClient.setClient(RuntimeEnvironment.getApplication())
        val request = RegisterRequest()
        request.phone = phone
        request.password = password
        return RestClient.authRepository().register(request).execute().body()!!
    }

    /** A registered user, stored as the app's login stores it. */
    fun loggedIn(phone: String = "5551234567"): User =
        registered(phone).also {
            saveAuth(RuntimeEnvironment.getApplication(), it)
            // Rebuilds the client after the auth is stored, so later calls see the saved user.
            RestClient.setClient(RuntimeEnvironment.getApplication())
        }

    /** The texts of the shown TextViews under [view]. */
    fun texts(view: View): List<String> = when {
        // Hidden views and everything under them are skipped. Empty texts are dropped.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the alert shown over [activity], or null when none is shown. */
    fun alert(activity: Activity): String? {
        // Depth-first search that returns the first Alert found under the window's decor view.
        fun find(view: View): Alert? = view as? Alert
            ?: (view as? ViewGroup)?.let { group ->
                (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
            }
        // The title and message are joined with a space, as in "Uyarı Lütfen şifre girin.".
        return find(activity.window.decorView)?.let { texts(it).joinToString(" ") }
    }
}
