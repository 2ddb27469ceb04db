/*
 * Stand-in for Google Mobile Ads, which is not served here: the status passed when
 * initialization completes; it carries nothing.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
