/*
 * A base activity that gives subclasses a shared loading overlay through showLoading and
 * hideLoading, plus optional fade and slide window transitions. It also closes the soft keyboard
 * on any touch while a view has focus. Calls to showLoading should be paired with hideLoading.
 */
package com.bralerix.cark.ui.base

import android.content.Context
import android.transition.Fade
import android.transition.Slide
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.mohamedabulgasem.loadingoverlay.LoadingAnimation
import com.mohamedabulgasem.loadingoverlay.LoadingOverlay
import com.bralerix.cark.R

open class LoadingActivity : AppCompatActivity() {
    /**
     * Lazy, so the overlay is built on the first showLoading call, once the activity exists.
     */
    private val loading by lazy {
        LoadingOverlay.with(
            this,
            LoadingAnimation(R.raw.loading,100)
        )
    }

    /**
     * Applies only if a subclass calls it; both transitions last 500 ms.
     */
    fun setupWindowAnimations() {
        val fade = Fade()
        fade.duration = 500
        window.enterTransition = fade

        val slide = Slide()
        slide.duration = 500
        window.returnTransition = slide
    }

    fun showLoading() {
        loading.show()
    }

    fun hideLoading() {
        loading.dismiss()

    }

    /**
     * Runs before views get the touch, so any tap closes the keyboard, and the event is still
     * passed on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        }
        return super.dispatchTouchEvent(ev)
    }
}
