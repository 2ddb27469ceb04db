/*
 * Shows the splash layout and initializes Firebase, then after a delay opens the main screen when
 * both a stored auth token and a stored user exist, or the login screen otherwise.
 */
package com.bralerix.cark.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.bralerix.cark.MainActivity
import com.bralerix.cark.R
import com.bralerix.cark.models.User
import com.bralerix.cark.tools.getAuthToken
import com.bralerix.cark.tools.getAuthUser
import com.bralerix.cark.tools.getUser
import com.bralerix.cark.ui.auth.LoginActivity

class SplashScreen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        Firebase.initialize(this)

        // The 1000 ms delay counts from onCreate, and the callback runs on the main thread's
        // looper.
        Handler().postDelayed({
            if (getAuthToken(this) != null && getAuthUser(this) != null) {
                User.current = getUser(this)!!
                navigateMain()
            } else {
                navigateLogin()
            }
        }, 1000)
    }

    private fun navigateMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity also closes this splash, so pressing back does not return to it.
        finishAffinity()
    }

    private fun navigateLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finishAffinity()
    }
}
