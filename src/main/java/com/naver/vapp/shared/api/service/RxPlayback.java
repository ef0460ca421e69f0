package com.naver.vapp.shared.api.service;

import com.naver.vapp.model.ChannelModel;
import com.naver.vapp.model.DeviceInfo;
import com.naver.vapp.model.LikeLightStick;
import com.naver.vapp.model.common.ChemiUserModel;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.model.end.EndLivePlayInfoModel;
import com.naver.vapp.model.end.EndLiveStatusModel;
import com.naver.vapp.model.end.EndPlaylistStatusModel;
import com.naver.vapp.model.end.EndVodPlayInfoModel;
import com.naver.vapp.model.end.EndVodPlayInfoWrapper;
import com.naver.vapp.model.play.VodStatus;
import com.naver.vapp.model.vfan.post.OfficialVideo;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.core.Config;
import com.naver.vapp.shared.api.core.Scheme;
import com.naver.vapp.shared.downloader.model.VodDownInfoModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * An empty Config means every endpoint here uses the default request settings unless a method
 * overrides them, as the HTTPS ones do.
 */
@Config
public interface RxPlayback {

    @GET("/globalV2/vam-app/old/v3/live/{videoSeq}")
    Observable<VApi.Response<VideoModel>> live(
            @Path("videoSeq") long videoSeq,
            @Query("playlistSeq") Long playlistSeq,
            @Query("device.key") String deviceKey,
            @Query("device.name") String deviceName
    );

    /**
     * This method is still callable even though it is marked deprecated. It takes the same
     * parameters as live but uses the vod path.
     */
    @GET("/globalV2/vam-app/old/v3/vod/{videoSeq}")
    @Deprecated
    Observable<VApi.Response<VideoModel>> vod(
            @Path("videoSeq") long videoSeq,
            @Query("playlistSeq") Long playlistSeq,
            @Query("device.key") String deviceKey,
            @Query("device.name") String deviceName
    );

    /**
     * The quality argument is sent under the form name viewCount, not quality. Because it is a
     * boxed Integer, a null value leaves the field out of the body.
     */
    @FormUrlEncoded
    @PUT("/globalV2/vam-app/old/live/{videoSeq}/join")
    Observable<VApi.Response<Void>> liveJoin(
            @Path("videoSeq") long videoSeq,
            @Field("masterSeq") long masterSeq,
            @Field("channelSeq") long channelSeq,
            @Field("viewType") String viewType,
            @Field("viewCount") Integer quality
    );

    /**
     * Unlike most methods, this one takes videoSeq and masterSeq as int, so sequence values above
     * Integer.MAX_VALUE cannot be passed. The device key and name go in the query even though the
     * body is form-encoded.
     */
    @FormUrlEncoded
    @Deprecated
    @PUT("/globalV2/vam-app/old/live/{videoSeq}/leave")
    Observable<VApi.Response<Void>> liveLeave(
            @Path("videoSeq") int videoSeq,
            @Field("masterSeq") int masterSeq,
            @Query("device.key") String deviceKey,
            @Query("device.name") String deviceName
    );

    @GET("/globalV2/vam-app/old/v3/vod/{videoSeq}/playInfo")
    Observable<VApi.Response<EndVodPlayInfoModel>> vodPlayInfo(
            @Path("videoSeq") long videoSeq,
            @Query("device.key") String deviceKey,
            @Query("device.name") String deviceName,
            @Query("ad") boolean ad,
            @Query("prv") boolean prv,
            @Query("drm") String drm
    );

    /**
     * This hits the same path as vodPlayInfo but returns the raw body as a String and adds
     * useHttps, which lets the caller parse the JSON itself.
     */
    @GET("/globalV2/vam-app/old/v3/vod/{videoSeq}/playInfo")
    Observable<String> vodPlayInfoForPrism(
            @Path("videoSeq") long videoSeq,
            @Query("device.key") String deviceKey,
            @Query("device.name") String deviceName,
            @Query("ad") boolean ad,
            @Query("prv") boolean prv,
            @Query("drm") String drm,
            @Query("useHttps") boolean useHttps
    );

    /**
     * Live play info is on the v5 path here, while livePlayInfoForGS uses v3 with the same
     * parameters, so the choice of method decides the response version.
     */
    @GET("/globalV2/vam-app/old/v5/live/{videoSeq}/playInfo")
    Observable<VApi.Response<EndLivePlayInfoModel>> livePlayInfo(
            @Path("videoSeq") long videoSeq,
            @Query("device.key") String deviceKey,
            @Query("device.name") String deviceName,
            @Query("ad") boolean ad
    );

    @GET("/globalV2/vam-app/old/v3/live/{videoSeq}/playInfo")
    Observable<VApi.Response<EndLivePlayInfoModel>> livePlayInfoForGS(
            @Path("videoSeq") long videoSeq,
            @Query("device.key") String deviceKey,
            @Query("device.name") String deviceName,
            @Query("ad") boolean ad
    );

