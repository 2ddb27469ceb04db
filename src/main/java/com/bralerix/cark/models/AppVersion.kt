/*
 * Holds the app-version answer that AuthViewModel.appVersion delivers; every field starts null.
 */
package com.bralerix.cark.models

class AppVersion {
    var lock: Boolean? = null
    var message: String? = null
    var url: String? = null
}
