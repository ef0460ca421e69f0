package com.naver.vapp.shared.api.service

import com.naver.vapp.shared.api.VApi
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The log service handed out by ApiManager.getLogService(): the same endpoints as
 * tv.vlive.api.service.RxLog.
 */
interface RxLog {
    /**
     * App information such as the video decoder capability; the map (type, data) goes in the
     * request body.
     */
    @POST("/globalV2/globalV/log/appInfo")
    fun postAppInfo(@Body data: Map<String, String>): Single<VApi.Response<Unit>>

    /**
     * One user activity (share of a channel, product or video); a sequence the activity lacks is
     * passed as -1.
     */
    @POST("/globalV2/globalV/log/activity")
    fun postLogActivity(
        @Query("activityType") activityType: String,
        @Query("actionFrom") actionFrom: String?,
        @Query("channelSeq") channelSeq: Long,
        @Query("videoSeq") videoSeq: Long
    ): Single<VApi.Response<Unit>>
}
