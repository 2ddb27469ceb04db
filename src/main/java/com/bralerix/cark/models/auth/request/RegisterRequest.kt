/*
 * Body for AuthRepository.register; every field is nullable and starts null, and the class
 * implements JsonString.
 */
package com.bralerix.cark.models.auth.request

import com.bralerix.cark.interfaces.JsonString

class RegisterRequest: JsonString {
    var account_type: Int? = null
    var inviteCode: String? = null
    var name: String? = null
    var password: String? = null
    var phone: String? = null
    var sur_name: String? = null
}
