package tv.vlive.api.service;

import com.naver.vapp.downloader.model.VodDownInfoModel;
import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.common.model.ChemiUserModel;
import com.naver.vapp.ui.end.model.EndLivePlayInfoModel;
import com.naver.vapp.ui.end.model.EndLiveStatusModel;
import com.naver.vapp.ui.end.model.EndPlaylistStatusModel;
import com.naver.vapp.ui.end.model.EndVodPlayInfoModel;

import io.reactivex.Observable;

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

import tv.vlive.api.VApi;
import tv.vlive.api.core.Config;
import tv.vlive.api.core.ParserClass;
import tv.vlive.api.core.Scheme;
import tv.vlive.feature.playback.zentemex.VPlayInfo;
import tv.vlive.model.Empty;
import tv.vlive.model.LikeLightStick;
import tv.vlive.model.VodStatus;
import tv.vlive.ui.model.DeviceInfo;

/**
 * Playback 영역
 * - 채널
 * - 누구나응원
 * - 좋아요
 * - LIVE 시청하기 (리허설 포함)
 * - 결제회차 시청하기
 * - 결제회차 보관함
 * - 리허설
 * - 광고 플레이리스트
 * - Vod 회차 플레이하기
 * - 회차 정보
 * - 오프라인 동영상
 */
@Config(parserClass = ParserClass.Content)
public interface RxPlayback {

    //<editor-fold desc="각채널">

    /** 채널 정보 */
    @GET("/globalV2/globalV/v4/channel/{channelSeq}")
    @Config(parserClass = ParserClass.Default)
    Observable<VApi.Response<ChannelModel>> channel(
            @Path("channelSeq") int channelSeq,
            @Query("videoMaxNumOfRows") int maxNumOfRows);

    /** 채널에 가입한 유저인지 확인 */
    @GET("/globalV2/globalV/channel/auth/{channelSeq}")
    Observable<VEmptyModel> channelAuth(
            @Path("channelSeq") int channelSeq);

    //</editor-fold>

    //<editor-fold desc="누구나응원">

    /** 누구나응원 요청 */
    @PUT("/globalV2/globalV/chemi/{channelSeq}/video/{videoSeq}")
    @Config(scheme = Scheme.Https, parserClass = ParserClass.Default)
    Observable<VApi.Response<ChemiUserModel>> chemiVideo(@Path("channelSeq") int channelSeq,
                                                         @Path("videoSeq") int videoSeq);

    //</editor-fold>

    //<editor-fold desc="좋아요">

    /** 동영상에 좋아요를 누른다. */
    @FormUrlEncoded
    @POST("/globalV2/globalV/like")
    Observable<VEmptyModel> like(@Field("videoSeq") int videoSeq,
                                 @Field("count") int count,
                                 @Field("channelSeq") int channelSeq);

    //</editor-fold>

    //<editor-fold desc="LIVE 시청하기">

    @GET("/globalV2/globalV/v3/live/{videoSeq}")
    @Config(parserClass = ParserClass.Default)
    Observable<VApi.Response<VideoModel>> live(
            @Path("videoSeq") int videoSeq,
            @Query("playlistSeq") Integer seq,
            @Query("device.key") String key,
            @Query("device.name") String model);

    /** 동영상에 들어간다. */
    @FormUrlEncoded
    @PUT("/globalV2/globalV/live/{videoSeq}/join")
    Observable<VEmptyModel> liveJoin(@Path("videoSeq") int videoSeq,
                                     @Field("masterSeq") int masterSeq, // TODO: 왜 필요할까?
                                     @Field("channelSeq") int channelSeq,
                                     @Field("viewType") String viewType,
                                     @Field("viewCount") Integer viewCount);

    /** 동영상에서 나간다. */
    @Deprecated
    @FormUrlEncoded
    @PUT("/globalV2/globalV/live/{videoSeq}/leave")
    Observable<VEmptyModel> liveLeave(@Path("videoSeq") int videoSeq,
                                      @Field("masterSeq") int masterSeq, // TODO: 왜 필요할까?
                                      @Query("device.key") String key,
                                      @Query("device.name") String model);

    /** 재생정보 */
    @GET("/globalV2/globalV/v3/live/{videoSeq}/playInfo")
    Observable<EndLivePlayInfoModel> livePlayInfo(
                    @Path("videoSeq") int videoSeq,
                    @Query("device.key") String key,
                    @Query("device.name") String model,
                    @Query("ad") boolean isUseAd);

