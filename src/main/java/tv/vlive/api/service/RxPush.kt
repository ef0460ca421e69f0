package tv.vlive.api.service

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import tv.vlive.api.VApi
import tv.vlive.push.PushLogs

/**
 * Push registration endpoints. They inherit the default Config because this interface declares
 * none.
 */
interface RxPush {
    @PUT("/globalV2/globalV/push/device")
    fun putPushDevice(
        @Query("deviceId") deviceId: String,
        @Query("deviceToken") deviceToken: String,
        @Query("type") type: String
    ): Single<VApi.Response<Unit>>

    @DELETE("/globalV2/globalV/push/device/delete")
    fun deletePushDevice(
        @Query("deviceId") deviceId: String
    ) : Single<VApi.Response<Unit>>

    /**
     * Every flag is required and sent as a query parameter, so each call resends the full set of
     * settings.
     */
    @PUT("/globalV2/globalV/push/config")
    fun putPushConfig(
        @Query("deviceId") deviceId: String,
        @Query("pushYn") pushYn: Boolean,
        @Query("celebPostYn") celebPostYn: Boolean,
        @Query("celebCommentYn") celebCommentYn: Boolean,
        @Query("chatCelebYn") chatCelebYn: Boolean,
        @Query("fanshipBenefitYn") fanshipBenefitYn: Boolean,
        @Query("celebInfoYn") celebInfoYn: Boolean
    ): Single<VApi.Response<Unit>>

    /**
     * Unlike the other calls, the logs go in the request body.
     */
    @POST("/globalV2/globalV/logPush")
    fun putPushLog(@Body pushLogs: PushLogs): Single<VApi.Response<Unit>>
}
