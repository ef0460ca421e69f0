package tv.vlive.api.service;

import com.naver.vapp.model.v.LiveEnd;
import com.naver.vapp.model.v.LiveStart;
import com.naver.vapp.model.v.LiveStartable;
import com.naver.vapp.model.v.PrismFilterCategory;
import com.naver.vapp.model.v.PrismFilterJson;
import com.naver.vapp.model.v.common.AuthVideoList;
import com.naver.vapp.model.v2.v.Empty;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tv.vlive.api.VApi;
import tv.vlive.api.core.Config;
import tv.vlive.api.core.Enabled;
import tv.vlive.api.core.GpopPath;
import tv.vlive.api.core.Scheme;

/**
 * debug is turned off for every method in this interface.
 */
@Config(debug = Enabled.False)
public interface RxLive {

    @GET("/globalV2/globalV/vliveplus/selectable")
        //  Endpoint   : /selectable
    Single<VApi.Response<AuthVideoList>> authVideoList();

    /**
     * Shares its path with startAdfilter: DELETE ends what PUT starts, with the same itemId and
     * videoSeq.
     */
    @DELETE("/globalV2/globalV/log/adfilter")
    Observable<VApi.Response<Empty>> endAdfilter(@Query("itemId") String itemId,
                                            @Query("videoSeq") int videoSeq);

    @PUT("/globalV2/globalV/live/{videoSeq}/end")
        //  Endpoint   : /live/{videoSeq}/end
    @Config(scheme = Scheme.Https)
    Observable<VApi.Response<LiveEnd>> liveEnd(@Path("videoSeq") int videoSeq);

    /**
     * All arguments go in the query string of a PUT. willStartAt and streamName are marked
     * encoded, so Retrofit does not escape them and the caller must pass them already
     * percent-encoded.
     */
    @PUT("/globalV2/globalV/live/{videoSeq}")
    //  Endpoint   : /live/{videoSeq}
    @Config(retryPath = GpopPath.Publish)
    Observable<VApi.Response<LiveStart>> liveReservedStart(@Path("videoSeq") int videoSeq,
                                                      @Query("title") String title,
                                                      @Query("thumb") String thumb,
                                                      @Query(encoded = true, value = "willStartAt") String willStartAt,
                                                      @Query("screenOrientation") String screenOrientation,
                                                      @Query(encoded = true, value = "streamName") String streamName,
                                                      @Query("fb.token") String fbToken,
                                                      @Query("twr.consumerKey") String twrConsumerKey,
                                                      @Query("twr.consumerSecret") String twrConsumerSecret,
                                                      @Query("twr.token") String twrToken,
                                                      @Query("twr.tokenSecret") String twrTokenSecret);

    /**
     * previousVideoSeq and authRefVideoSeq are Integer, so null omits them. fanshipBundleSeq
     * repeats once per element, for example [3, 7] gives fanshipBundleSeq=3&fanshipBundleSeq=7,
     * and an empty list sends nothing. channelPlusPublicYn is always sent as true or false.
     */
    @FormUrlEncoded
    @POST("/globalV2/globalV/live")
    //  Endpoint   : /live
    @Config(retryPath = GpopPath.Publish)
    Observable<VApi.Response<LiveStart>> liveSpotStart(@Field("channelSeq") String channelSeq,
                                                  @Field("title") String title,
                                                  @Field("thumb") String thumb,
                                                  @Field("screenOrientation") String screenOrientation,
                                                  @Field("channelPlusPublicYn") boolean channelPlusPublicYn,
                                                  @Field("previousVideoSeq") Integer previousVideoSeq,
                                                  @Field(encoded = true, value = "streamName") String streamName,
                                                  @Field("fanshipBundleSeq") List<Integer> fanshipBundleSeq,
                                                  @Field("fb.token") String fbToken,
                                                  @Field("twr.consumerKey") String twrConsumerKey,
                                                  @Field("twr.consumerSecret") String twrConsumerSecret,
                                                  @Field("twr.token") String twrToken,
                                                  @Field("twr.tokenSecret") String twrTokenSecret,
                                                  @Field("authRefVideoSeq") Integer ppvVideoSeq);

    @GET("/globalV2/globalV/live/startable")
    Single<VApi.Response<LiveStartable>> liveStartable();

    /**
     * Differs from liveSpotStart in taking willStartAt and having no fanshipBundleSeq or
     * authRefVideoSeq field.
     */
    @FormUrlEncoded
    @POST("/globalV2/globalV/v2/live")
    @Config(retryPath = GpopPath.Publish)
    Observable<VApi.Response<LiveStart>> liveV2SpotStart(@Field("channelSeq") String channelSeq,
                                                  @Field("title") String title,
                                                  @Field("thumb") String thumb,
                                                  @Field(encoded=true, value="willStartAt") String willStartAt,
                                                  @Field("screenOrientation") String screenOrientation,
                                                  @Field("channelPlusPublicYn") boolean channelPlusPublicYn,
                                                  @Field("previousVideoSeq") Integer previousVideoSeq,
                                                  @Field(encoded=true, value="streamName") String streamName,

                                                  @Field("fb.token") String fbToken,
                                                  @Field("twr.consumerKey") String twrConsumerKey,
                                                  @Field("twr.consumerSecret") String twrConsumerSecret,
                                                  @Field("twr.token") String twrToken,
                                                  @Field("twr.tokenSecret") String twrTokenSecret);

    /**
     * Values are sent as request headers. A null argument leaves that header out.
     */
    @GET("/globalV2/globalV/prism/resource/v2/latest/categorys")
    Observable<List<PrismFilterCategory>> prismCategories(@Header("X-prism-os") String os,
                                                          @Header("X-prism-device") String device,
                                                          @Header("X-prism-appversion") String appversion);

    /**
     * The caller supplies the whole relative path. Because it is marked encoded, its slashes and
     * escapes are inserted as given.
     */
    @GET("{url}")
    Observable<PrismFilterJson> prismFilters(@Path(value="url", encoded=true) String url);

    @PUT("/globalV2/globalV/rehearsal/{videoSeq}/end")
        //  Endpoint   : /rehearsal/{videoSeq}/end
    @Config(scheme = Scheme.Https)
    Observable<VApi.Response<LiveEnd>> rehearsalEnd(@Path("videoSeq") int videoSeq);

    /**
     * title and thumb are marked encoded here, unlike liveSpotStart, so the caller must
     * percent-encode them first.
     */
    @FormUrlEncoded
    @POST("/globalV2/globalV/rehearsal")
    //  Endpoint   : /rehearsal
    @Config(retryPath = GpopPath.Publish)
    Observable<VApi.Response<LiveStart>> rehearsalStart(@Field("channelSeq") String channelSeq,
                                                   @Field(encoded = true, value = "title") String title,
                                                   @Field(encoded = true, value = "thumb") String thumb,
                                                   @Field("screenOrientation") String screenOrientation,
                                                   @Field(encoded = true, value = "streamName") String streamName);

    @PUT("/globalV2/globalV/log/adfilter")
    Observable<VApi.Response<Empty>> startAdfilter(@Query("itemId") String itemId,
                                              @Query("videoSeq") int videoSeq);

    /**
     * The part is passed without a name in the annotation, so the MultipartBody.Part must carry
     * its own form-data name.
     */
    @POST("/globalV2/globalV/uploadImg")
    @Multipart
    Observable<VApi.Response<Empty>> uploadImage(@Part MultipartBody.Part image);
}
