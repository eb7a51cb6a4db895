/*
 * Retrofit calls to the ringtone service: one lists the categories, and the other lists the
 * ringtones whose category key is sent as the categoryKey query parameter.
 */
package com.evnelia.api

import com.evnelia.data.model.CategoryModel
import com.evnelia.data.model.RingtoneModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface Api {
    @GET("v1/ringtones/categories")
    fun getRingtoneCategories(): Call<List<CategoryModel>>

    @GET("v1/ringtones")
    fun getRingtonesByCategory(@Query("categoryKey") categoryKey: String): Call<List<RingtoneModel>>
}
