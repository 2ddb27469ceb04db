/*
 * Stand-in for the LoadingOverlay library, which is not served here: which animation to show and
 * its size in dp. The stand-in draws a plain ProgressBar, so the raw animation is not played.
 */
package com.mohamedabulgasem.loadingoverlay;

public class LoadingAnimation {
    final int rawRes;
    final int size;

    public LoadingAnimation(int rawRes, int size) {
        this.rawRes = rawRes;
        this.size = size;
    }
}
