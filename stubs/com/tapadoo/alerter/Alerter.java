/*
 * Stand-in for the Alerter library, which is not served here: builds an Alert and shows it as a
 * banner at the top of the activity's window, replacing any Alert already there.
 */
package com.tapadoo.alerter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * Chained setters collect the fields. show resolves the colour, using dark grey when none was set,
 * drops earlier Alerts from the decor view, adds the new one at the top and schedules its removal.
 */
public final class Alerter {
    private final Activity activity;
    private CharSequence title;
    private CharSequence text;
    private int backgroundColorRes;
    private int iconRes;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    public Alerter setIcon(int drawableRes) {
        this.iconRes = drawableRes;
        return this;
    }

    public Alert show() {
        int color = backgroundColorRes != 0
                ? ContextCompat.getColor(activity, backgroundColorRes) : 0xFF333333;
        Alert alert = new Alert(activity, title, text, iconRes, color);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View child = decor.getChildAt(i);
            if (child instanceof Alert) {
                decor.removeView(child);
            }
        }
        decor.addView(alert, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        alert.removeLater();
        return alert;
    }
}
