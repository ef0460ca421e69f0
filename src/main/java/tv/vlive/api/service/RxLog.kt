package tv.vlive.api.service

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import tv.vlive.api.VApi

/**
 * Log endpoints handed out by ApiManager.getLogService(). They inherit the default Config because
 * this interface declares none.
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
