/*
 * Builds one shared Retrofit instance on the first request and returns it on every later call. Its
 * OkHttp client logs request lines only on debuggable builds, and an interceptor adds a project id
 * header to every request. Responses are parsed with Gson, and endpoint methods may return RxJava
 * 3 types.
 */
package com.zalvitra.network;

import android.content.Context;

import com.github.lanvotor.utils.AdUtils;
import com.utils.ServerUrlBuilder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    private static Retrofit retrofit;

    public static Retrofit getRetrofit(Context context) {
        // The context is read only on the first call. Later calls return the cached instance
        // whatever context they pass.
        if (retrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            if (AdUtils.isDebuggable(context)) {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // BASIC logs only the request and response lines, not headers or bodies.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                builder.addInterceptor(loggingInterceptor);
            }

            // This is added after the logging interceptor, so the logger sees the request before
            // this header is added.
            builder.addInterceptor(RetrofitProvider::addProjectIdHeader);

            OkHttpClient client = builder.build();

            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(ServerUrlBuilder.buildUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    // Adds the project id header to every request
    private static Response addProjectIdHeader(Interceptor.Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a request that already carries projectId
        // would send it twice.
        return chain.proceed(chain.request().newBuilder().addHeader("projectId", "YOUR_PROJECT_ID").build());
    }
}
