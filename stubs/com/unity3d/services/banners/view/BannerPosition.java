/*
 * Stand-in for the Unity Ads SDK, which is not served here: where a Unity banner sits.
 */
package com.unity3d.services.banners.view;

public enum BannerPosition { TOP_CENTER, BOTTOM_CENTER }
