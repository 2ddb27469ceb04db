/*
 * Builds one Retrofit instance whose OkHttp client stamps cache, mobile and optional bearer
 * headers on every request, then serves repository proxies from it; call setClient first, since
 * the retrofit field is lateinit.
 */
package com.bralerix.cark.network.rest

import android.content.Context

import com.google.gson.GsonBuilder
import com.bralerix.cark.network.repository.AuthRepository
import com.bralerix.cark.network.repository.UserRepository
import com.bralerix.cark.tools.getAuthToken

import java.util.Date
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RestClient {
    // Private Properties
    private lateinit var retrofit: Retrofit

    @Synchronized
    fun setClient(context: Context): RestClient {
        // Read once and captured by the interceptor, so a changed token takes effect only after
        // setClient runs again.
        val token = getAuthToken(context)
        val client = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .addInterceptor { chain ->
                val request = chain.request()
                val builder = request.newBuilder()
                builder.addHeader("Cache-Control", "no-cache")
                builder.addHeader("Mobile", "true")
                // A null token sends the request without an Authorization header.
                if(token != null) {
                    builder.addHeader("Authorization", "Bearer $token")
                }
                chain.proceed(builder.build())
            }.build()

        val gson =
            GsonBuilder().registerTypeAdapter(Date::class.java, DateTypeDeserializer()).create()
        // Base URL comes from the cark.api system property, else the built-in default.
        retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(System.getProperty("cark.api", "https://api.spin-game.example"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return this
    }

    /**
     * Throws if setClient has never run, because retrofit is still uninitialized.
     */
    fun authRepository(): AuthRepository {
        return retrofit.create(AuthRepository::class.java)
    }

    fun userRepository(): UserRepository {
        return retrofit.create(UserRepository::class.java)
    }
}
