package com.naver.vapp.shared.api.service

import com.naver.vapp.model.PackageProductList
import com.naver.vapp.model.common.Empty
import com.naver.vapp.model.common.LiveEnd
import com.naver.vapp.model.common.LiveStart
import com.naver.vapp.model.common.PPReservation
import com.naver.vapp.model.common.PrismFilterCategory
import com.naver.vapp.model.common.PrismFilterJson
import com.naver.vapp.model.live.OnAirStatusModel
import com.naver.vapp.model.live.RehearsalParam
import com.naver.vapp.model.live.ReservedLiveParam
import com.naver.vapp.model.live.SpotLiveParam
import com.naver.vapp.model.live.Startable
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.core.Config
import tv.vlive.api.core.Enabled
import tv.vlive.api.core.GpopPath
import com.naver.vapp.shared.api.core.Scheme
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Config enables debug for every call in this interface.
 */
@Config(debug = Enabled.True)
interface RxLive {

    /**
     * The member id goes in a header, while locale and comment options go in the query.
     */
    @GET("/globalV2/vam-app/video/v1.0/live/{videoSeq}/onAirStatus")
    fun onAirStatus(@Header("X-V-Member-Id") memberId: String, @Path("videoSeq") videoSeq: Long, @Query("locale") locale: String, @Query("withComments") needRecentCommentList: Boolean, @Query("commentCount") commentCount: Int): Observable<OnAirStatusModel>

    /**
     * Ending a live is a form POST forced to Https.
     */
    @FormUrlEncoded
    @Config(scheme = Scheme.Https)
    @POST("/globalV2/vam-app/video/v1.0/live/{videoSeq}/_end")
    fun endLive(@Path("videoSeq") videoSeq: Long, @Field("channelCode") channelCode: String): Observable<LiveEnd>

    @GET("/globalV2/vam-app/video/v1.0/live/startable")
    fun getStartables(@Query("channelCode") channelCode: String): Single<List<Startable>>

    @GET("/globalV2/vam-app/video/v1.0/live/check")
    fun ppNetworkCheck(@Query("channelCode") channelCode: String): Observable<PPReservation>

    /**
     * This uses the old API and VApi.Response, while the other live calls return plain models.
     */
    @DELETE("/globalV2/vam-app/old/pp/reservation/{publishUseSeq}")
    fun deletePpReservation(@Path("publishUseSeq") publishUseSeq: Long): Observable<VApi.Response<Void>>

    /**
     * The start calls send JSON and carry a Publish retryPath through Config.
     */
    @Config(retryPath = GpopPath.Publish)
    @Headers("Content-Type: application/json")
    @POST("/globalV2/vam-app/video/v1.0/live")
    fun startSpotLive(@Body body: SpotLiveParam): Observable<LiveStart>

    @Config(retryPath = GpopPath.Publish)
    @Headers("Content-Type: application/json")
    @POST("/globalV2/vam-app/video/v1.0/live/{videoSeq}/_start")
    fun startReservedLive(@Path("videoSeq") videoSeq: Long, @Body body: ReservedLiveParam): Observable<LiveStart>

    @GET("/globalV2/vam-app/old/prism/resource/v2/latest/categorys")
    fun prismCategories(@Header("X-prism-os") os: String?, @Header("X-prism-device") device: String?, @Header("X-prism-appversion") appVersion: String?): Observable<List<PrismFilterCategory>>

    /**
     * The url is inserted with encoded = true, so slashes and query characters in it are not
     * escaped, and it can replace the whole relative path.
     */
    @GET("{url}")
    fun prismFilters(@Path(value = "url", encoded = true) url: String?): Observable<PrismFilterJson>

    @Config(retryPath = GpopPath.Publish)
    @Headers("Content-Type: application/json")
    @POST("/globalV2/vam-app/video/v1.0/live/rehearsals")
    fun startRehearsal(@Body body: RehearsalParam): Observable<LiveStart>

    /**
     * Returns a Retrofit Response so the caller can read the HTTP status of an empty body.
     */
    @Config(scheme = Scheme.Https)
    @DELETE("/globalV2/vam-app/video/v1.0/live/rehearsals/{rehearsalSeq}")
    fun endRehearsal(@Path("rehearsalSeq") rehearsalSeq: Long): Observable<Response<Void>>

    @GET("/globalV2/vam-app/old/vliveplus/selectable")
    fun packageProductList(@Query("channelCode") channelCode: String, @Query("localeStr") localeStr: String): Single<VApi.Response<PackageProductList>>

    /**
     * Ad-filter start and end share one path, and the HTTP method (PUT or DELETE) selects the
     * action.
     */
    @PUT("/globalV2/vam-app/old/log/adfilter")
    fun startAdfilter(@Query("itemId") itemId: String?, @Query("videoSeq") videoSeq: Long): Observable<VApi.Response<Empty>>

    @DELETE("/globalV2/vam-app/old/log/adfilter")
    fun endAdfilter(@Query("itemId") itemId: String?, @Query("videoSeq") videoSeq: Long): Observable<VApi.Response<Empty>>
}
