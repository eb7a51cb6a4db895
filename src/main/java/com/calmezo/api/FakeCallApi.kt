package com.calmezo.api

import com.calmezo.model.FakeCallerModel
import retrofit2.http.GET
import retrofit2.http.Query

interface FakeCallApi {
    /**
     * Callers of one gender, "male" or "female".
     */
    @GET("/v1/fakecall")
    suspend fun getFakeCallers(@Query("gender") gender: String): List<FakeCallerModel>
}