    @GET("/globalV2/vam-app/old/vod/{videoSeq}/status")
    Observable<VApi.Response<VodStatus>> vodStatus(
            @Path("videoSeq") long videoSeq
    );

    @GET("/globalV2/vam-app/old/rehearsal/{rehearsalSeq}/playinfo")
    Observable<VApi.Response<EndLivePlayInfoModel>> rehearsalPlayInfo(
            @Path("rehearsalSeq") long rehearsalSeq
    );

    @GET("/globalV2/vam-app/old/v1/rehearsal/{videoSeq}/playInfo")
    Observable<VApi.Response<EndLivePlayInfoModel>> specialLiveRehearsalPlayInfo(
            @Path("videoSeq") long videoSeq
    );

    /**
     * The pageSize parameter is a boxed Integer, so a null value leaves it out of the query. The
     * needRecentCommentList flag is always sent.
     */
    @GET("/globalV2/vam-app/old/v3/live/{videoSeq}/status")
    Single<VApi.Response<EndLiveStatusModel>> liveStatus(
            @Path("videoSeq") long videoSeq,
            @Query("needRecentCommentList") boolean needRecentCommentList,
            @Query("pageSize") Integer pageSize
    );

    /**
     * The paid variants also send the device key, the device name and masterSeq as an int on top
     * of the free-status parameters.
     */
    @GET("/globalV2/vam-app/old/v3/paidLive/{videoSeq}/status")
    Single<VApi.Response<EndLiveStatusModel>> paidLiveStatus(
            @Path("videoSeq") long videoSeq,
            @Query("device.key") String deviceKey,
            @Query("device.name") String deviceName,
            @Query("needRecentCommentList") boolean needRecentCommentList,
            @Query("pageSize") Integer pageSize,
            @Query("masterSeq") int masterSeq
    );

    @GET("/globalV2/vam-app/old/v1/paidRehearsal/{videoSeq}/status")
    Single<VApi.Response<EndLiveStatusModel>> paidSpecialLiveRehearsalStatus(
            @Path("videoSeq") long videoSeq,
            @Query("device.key") String deviceKey,
            @Query("device.name") String deviceName,
            @Query("needRecentCommentList") boolean needRecentCommentList,
            @Query("pageSize") Integer pageSize,
            @Query("masterSeq") int masterSeq
    );

    @GET("/globalV2/vam-app/old/v1/rehearsal/{videoSeq}/status")
    Single<VApi.Response<EndLiveStatusModel>> specialLiveRehearsalStatus(
            @Path("videoSeq") long videoSeq,
            @Query("needRecentCommentList") boolean needRecentCommentList,
            @Query("pageSize") Integer pageSize
    );

    @GET("/globalV2/vam-app/old/log/adfilter")
    Single<VApi.Response<Void>> statusAdfilter(
            @Query("itemId") String itemId,
            @Query("videoSeq") long videoSeq
    );

    /**
     * The playlistSeq parameter is an int here, while RxPlayback.live takes playlistSeq as a
     * nullable Long.
     */
    @GET("/globalV2/vam-app/old/v2/playlist/{playlistSeq}/status")
    Observable<VApi.Response<EndPlaylistStatusModel>> playlistStatus(
            @Path("playlistSeq") int playlistSeq,
            @Query("device.key") String deviceKey,
            @Query("device.name") String deviceName
    );

    /**
     * This overload is told apart from the one below only by its parameter list. It returns the
     * wrapper without VApi.Response, so its errors do not arrive in the usual envelope.
     */
    @GET("/globalV2/vam-app/fvideo/v1.0/fvideo-{videoId}/playInfo")
    Observable<EndVodPlayInfoWrapper> vodPlayInfoById(
            @Path("videoId") String videoId,
            @Query("appId") String appId
    );

    /**
     * A String videoId with an int channelSeq selects this overload, while the other takes a
     * String appId, so passing the wrong type quietly picks the other endpoint.
     */
    @GET("/globalV2/vam-app/old/chps/vod/{videoId}/playInfo")
    Observable<VApi.Response<EndVodPlayInfoModel>> vodPlayInfoById(
            @Path("videoId") String videoId,
            @Query("device.key") String deviceKey,
            @Query("device.name") String deviceName,
            @Query("channelSeq") int channelSeq
    );

    @GET("/globalV2/vam-app/old/chps/vod/{videoId}")
    Observable<VApi.Response<VideoModel>> vodById(
            @Path("videoId") String videoId,
            @Query("device.key") String deviceKey,
            @Query("device.name") String deviceName
    );

    @Config(scheme = Scheme.Https)
    @GET("/globalV2/vam-app/old/vod/{videoSeq}/downInfo")
    Observable<VApi.Response<VodDownInfoModel>> vodDownInfo(
            @Path("videoSeq") long videoSeq,
            @Query("device.key") String deviceKey,
            @Query("device.name") String deviceName,
            @Query("language") String language,
            @Query("country") String country
    );

