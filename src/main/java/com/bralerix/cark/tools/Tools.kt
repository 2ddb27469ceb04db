/*
 * Top-level helpers that show styled Alerter banners and keep the signed-in user in one private
 * SharedPreferences file. saveAuth stores the token and the user's JSON under separate keys;
 * getUser reads the JSON back and parses it with Gson, and removeAuth deletes both keys. A
 * first-launch flag in the same file reads as true until saveFirst writes it.
 */
package com.bralerix.cark.tools

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.bralerix.cark.R
import com.bralerix.cark.models.User
import com.tapadoo.alerter.Alert
import com.tapadoo.alerter.Alerter

/**
 * Name of the preferences file; the three constants below are keys inside it.
 */
const val auth_db = "com.bralerix"
const val auth_object = "com.bralerix.user"
const val auth_type = "com.bralerix.bearer"
const val first = "com.bralerix.first"

/**
 * Each alert helper shows immediately and returns the Alert; they differ only in title, colour and
 * icon.
 */
fun alertWarn(activity: Activity, message: String): Alert =
    Alerter.create(activity)
        .setTitle("Uyarı")
        .setText(message)
        .setBackgroundColorRes(R.color.alert_warn_color)
        .show()

fun alertError(activity: Activity, message: String): Alert =
    Alerter.create(activity)
        .setTitle("Hata")
        .setText(message)
        .setBackgroundColorRes(R.color.alert_err_color)
        .setIcon(R.drawable.ic_error_alert_icon)
        .show()

fun alertFail(activity: Activity, message: String): Alert =
    Alerter.create(activity)
        .setTitle("İşlem Başarısız")
        .setBackgroundColorRes(R.color.alert_err_color)
        .setIcon(R.drawable.ic_error_alert_icon)
        .setText(message)
        .show()

fun alertSuccess(activity: Activity, message: String): Alert =
    Alerter.create(activity)
        .setTitle("İşlem Başarılı")
        .setBackgroundColorRes(R.color.alert_success_color)
        .setIcon(R.drawable.ic_success_alert_icon)
        .setText(message)
        .show()


/**
 * apply writes to disk in the background, but the new values are visible to readers in this
 * process at once.
 */
fun saveAuth(context: Context, user: User) {
    val editor: SharedPreferences.Editor = context.getSharedPreferences(auth_db, Context.MODE_PRIVATE).edit()
    editor.putString(auth_type, user.token)
    editor.putString(auth_object, user.toJson())
    editor.apply()
}

fun saveFirst(context: Context, value: Boolean) {
    val editor: SharedPreferences.Editor = context.getSharedPreferences(auth_db, Context.MODE_PRIVATE).edit()
    editor.putBoolean(first, value)
    editor.apply()
}

/**
 * Returns null both when no user was saved and when reading fails.
 */
fun getAuthUser(context: Context): String? {
    return try {
        val prefs: SharedPreferences = context.getSharedPreferences(auth_db, Context.MODE_PRIVATE)
        prefs.getString(auth_object, null)
    } catch (e: Exception) {
        null
    }
}

fun getAuthToken(context: Context): String? {
    return try {
        val prefs: SharedPreferences = context.getSharedPreferences(auth_db, Context.MODE_PRIVATE)
        prefs.getString(auth_type, null)
    } catch (e: Exception) {
        null
    }
}

/**
 * True when the flag was never saved or reading fails, so a fresh install counts as a first
 * launch.
 */
fun isFirst(context: Context): Boolean {
    return try {
        val prefs: SharedPreferences = context.getSharedPreferences(auth_db, Context.MODE_PRIVATE)
        prefs.getBoolean(first, true)
    } catch (e: Exception) {
        true
    }
}

/**
 * A stored string that is not valid JSON makes fromJson throw, and this function does not catch
 * it.
 */
fun getUser(context: Context): User? {
    val user = getAuthUser(context)
    return if (user != null)
        Gson().fromJson(user, User::class.java)
    else
        null
}

/**
 * Clears only the token and user keys; the first-launch flag stays. Exceptions are printed, not
 * rethrown.
 */
fun removeAuth(context: Context) {
    try {
        val editor: SharedPreferences.Editor =
            context.getSharedPreferences(auth_db, Context.MODE_PRIVATE).edit()
        editor.remove(auth_type)
        editor.remove(auth_object)
        editor.apply()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
