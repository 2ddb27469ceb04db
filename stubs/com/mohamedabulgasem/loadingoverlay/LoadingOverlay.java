/*
 * Stand-in for the LoadingOverlay library, which is not served here: while shown, a dim layer over
 * the whole window swallows touches and holds a centred ProgressBar.
 */
package com.mohamedabulgasem.loadingoverlay;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * show adds a dim, touch-swallowing layer with a centred ProgressBar of the given dp size to the
 * window's decor view, and dismiss removes it; repeated calls are ignored.
 */
public final class LoadingOverlay {
    private final Activity activity;
    private final LoadingAnimation animation;
    private FrameLayout overlay;

    private LoadingOverlay(Activity activity, LoadingAnimation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    public static LoadingOverlay with(Activity activity, LoadingAnimation animation) {
        return new LoadingOverlay(activity, animation);
    }

    public void show() {
        if (overlay != null) {
            return;
        }
        int size = Math.round(animation.size * activity.getResources().getDisplayMetrics().density);
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0x66000000);
        overlay.setClickable(true);
        overlay.addView(new ProgressBar(activity),
                new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (overlay == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
        overlay = null;
    }
}
