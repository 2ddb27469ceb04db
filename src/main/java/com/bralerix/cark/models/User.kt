/*
 * User data that the auth and point calls return; current is one shared instance, null until set.
 */
package com.bralerix.cark.models

import com.bralerix.cark.interfaces.JsonString

class User : JsonString {
    companion object {
        var current: User? = null
    }

    var _id: String? = null
    var phone: String? = null
    var code: String? = null
    var token: String? = null
    var errorMsg: String? = null
}
