package tv.vlive.api.service;

import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.model.v.channel.ChannelChatModel;
import com.naver.vapp.model.v.comment.CommentApiResponseModel;
import com.naver.vapp.model.v.comment.ConfigInfoApiResponseModel;
import com.naver.vapp.model.v.comment.TranslationApiResponseModel;
import com.naver.vapp.ui.comment.ChannelCommentInfo;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tv.vlive.api.VApi;
import tv.vlive.api.core.Config;
import tv.vlive.api.core.Header;
import tv.vlive.api.core.ParserClass;
import tv.vlive.api.core.Scheme;

/**
 * Type-level settings: Comment parser and Https. push, channelCommentInfo, putVTalkJoin and
 * putVTalkLeave declare a different parserClass of their own. Null String arguments are left out
 * of the request by Retrofit. Primitive long, int and boolean arguments are always sent.
 */
@Config(parserClass = ParserClass.Comment, scheme = Scheme.Https)
public interface RxComment {

    /**
     * Declares the UserAgent and NeoId default headers, as do most write calls below. list
     * declares none.
     */
    @GET("/globalV2/cbox/v2_neo_config_info_json.json")
    @Config(scheme = Scheme.Https, defaultHeaders = {Header.UserAgent, Header.NeoId})
    Observable<ConfigInfoApiResponseModel> config(@Query("ticket") String ticket,
                                                  @Query("lang") String lang,
                                                  @Query("pool") String pool,
                                                  @Query("templateId") String templateId,
                                                  @Query("type") String type);


    /**
     * Pages by page number. nextList pages instead by a commentNo cursor. pageSize is sent on
     * every call because it is a primitive.
     */
    @GET("/globalV2/cbox/v2_neo_list_advanced_json.json")
    @Config(scheme = Scheme.Https)
    Observable<CommentApiResponseModel> list(@Query("ticket") String ticket,
                                              @Query("lang") String lang,
                                              @Query("objectId") String objectId,
                                              @Query("categoryId") String categoryId,
                                              @Query("templateId") String templateId,
                                              @Query("page") long page,
                                              @Query("pageSize") int pageSize,
                                              @Query("transLang") String transLang,
                                              @Query("manager") boolean manager,
                                              @Query("pool") String pool);

    /**
     * commentNo marks where the next page starts, so the caller must take it from a previously
     * loaded list. Apart from that parameter, the query set is the same as in list.
     */
    @GET("/globalV2/cbox/v2_neo_next_list_json.json")
    @Config(scheme = Scheme.Https, defaultHeaders = {Header.UserAgent, Header.NeoId})
    Observable<CommentApiResponseModel> nextList(@Query("ticket") String ticket,
                                            @Query("lang") String lang,
                                            @Query("objectId") String objectId,
                                            @Query("categoryId") String categoryId,
                                            @Query("templateId") String templateId,
                                            @Query("commentNo") long commentNo,
                                            @Query("pageSize") int pageSize,
                                            @Query("transLang") String transLang,
                                            @Query("manager") boolean manager,
                                            @Query("pool") String pool);

    @FormUrlEncoded
    @POST("/globalV2/cbox/v2_neo_list_per_user_json.json")
    @Config(defaultHeaders = {Header.UserAgent, Header.NeoId})
    Observable<CommentApiResponseModel> listPerUser(@Field("clientType") String clientType,
                                                     @Field("ticket") String ticket,
                                                     @Field("lang") String lang,
                                                     @Field("objectId") String objectId,
                                                     @Query("templateId") String templateId,
                                                     @Field("page") long page,
                                                     @Field("pageSize") int pageSize,
                                                     @Field("pool") String pool,
                                                     @Field("type") String type);