    @Config(scheme = Scheme.Https)
    @GET("/globalV2/vam-app/old/vod/{videoSeq}/downFileInfo")
    Observable<VApi.Response<VodDownInfoModel>> vodDownFileInfo(
            @Path("videoSeq") long videoSeq,
            @Query("device.key") String deviceKey,
            @Query("device.name") String deviceName,
            @Query("language") String language,
            @Query("country") String country
    );

    @GET("/globalV2/vam-app/old/vod/{videoSeq}/downPlayInfo")
    Observable<VApi.Response<EndVodPlayInfoModel>> vodDownPlayInfo(
            @Path("videoSeq") long videoSeq,
            @Query("device.key") String deviceKey,
            @Query("device.name") String deviceName
    );

    /**
     * The params map is sent as form fields exactly as given, so the caller decides every field
     * name.
     */
    @FormUrlEncoded
    @POST("/globalV2/vam-app/old/vod/{videoSeq}/play")
    Observable<VApi.Response<Void>> vodPlay(
            @Path("videoSeq") long videoSeq,
            @FieldMap Map<String, String> params
    );

    /**
     * The channelSeq parameter is an int here, but channelAuth and other channel calls take it as
     * a long.
     */
    @GET("/globalV2/vam-app/old/v4/channel/{channelSeq}")
    Observable<VApi.Response<ChannelModel>> channel(
            @Path("channelSeq") int channelSeq,
            @Query("videoMaxNumOfRows") int videoMaxNumOfRows
    );

    @GET("/globalV2/vam-app/old/channel/auth/{channelSeq}")
    Observable<VApi.Response<Void>> channelAuth(
            @Path("channelSeq") long channelSeq
    );

    @GET("/globalV2/vam-app/old/video/{videoSeq}/right")
    Observable<VApi.Response<Void>> videoAuth(
            @Path("videoSeq") long videoSeq
    );

    /**
     * The exposures value is one pre-joined String, and its format is set by the caller.
     */
    @GET("/globalV2/vam-app/old/log/rc/exposure")
    Observable<VApi.Response<Void>> recommendationExposure(
            @Query("clipNo") long clipNo,
            @Query("exposures") String exposures
    );

    @GET("/globalV2/vam-app/old/log/rc/play")
    Observable<VApi.Response<Void>> recommendationPlay(
            @Query("clipNo") long clipNo,
            @Query("targetClipNo") String targetClipNo,
            @Query("targetIndexId") int targetIndexId,
            @Query("type") String type
    );

    @GET("/globalV2/vam-app/old/paidLive/{videoSeq}/devices")
    Observable<VApi.Response<List<DeviceInfo>>> paidLiveDevices(
            @Path("videoSeq") long videoSeq
    );

    @Config(scheme = Scheme.Https)
    @PUT("/globalV2/vam-app/old/chemi/{channelSeq}/video/{videoSeq}")
    Observable<VApi.Response<ChemiUserModel>> chemiVideo(
            @Path("channelSeq") long channelSeq,
            @Path("videoSeq") long videoSeq
    );

    /**
     * Only count and chk are sent with the stick identifiers; this code does not compute chk.
     */
    @FormUrlEncoded
    @Config(scheme = Scheme.Https)
    @POST("/globalV2/vam-app/old/likeLightStick")
    Observable<VApi.Response<LikeLightStick>> stickLike(
            @Field("videoSeq") long videoSeq,
            @Field("channelSeq") long channelSeq,
            @Field("stickSeq") int stickSeq,
            @Field("count") int count,
            @Field("chk") String chk
    );

    @FormUrlEncoded
    @POST("/globalV2/vam-app/old/like")
    Observable<VApi.Response<Void>> like(
            @Field("videoSeq") long videoSeq,
            @Field("count") int count,
            @Field("channelSeq") long channelSeq
    );

    /**
     * This returns OfficialVideo without the VApi.Response envelope, so callers check status
     * differently than for the old endpoints.
     */
    @GET("/globalV2/vam-app/video/v1.0/{videoSeq}")
    Observable<OfficialVideo> video(
            @Path("videoSeq") long videoSeq
    );

    @Config(scheme = Scheme.Https)
    @FormUrlEncoded
    @POST("/globalV2/vam-app/old/log/paid")
    Observable<VApi.Response<Void>> paidLog(@Field("log") String log);

    /**
     * The videoSeq parameter is an int here, unlike the long used by most video endpoints.
     */
    @FormUrlEncoded
    @POST("/globalV2/vam-app/old/v1/report/video/{videoSeq}")
    Observable<VApi.Response<Void>> reportVideo(@Path("videoSeq") int videoSeq, @Field("reportCode") String reportCode);
}
