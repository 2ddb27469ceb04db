/*
 * Stand-in for Google Mobile Ads, which is not served here: the error of an ad that failed to show.
 */
package com.google.android.gms.ads;

/**
 * Unlike Google Mobile Ads, carries no code, message or domain.
 */
public class AdError {
}
