/*
 * Stand-in for the Unity Ads SDK, which is not served here: show options; the stand-in has none.
 */
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
