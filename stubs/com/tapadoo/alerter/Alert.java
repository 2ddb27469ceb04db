/*
 * Stand-in for the Alerter library, which is not served here: the shown banner, an optional icon
 * beside a title and a text on a solid colour; it removes itself 3 seconds after being shown.
 */
package com.tapadoo.alerter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a horizontal banner with an icon only when iconRes is non-zero, then a bold title and a
 * text, each hidden when null. removeLater detaches it from its parent 3 seconds later on the main
 * looper.
 */
public class Alert extends LinearLayout {
    private static final long DURATION_MS = 3000;

    Alert(Context context, CharSequence title, CharSequence text, int iconRes, int color) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(color);
        setPadding(padding, padding, padding, padding);
        setClickable(true);

        if (iconRes != 0) {
            int size = Math.round(32 * density);
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            LayoutParams iconParams = new LayoutParams(size, size);
            iconParams.setMarginEnd(padding);
            addView(icon, iconParams);
        }

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.addView(label(context, title, true));
        texts.addView(label(context, text, false));
        addView(texts, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    private static TextView label(Context context, CharSequence value, boolean bold) {
        TextView label = new TextView(context);
        label.setText(value);
        label.setTextColor(Color.WHITE);
        label.setTextSize(bold ? 16 : 14);
        if (bold) {
            label.setTypeface(Typeface.DEFAULT_BOLD);
        }
        label.setVisibility(value == null ? View.GONE : View.VISIBLE);
        return label;
    }

    void removeLater() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
        }, DURATION_MS);
    }
}
