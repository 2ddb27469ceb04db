/*
 * Declares Retrofit POST endpoints for login, registration, sending an OTP and changing a
 * password, each path resolved against the base URL that RestClient sets.
 * RestClient.authRepository creates the implementation, and each method returns an unexecuted Call
 * that the caller must execute or enqueue.
 */
package com.bralerix.cark.network.repository

import com.bralerix.cark.models.User
import com.bralerix.cark.models.auth.ChangePasswordResponse
import com.bralerix.cark.models.auth.OtpResponse
import com.bralerix.cark.models.auth.request.LoginRequest
import com.bralerix.cark.models.auth.request.OtpRequest
import com.bralerix.cark.models.auth.request.RegisterRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthRepository {
    //Auth
    @POST("users/login")
    fun login(@Body loginRequest: LoginRequest): Call<User>

    @POST("users/register")
    fun register(@Body registerRequest: RegisterRequest): Call<User>

    @POST("users/send-otp")
    fun sendOtp(@Body otpRequest: OtpRequest): Call<OtpResponse>

    /**
     * Reuses OtpRequest as the body, so a password change sends the same phone and password fields
     * as an OTP request.
     */
    @POST("users/change-password")
    fun changePassword(@Body changePasswordModel: OtpRequest): Call<ChangePasswordResponse>
}
