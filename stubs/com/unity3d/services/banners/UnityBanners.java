/*
 * Stand-in for the Unity Ads SDK, which is not served here: loadBanner hands the listener, on the
 * main looper, a plain 50dp banner (the word "Reklam" on light grey) for the caller to place.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.services.banners.view.BannerPosition;

public final class UnityBanners {
    private static IUnityBannerListener listener;

    private UnityBanners() {
    }

    /** The caller places the banner itself, so the position has nothing to do here. */
    public static void setBannerPosition(BannerPosition bannerPosition) {
    }

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(Activity activity, String placementId) {
        IUnityBannerListener target = listener;
        if (target == null) {
            return;
        }
        int height = Math.round(50 * activity.getResources().getDisplayMetrics().density);
        TextView banner = new TextView(activity);
        banner.setText("Reklam");
        banner.setTextColor(Color.parseColor("#333333"));
        banner.setBackgroundColor(Color.parseColor("#DDDDDD"));
        banner.setGravity(Gravity.CENTER);
        banner.setHeight(height);
        banner.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        new Handler(Looper.getMainLooper()).post(
                () -> target.onUnityBannerLoaded(placementId, banner));
    }
}