    /** LIVE 동영상 현재 상태 정보 */
    @GET("/globalV2/globalV/v2/live/{videoSeq}/status")
    Observable<EndLiveStatusModel> liveStatus(
            @Path("videoSeq") int videoSeq,
            @Query("needRecentCommentList") boolean needRecentCommentList,
            @Query("pageSize") Integer pageSize);

    /** 결제 LIVE 시청 기기 목록 */
    @GET("/globalV2/globalV/paidLive/{videoSeq}/devices")
    @Config(parserClass = ParserClass.Default)
    Observable<VApi.Response<List<DeviceInfo>>> paidLiveDevices(
            @Path("videoSeq") int videoSeq);

    /** 결제 LIVE 동영상 현재 상태 정보 */
    @GET("/globalV2/globalV/v2/paidLive/{videoSeq}/status")
    Observable<EndLiveStatusModel> paidLiveStatus(
            @Path("videoSeq") int videoSeq,
            @Query("device.key") String key,
            @Query("device.name") String model,
            @Query("needRecentCommentList") boolean needRecentCommentList,
            @Query("pageSize") Integer pageSize,
            @Query("masterSeq") int masterSeq);

    //</editor-fold>

    //<editor-fold desc="결제회차 시청하기">
    /** 결제 로그 */
    @FormUrlEncoded
    @Config(scheme = Scheme.Https)
    @POST("/globalV2/globalV/log/paid")
    Observable<VEmptyModel> paidLog(@Field("log") String log);
    //</editor-fold>

    //<editor-fold desc="결제회차 보관함">
    @GET("/globalV2/globalV/v2/playlist/{playlistSeq}/status")
    Observable<EndPlaylistStatusModel> playlistStatus(@Path("playlistSeq") int playlistSeq,
                                                      @Query("device.key") String key,
                                                      @Query("device.name") String model);

    @GET("/globalV2/globalV/v3/playlist/{playlistSeq}/status")
    Observable<EndPlaylistStatusModel> playlistStatusV3(@Path("playlistSeq") int playlistSeq,
                                                        @Query("device.key") String key,
                                                        @Query("device.name") String model);
    //</editor-fold>

    //<editor-fold desc="리허설">

    /** 리허설 재생정보 */
    @GET("/globalV2/globalV/rehearsal/{rehearsalSeq}/playinfo")
    Observable<EndLivePlayInfoModel> rehearsalPlayInfo(@Path("rehearsalSeq") int rehearsalSeq);

    //</editor-fold>

    //<editor-fold desc="광고 플레이리스트">

    /** 광고 에드필터 */
    @GET("/globalV2/globalV/log/adfilter")
    Observable<VApi.Response<Empty>> statusAdfilter(@Query("itemId") String itemId,
                                               @Query("videoSeq") int videoSeq);

    //</editor-fold>

    //<editor-fold desc="Vod 회차 플레이하기">

    /** 추천 동영상 재생 로그 */
    @GET("/globalV2/globalV/log/rc/play")
    Observable<VEmptyModel> recommendationPlay(
            @Query("clipNo") int clipNo,
            @Query("targetClipNo") String targetClipNo,
            @Query("targetIndexId") int targetIndexId,
            @Query("type") String type);

    /** 추천 동영상 노출 로그 */
    @GET("/globalV2/globalV/log/rc/exposure")
    Observable<VEmptyModel> recommendationExposure(
            @Query("clipNo") int clipNo,
            @Query("exposures") String exposures);

    /** 동영상을 신고한다. */
    @FormUrlEncoded
    @POST("/globalV2/globalV/v1/report/video/{videoSeq}")
    @Config(parserClass = ParserClass.Default)
    Observable<VApi.Response<Empty>> reportVideo(@Path("videoSeq") int videoSeq,
                                                 @Field("reportCode") String reportCode);

    //</editor-fold>

    //<editor-fold desc="회차 정보">

    /** VOD 재생정보 */
    @GET("/globalV2/globalV/v3/vod/{videoSeq}/playInfo")
    Observable<EndVodPlayInfoModel> vodPlayInfo(
                        @Path("videoSeq") int videoSeq,
                        @Query("device.key") String key,
                        @Query("device.name") String model,
                        @Query("ad") boolean isUseAd,
                        @Query("prv") boolean lanCountryPr,
                        @Query("drm") String drmType);

