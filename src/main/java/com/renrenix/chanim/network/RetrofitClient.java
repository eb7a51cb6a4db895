/*
 * Builds one shared Retrofit instance on first use and returns that same instance on every later
 * call. Its OkHttp client adds a projectId header to every request, and it logs traffic only in
 * debuggable builds. Gson converts the JSON bodies, and the RxJava3 adapter lets service
 * interfaces return a Single.
 */
package com.renrenix.chanim.network;

import android.content.Context;

import com.github.lanvotor.utils.AdUtils;
import com.utils.ServerUrlBuilder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * Lazily created and cached, so the Context matters only on the first call, where it decides
     * whether logging is enabled.
     */
    private static Retrofit retrofitInstance;

    /**
     * Get Retrofit Instance
     */
    public static Retrofit getClient(Context context) {
        if (retrofitInstance == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            // log traffic only in debuggable builds
            if (AdUtils.isDebuggable(context)) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                // BASIC logs only the request line and the response status, time and size, with no
                // headers or bodies.
                logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
                client.addInterceptor(logging);
            }
            // Application interceptors run in the order they are added, so the logging interceptor
            // sees each request before this header is added.
            client.addInterceptor(RetrofitClient::addProjectIdHeader);

            OkHttpClient okHttpClient = client.build();

            retrofitInstance = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(ServerUrlBuilder.buildUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofitInstance;
    }

    private static Response addProjectIdHeader(Interceptor.Chain chain) throws IOException {
        // addHeader appends the header and leaves any existing projectId header in place.
        Request request = chain.request().newBuilder().addHeader("projectId", "YOUR_PROJECT_ID").build();
        return chain.proceed(request);
    }
}
