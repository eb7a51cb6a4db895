/*
 * Retrofit service with a single GET for the wallpaper list.
 */
package com.dordavo.api

import com.dordavo.model.WallpaperModel
import retrofit2.Call
import retrofit2.http.GET

interface Api {
    @GET("/v1/edge/wallpapers")
    fun getWpModels(): Call<List<WallpaperModel>>
}
