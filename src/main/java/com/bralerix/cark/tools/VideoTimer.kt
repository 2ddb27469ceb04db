/*
 * Keeps three optional time strings in the app's default shared preferences, each cached in a
 * property and written back whenever it is set.
 */
package com.bralerix.cark.tools

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class VideoTimer(var context: Context) {
    companion object {
        private const val VIDEO_TIMER = "com.paramania.app.VIDEO_TIMER"
        private const val WHEEL_TIMER = "com.paramania.app.WHEEL_TIMER"
        private const val KING_WHEEL_TIMER = "com.paramania.app.KING_WHEEL_TIMER"
    }

    /**
     * All three properties share this default preferences file, each under its own key from the
     * companion.
     */
    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    // Values are read once at construction; setters keep the new value and persist it.
    var videoTime: String? = preferences.getString(VIDEO_TIMER, null)
        set(value) {
            field = value
            // apply writes asynchronously, but the cached field is already current; passing null
            // removes the key, so a later construction reads null again.
            preferences.edit().putString(VIDEO_TIMER, value).apply()
        }

    var wheelTime: String? = preferences.getString(WHEEL_TIMER, null)
        set(value) {
            field = value
            preferences.edit().putString(WHEEL_TIMER, value).apply()
        }
    var king_wheelTime: String? = preferences.getString(KING_WHEEL_TIMER, null)
        set(value) {
            field = value
            preferences.edit().putString(KING_WHEEL_TIMER, value).apply()
        }
}
