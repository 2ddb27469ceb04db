/*
 * Response of AuthRepository.sendOtp, carrying a nullable code that starts as null.
 */
package com.bralerix.cark.models.auth

class OtpResponse(
    var code: String? = null
)
