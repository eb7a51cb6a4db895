/*
 * Declares the Retrofit endpoints for category and call-screen listings. Categories come back as a
 * plain Call, and call screens come back as an RxJava Single filtered by category and paged by the
 * page and limit query parameters.
 */
package com.zalvitra.network;

import com.zalvitra.model.CallScreen;
import com.zalvitra.model.Category;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetDataService {
    // s => sort
    // p => page
    // l => limit
    @GET("/v1/category?_s=o")
    Call<List<Category>> getCategories();

    @GET("/v1/bg?_s=o")
    Single<List<CallScreen>> getCallScreens(@Query("category") String categoryID, @Query("_p") int page, @Query("_l") int limit);
}