    @FormUrlEncoded
    @POST("/globalV2/cbox/v2_neo_create_json.json")
    @Config(defaultHeaders = {Header.UserAgent, Header.NeoId})
    Observable<CommentApiResponseModel> create(@Field("clientType") String clientType,
                                                  @Field("ticket") String ticket,
                                                  @Field("lang") String lang,
                                                  @Field("objectId") String objectId,
                                                  @Field("objectUrl") String objectUrl,
                                                  @Field("commentType") String commentType,
                                                  @Field("stickerId") String stickerId,
                                                  @Field("contents") String contents,
                                                  @Field("resultType") String resultType,
                                                  @Field("mcc") String mcc,
                                                  @Field("mnc") String mnc,
                                                  @Field("categoryId") String categoryId,
                                                  @Field("snsCode") String snsCode,
                                                  @Field("extension") String extension,
                                                  @Field("pool") String pool);

    /**
     * Unlike listPerUser, templateId is a form field here. commentNo identifies the single comment
     * to translate into transLang.
     */
    @FormUrlEncoded
    @POST("/globalV2/cbox/v2_neo_translate_json.json")
    @Config(defaultHeaders = {Header.UserAgent, Header.NeoId})
    Observable<TranslationApiResponseModel> translate(@Field("clientType") String clientType,
                                                              @Field("ticket") String ticket,
                                                              @Field("lang") String lang,
                                                              @Field("pool") String pool,
                                                              @Field("templateId") String templateId,
                                                              @Field("objectId") String objectId,
                                                              @Field("commentNo") long commentNo,
                                                              @Field("transLang") String transLang);


    /**
     * commentNo is a primitive long, so a value is always sent. The request cannot leave out which
     * comment it targets.
     */
    @FormUrlEncoded
    @POST("/globalV2/cbox/v2_neo_delete_json.json")
    @Config(defaultHeaders = {Header.UserAgent, Header.NeoId})
    Observable<CommentApiResponseModel> delete(@Field("clientType") String clientType,
                                                  @Field("ticket") String ticket,
                                                  @Field("lang") String lang,
                                                  @Field("objectId") String objectId,
                                                  @Field("commentNo") long commentNo,
                                                  @Field("resultType") String resultType,
                                                  @Field("pool") String pool);

    /**
     * pool is sent as a URL query parameter while the other arguments are form fields.
     */
    @FormUrlEncoded
    @POST("/globalV2/cbox/v2_neo_report_json.json")
    @Config(defaultHeaders = {Header.UserAgent, Header.NeoId})
    Observable<CommentApiResponseModel> report(@Field("clientType") String clientType,
                                                  @Field("ticket") String ticket,
                                                  @Field("lang") String lang,
                                                  @Field("objectId") String objectId,
                                                  @Field("commentNo") long commentNo,
                                                  @Query("pool") String pool);


    /**
     * Path outside /cbox, parsed with the Content parser into VEmptyModel.
     */
    @FormUrlEncoded
    @POST("/globalV2/globalV/vtalk/push")
    @Config(parserClass = ParserClass.Content)
    Observable<VEmptyModel> push(@Field("channelSeq") int channelSeq,
                                 @Field("objectId") String objectId,
                                 @Field("fanshipBundleSeq") int fanshipBundleSeq);

    /**
     * channelSeq is substituted into the path. As an int, it can never be null or missing.
     */
    @GET("/globalV2/globalV/v2/channel/{channelSeq}/commentInfo")
    @Config(parserClass = ParserClass.Default)
    Observable<VApi.Response<ChannelCommentInfo>> channelCommentInfo(@Path("channelSeq") int channelSeq);

    /**
     * Returns Single, so the caller receives exactly one result or one error. Both arguments
     * travel in the query string even though the method is PUT.
     */
    @PUT("/globalV2/globalV/vtalk/join")
    @Config(parserClass = ParserClass.Default)
    Single<VApi.Response<ChannelChatModel>> putVTalkJoin(@Query("channelSeq") int channelSeq,
                                                         @Query("chatObjectId") String objectId);

    /**
     * Pairs with putVTalkJoin on the same channelSeq/chatObjectId. It uses the Content parser, so
     * no VApi.Response wrapper is returned.
     */
    @PUT("/globalV2/globalV/vtalk/leave")
    @Config(parserClass = ParserClass.Content)
    Single<VEmptyModel> putVTalkLeave(@Query("channelSeq") int channelSeq,
                                      @Query("chatObjectId") String objectId);

}
