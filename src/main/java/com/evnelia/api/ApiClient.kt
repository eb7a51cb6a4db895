/*
 * Builds one lazily created Retrofit client for the app's server API, using an OkHttp client that
 * adds JSON and project headers to each request and logs full bodies in debuggable builds. Call
 * init before the first getApi call, because building the client reads the stored context as an
 * Activity.
 */
package com.evnelia.api

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.github.lanvotor.utils.AdUtils
import com.evnelia.utils.AppUtils
import com.utils.ServerUrlBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@SuppressLint("StaticFieldLeak")
object ApiClient {

    @get:JvmName("apiInstance")
    private val api: Api by lazy {
        retrofit.create(Api::class.java)
    }

    private val retrofit: Retrofit by lazy {
        val okHttpClient = OkHttpClient.Builder().apply {
            // The logging interceptor is added before the header interceptor, so the logged
            // request does not yet carry the two added headers.
            if (AdUtils.isDebuggable(appContext as Activity)) {
                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.BODY
                addInterceptor(logging)
            }
        }.addInterceptor { chain -> addHeaders(chain) }.build()


        Retrofit.Builder().baseUrl(ServerUrlBuilder.buildUrl())
            .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient)
            .build()
    }

    @JvmStatic
    var appContext: Context? = null
        private set

    fun getApi(): Api {
        return api
    }

    /**
     * Stores the context before AppUtils.init, so AppUtils and the lazy client use the same value.
     */
    @JvmStatic
    fun init(context: Context) {
        appContext = context
        AppUtils.init(appContext!!)
    }

    private fun addHeaders(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("projectId", "YOUR_PROJECT_ID")
                .build()
        )
    }
}
