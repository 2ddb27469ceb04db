/*
 * Login call body; AuthViewModel.login fills both fields from its arguments.
 */
package com.bralerix.cark.models.auth.request

import com.bralerix.cark.interfaces.JsonString

class LoginRequest (
    var phone: String? = null,
    var password: String? = null,
): JsonString {
}
