/*
 * Wraps the app's REST calls for screens. Each public method builds a Retrofit call from a
 * RestClient repository and hands it to deliver. deliver enqueues the call and posts the outcome
 * through a main-looper Handler. setup hands the context to RestClient.
 */
package com.bralerix.cark.ui.auth

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bralerix.cark.models.AppVersion
import com.bralerix.cark.models.DrawRequest
import com.bralerix.cark.models.PointRequest
import com.bralerix.cark.models.PointResponse
import com.bralerix.cark.models.User
import com.bralerix.cark.models.auth.OtpResponse
import com.bralerix.cark.models.auth.request.LoginRequest
import com.bralerix.cark.models.auth.request.OtpRequest
import com.bralerix.cark.models.auth.request.RegisterRequest
import com.bralerix.cark.network.rest.RestClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each call hands its callback the response body, or null when the call fails or its status is
 * not 2xx, always on the main thread.
 */
class AuthViewModel {
    /**
     * One Handler on the main looper, shared by every callback.
     */
    private val main = Handler(Looper.getMainLooper())

    fun setup(context: Context) {
        RestClient.setClient(context)
    }

    /**
     * Returns Unit at once; the User arrives later through callback.
     */
    fun login(phone: String, password: String, callback: (User?) -> Unit) =
        deliver(RestClient.authRepository().login(LoginRequest(phone, password)), callback)

    fun register(request: RegisterRequest, callback: (User?) -> Unit) =
        deliver(RestClient.authRepository().register(request), callback)

    fun sendOtp(phone: String, callback: (OtpResponse?) -> Unit) =
        deliver(RestClient.authRepository().sendOtp(OtpRequest(phone)), callback)

    fun appVersion(callback: (AppVersion?) -> Unit) =
        deliver(RestClient.userRepository().appVersion(), callback)

    fun point(callback: (PointResponse?) -> Unit) =
        deliver(RestClient.userRepository().point(), callback)

    fun addPoint(request: PointRequest, callback: (User?) -> Unit) =
        deliver(RestClient.userRepository().addPoint(request), callback)

    fun addTl(request: PointRequest, callback: (User?) -> Unit) =
        deliver(RestClient.userRepository().addTl(request), callback)

    fun hasRequest(callback: (PointResponse?) -> Unit) =
        deliver(RestClient.userRepository().hasRequest(), callback)

    fun requestDraw(request: DrawRequest, callback: (User?) -> Unit) =
        deliver(RestClient.userRepository().requestDraw(request), callback)

    /**
     * The body is the whole list: a successful empty answer reaches the callback as an empty list,
     * and a failed call as null.
     */
    fun listDrawRequests(callback: (List<DrawRequest>?) -> Unit) =
        deliver(RestClient.userRepository().listRequest(), callback)

    // Retrofit calls back on the main thread only on Dalvik, so the result is posted there.
    private fun <T> deliver(call: Call<T>, callback: (T?) -> Unit) {
        // enqueue runs the call away from the caller's thread, so deliver returns without waiting.
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // isSuccessful is true only for 2xx, so a 404 comes through as null just like a
                // network failure, and the caller cannot tell them apart. A 2xx with no body also
                // gives null.
                main.post { callback(if (response.isSuccessful) response.body() else null) }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Failures, such as no connection or an unreadable body, also yield null.
                main.post { callback(null) }
            }
        })
    }
}
