/*
 * Holds one process-wide Retrofit client and its Api service, both built lazily on the first
 * getApi call. The context given to setAppContext is read during that first build, so it must be
 * set before then, and later changes don't affect a client already built. Debuggable builds add
 * body-level HTTP logging, and every request gets JSON and projectId headers through a network
 * interceptor.
 */
package com.dordavo.api

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.github.lanvotor.utils.AdUtils
import com.utils.ServerUrlBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@SuppressLint("StaticFieldLeak")
object ApiClient {
    private var appContext: Context? = null

    @JvmStatic
    fun getAppContext() = appContext

    /**
     * Built once; the base URL is taken from ServerUrlBuilder at that moment and kept for the life
     * of the process.
     */
    private val retrofitLazy = lazy {
        val clientBuilder = OkHttpClient.Builder()
        if (AdUtils.isDebuggable(appContext as Activity)) {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            clientBuilder.addInterceptor(loggingInterceptor)
        }

        // As a network interceptor, the header step runs only for requests that actually go to the
        // network, not for responses served from cache.
        val mClient = clientBuilder
            .addNetworkInterceptor { chain -> addJsonHeaders(chain) }
            .build()

        Retrofit.Builder()
            .baseUrl(ServerUrlBuilder.buildUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(mClient)
            .build()
    }

    private fun getRetrofit(): Retrofit = retrofitLazy.value

    private val apiLazy = lazy {
        getRetrofit().create(Api::class.java)
    }

    fun getApi(): Api = apiLazy.value

    // Must be an Activity: it is cast to one when the client is first built
    @JvmStatic
    fun setAppContext(context: Context) {
        this.appContext = context
    }

    private fun addJsonHeaders(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("projectId", "YOUR_PROJECT_ID")
            .build()
        return chain.proceed(request)
    }
}
