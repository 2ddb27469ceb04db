/*
 * Nullable holder for video, wheel, kingWheel and banner strings plus a noAd flag.
 */
package com.bralerix.cark.models

class AppAds{
    var video: String? = null;
    var wheel: String? = null;
    var kingWheel: String? = null;
    var banner: String? = null;
    var noAd: Boolean? = null;
}
