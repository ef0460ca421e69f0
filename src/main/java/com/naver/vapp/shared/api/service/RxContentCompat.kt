package com.naver.vapp.shared.api.service

import com.naver.vapp.model.MomentListModel
import com.naver.vapp.model.MomentModel
import com.naver.vapp.model.VideoListModel
import com.naver.vapp.model.auth.UserAuthPasswordReset
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.model.store.sticker.PackList
import com.naver.vapp.model.store.sticker.StickerPackList
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.core.Config
import com.naver.vapp.shared.api.core.Scheme
import com.naver.vapp.shared.api.managers.InitModel
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All paths are under /old and most wrap results in VApi.Response.
 */
interface RxContentCompat {
    @GET("/globalV2/vam-app/old/moment/{momentSeq}")
    fun getMomentInfo(@Path("momentSeq") momentSeq: Long): Single<VApi.Response<MomentModel>>

    /**
     * This call and userCoin force Https through Config; the others use the default scheme.
     */
    @Config(scheme = Scheme.Https)
    @GET("/globalV2/vam-app/old/init")
    fun init(): Observable<VApi.Response<InitModel>>

    @FormUrlEncoded
    @POST("/globalV2/vam-app/old/likeMoment")
    fun putMomentLikeOrUnlike(@Field("likeMomentSeq") likeMomentSeq: Long,
                              @Field("unlikeMomentSeq") unlikeMomentSeq: Long,
                              @Field("videoSeq") videoSeq: Long
    ): Single<VApi.Response<Void>>

    /**
     * Paging uses recentBefore as a cursor, with hotPageNo and maxNumOfRows limiting each page.
     */
    @GET("/globalV2/vam-app/old/moment/channel/{channelSeq}")
    fun requestChannelMoments(@Path("channelSeq") channelSeq: Long, @Query("recentBefore") recentBefore: Long,
                              @Query("hotPageNo") hotPageNo: Int, @Query("maxNumOfRows") maxNumOfRows: Int
    ): Single<VApi.Response<MomentListModel>>

    @GET("/globalV2/vam-app/old/moment/video/{videoSeq}")
    fun requestVideoMoments(@Path("videoSeq") videoSeq: Long, @Query("recentBefore") recentBefore: Long,
                            @Query("maxNumOfRows") maxNumOfRows: Int
    ): Single<VApi.Response<MomentListModel>>

    @FormUrlEncoded
    @POST("/globalV2/vam-app/old/moment")
    fun uploadMoment(@Field("videoSeq") videoSeq: Int, @Field("momentStartSec") momentStartSec: Float,
                     @Field("momentEndSec") momentEndSec: Float, @Field("title") title: String?,
                     @Field("thumb") thumb: String?): Single<VApi.Response<MomentModel>>

    @GET("/globalV2/vam-app/old/moment/my")
    fun getMoreMyOwnMomentList(@Query("recentBefore") recentBefore: Long,
                               @Query("maxNumOfRows") maxNumOfRows: Int
    ): Single<VApi.Response<MomentListModel>>

    @DELETE("/globalV2/vam-app/old/moment/{momentSeq}")
    fun deleteMoment(@Path("momentSeq") momentSeq: Long): Single<VApi.Response<Void>>

    /**
     * Saved moments page the same way as the user's own moments.
     */
    @GET("/globalV2/vam-app/old/moment/save")
    fun getMoreMySavedMomentList(@Query("recentBefore") recentBefore: Long,
                                 @Query("maxNumOfRows") maxNumOfRows: Int
    ): Single<VApi.Response<MomentListModel>>

    @FormUrlEncoded
    @POST("/globalV2/vam-app/old/moment/save")
    fun saveMoment(@Field("momentSeq") momentSeq: Long): Single<VApi.Response<Void>>

    /**
     * Unsave is a DELETE under /unsave/, not a DELETE on /moment/save.
     */
    @DELETE("/globalV2/vam-app/old/moment/unsave/{momentSeq}")
    fun deleteSavedMoment(@Path("momentSeq") momentSeq: Long): Single<VApi.Response<Void>>

    /**
     * for sticker
     */
    @Config(scheme = Scheme.Https)
    @GET("/globalV2/vam-app/old/store/vlive/user/coin")
    fun userCoin(): Observable<VApi.StoreResponse<UserCoin>>

    @GET("/globalV2/vam-app/old/sticker/list")
    fun stickerList(
            @Query("objectId") objectId: Long,
            @Query("objectType") objectType: String): Single<VApi.Response<PackList>>

    @GET("/globalV2/vam-app/old/sticker/products/packcode/{packCode}")
    fun stickerProducts(@Path("packCode") packCode: String): Single<VApi.Response<StickerPackList>>


    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL path, unlike
     * the other calls.
     */
    @FormUrlEncoded
    @POST("globalV2/vam-app/old/auth/password/authEmail")
    fun postAuthSendPasswordResetMail(@Field("id") email: String): Single<VApi.AuthResponse<UserAuthPasswordReset>>


    @GET("/globalV2/vam-app/old/v2/user/watched/video/list")
    fun userWatchedVideoList(): Single<VApi.Response<VideoListModel>>
}
