/*
 * Stand-in for Google Mobile Ads, which is not served here: a banner slot usable in layouts;
 * loadAd fills it with a plain 50dp banner (the word "Reklam" on light grey).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request and needs no ad size or unit ID, unlike Google Mobile Ads.
     */
    public void loadAd(AdRequest request) {
        int height = Math.round(50 * getResources().getDisplayMetrics().density);
        TextView banner = new TextView(getContext());
        banner.setText("Reklam");
        banner.setTextColor(Color.parseColor("#333333"));
        banner.setBackgroundColor(Color.parseColor("#DDDDDD"));
        banner.setGravity(Gravity.CENTER);
        removeAllViews();
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }
}