    /** VOD 재생정보 */
    @GET("/globalV2/globalV/v3/vod/{videoSeq}/playInfo")
    @Config(parserClass = ParserClass.Default)
    Observable<VApi.Response<VPlayInfo>> vodPlayInfoForPrism(
            @Path("videoSeq") int videoSeq,
            @Query("device.key") String key,
            @Query("device.name") String model,
            @Query("ad") boolean isUseAd,
            @Query("prv") boolean lanCountryPr,
            @Query("drm") String drmType);

    /**
     * Looks up play info by a String videoId under the chps path rather than by the int videoSeq
     * used by vodPlayInfo. It sends no ad, prv or drm flags, so callers cannot choose those here
     * the way they can with vodPlayInfo. channelSeq is a primitive int and is always sent,
     * including 0. Retrofit URL-encodes the videoId path value and throws IllegalArgumentException
     * if it is null, so callers must check the id before calling. The result is parsed with the
     * interface-level Content parser into EndVodPlayInfoModel, the same model vodPlayInfo returns.
     * The two callers can share handling code, but only as long as both endpoints return that
     * shape.
     */
    @GET("/globalV2/globalV/chps/vod/{videoId}/playInfo")
    Observable<EndVodPlayInfoModel> vodPlayInfoById(@Path("videoId") String videoId,
                                                    @Query("device.key") String key,
                                                    @Query("device.name") String model,
                                                    @Query("channelSeq") int channelSeq);

    /** 비디오 클립 정보 GET */
    @GET("/globalV2/globalV/v3/vod/{videoSeq}")
    @Config(parserClass = ParserClass.Default)
    Observable<VApi.Response<VideoModel>> vod(
                        @Path("videoSeq") int videoSeq,
                        @Query("playlistSeq") Integer seq,
                        @Query("device.key") String key,
                        @Query("device.name") String model);

    /** 회차 정보를 가져온다. */
    @GET("/globalV2/globalV/chps/vod/{videoId}")
    @Config(parserClass = ParserClass.Default)
    Observable<VApi.Response<VideoModel>> vodById(@Path("videoId") String videoId,
                                                  @Query("device.key") String key,
                                                  @Query("device.name") String model);

    /** 동영상에 대한 시청 정보를 갱신한다. */
    @FormUrlEncoded
    @POST("/globalV2/globalV/vod/{videoSeq}/play")
    Observable<VEmptyModel> vodPlay(@Path("videoSeq") int videoSeq,
                                    @FieldMap Map<String, String> fields);

    /** 동영상 시청 권한 확인 */
    @GET("/globalV2/globalV/video/{videoSeq}/right")
    Observable<VEmptyModel> videoAuth(@Path("videoSeq") int videoSeq);

    /** 회차 상태 */
    @GET("/globalV2/globalV/vod/{videoSeq}/status")
    @Config(parserClass = ParserClass.Default)
    Observable<VApi.Response<VodStatus>> vodStatus(@Path("videoSeq") int videoSeq);

    /** LIGHTSTICK 좋아요 */
    @Config(scheme = Scheme.Https, parserClass =  ParserClass.Default)
    @FormUrlEncoded
    @POST("/globalV2/globalV/likeLightStick")
    Observable<VApi.Response<LikeLightStick>> stickLike(
                            @Field("videoSeq") int videoSeq,
                            @Field("channelSeq") int channelSeq,
                            @Field("stickSeq") int stickSeq,
                            @Field("count") int count,
                            @Field("chk") String stickPick);

    //</editor-fold>

    //<editor-fold desc="오프라인 동영상">

    /** 다운로드정보 */
    @Config(scheme = Scheme.Https)
    @GET("/globalV2/globalV/vod/{videoSeq}/downInfo")
    Observable<VodDownInfoModel> vodDownInfo(
                            @Path("videoSeq") int videoSeq,
                            @Query("device.key") String key,
                            @Query("device.name") String model,
                            @Query("language") String language,
                            @Query("country") String countryCode);

    /** 다운로드 파일정보 */
    @Config(scheme = Scheme.Https)
    @GET("/globalV2/globalV/vod/{videoSeq}/downFileInfo")
    Observable<VodDownInfoModel> vodDownFileInfo(
                            @Path("videoSeq") int videoSeq,
                            @Query("device.key") String key,
                            @Query("device.name") String model,
                            @Query("language") String language,
                            @Query("country") String countryCode);

    /** 다운로드 재생정보 */
    @GET("/globalV2/globalV/vod/{videoSeq}/downPlayInfo")
    Observable<EndVodPlayInfoModel> vodDownPlayInfo(
                            @Path("videoSeq") int videoSeq,
                            @Query("device.key") String key,
                            @Query("device.name") String model);

    //</editor-fold>

}
