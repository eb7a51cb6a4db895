/*
 * Holds a process-wide Retrofit client for FakeCallApi and a reference to the current activity.
 * The client and the API proxy are both built lazily on the first getFakeCallApi call. So
 * setActivity must run before that call for the debuggable check to see an activity, and later
 * setActivity calls do not change the client already built. Every request carries a JSON content
 * type and a projectId header.
 */
package com.calmezo.api

import android.annotation.SuppressLint
import android.app.Activity
import com.github.lanvotor.utils.AdUtils
import com.utils.ServerUrlBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@SuppressLint("StaticFieldLeak")
object ApiProvider {
    private var currentActivity: Activity? = null

    @JvmStatic
    fun getActivity(): Activity? = currentActivity

    @JvmStatic
    fun setActivity(activity: Activity) {
        currentActivity = activity
    }

    private val retrofit by lazy {
        val httpClient = OkHttpClient.Builder()
        // The activity is read once, at build time. If none was set, the body-logging interceptor
        // is never added.
        val activity = currentActivity
        // Body logging only when the app is debuggable
        if (activity != null && AdUtils.isDebuggable(activity)) {
            val logging = HttpLoggingInterceptor()
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
            httpClient.addInterceptor(logging)
        }

        // Because this is a network interceptor, the headers are added to each request as it goes
        // out on the wire, after any application interceptors.
        httpClient.addNetworkInterceptor { chain ->
            val newRequest = chain.request().newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("projectId", "YOUR_PROJECT_ID").build()
            chain.proceed(newRequest)
        }
        // The base URL comes from ServerUrlBuilder, and Gson converts request and response bodies.
        Retrofit.Builder().baseUrl(ServerUrlBuilder.buildUrl())
            .addConverterFactory(GsonConverterFactory.create()).client(httpClient.build()).build()
    }

    private val api by lazy { retrofit.create(FakeCallApi::class.java) }

    fun getFakeCallApi(): FakeCallApi {
        return api
    }
}
