/*
 * Declares Retrofit endpoints under users/ for reading and adding points and tl, filing and
 * listing draw requests, plus an app version lookup. RestClient.userRepository builds the
 * implementation.
 */
package com.bralerix.cark.network.repository

import com.bralerix.cark.models.AppVersion
import com.bralerix.cark.models.DrawRequest
import com.bralerix.cark.models.PointRequest
import com.bralerix.cark.models.PointResponse
import com.bralerix.cark.models.User

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface UserRepository {
    //User

    @GET("users/point")
    fun point(): Call<PointResponse>

    @PUT("users/add-point")
    fun addPoint(@Body point: PointRequest): Call<User>

    /**
     * Shares PointRequest with addPoint, so a non-null point is serialized alongside tl.
     */
    @PUT("users/add-tl")
    fun addTl(@Body point: PointRequest): Call<User>

    @PUT("users/request-draw")
    fun requestDraw(@Body draw: DrawRequest): Call<User>

    /**
     * Decodes a JSON array into a list of DrawRequest.
     */
    @GET("users/list-request")
    fun listRequest(): Call<List<DrawRequest>>

    /**
     * Returns the same PointResponse type as point.
     */
    @GET("users/has-request")
    fun hasRequest(): Call<PointResponse>

    //App Version
    @GET("appv9/version")
    fun appVersion(): Call<AppVersion>

}
