/*
 * Declares the single paged request for animation screens, which returns its list as an RxJava
 * Single.
 */
package com.renrenix.chanim.network;

import com.renrenix.chanim.model.AnimationScreen;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetDataService {
    /**
     * The fixed query part is kept, and category, page and limit are appended to it.
     */
    @GET("/v1/anim?_s=o")
    Single<List<AnimationScreen>> getAnimationScreens(@Query("category") String category,
                                                       @Query("_p") int pageNumber,
                                                       @Query("_l") int limit);
}
