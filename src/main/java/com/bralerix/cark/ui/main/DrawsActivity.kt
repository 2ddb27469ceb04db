/*
 * Empty screen host that only inflates the activity_draws layout and holds no state or logic.
 */
package com.bralerix.cark.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bralerix.cark.R

class DrawsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draws)
    }
}
