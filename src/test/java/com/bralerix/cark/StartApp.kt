package com.bralerix.cark

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: the app from SplashScreen against the API stand-in, printing the
 * screen it lands on and the texts that screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = AppDriver.startServer()
        val screen = AppDriver.launch<Activity>()
        println("Screen: " + screen.javaClass.simpleName)
        // Prints every text under the window's root view, one indented line each.
        AppDriver.texts(screen.window.decorView).forEach { println("  " + it) }
        server.stop()
    }
}
