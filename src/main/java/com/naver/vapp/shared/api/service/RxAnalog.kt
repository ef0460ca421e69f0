package com.naver.vapp.shared.api.service

import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both calls send a caller-built RequestBody and return the raw response body as a String.
 */
interface RxAnalog {
    @POST("/analogG/analog/playback/init")
    fun init(@Body json: RequestBody?): Single<String>

    @POST("/analogG/analog/playback/quality")
    fun quality(@Body json: RequestBody?): Single<String>
}
