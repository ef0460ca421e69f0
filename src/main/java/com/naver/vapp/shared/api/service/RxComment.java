package com.naver.vapp.shared.api.service;

import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.CommentResultModel;
import com.naver.vapp.model.comment.ConfigInfoModel;
import com.naver.vapp.model.comment.TranslationModel;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.core.Config;
import tv.vlive.api.core.Enabled;
import tv.vlive.api.core.Header;
import com.naver.vapp.shared.api.core.ParserType;
import com.naver.vapp.shared.api.core.Scheme;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * All comment endpoints inherit HTTPS, the comment parser and no default query parameters unless a
 * method's own Config overrides them.
 */
@Config(scheme = Scheme.Https, parserType = ParserType.CommentParser, defaultQuery = Enabled.False)
public interface RxComment {

    /**
     * The type parameter is an ordinary query named "type"; the extra parentheses around the name
     * have no effect.
     */
    @Config(defaultHeaders = {Header.UserAgent, Header.NeoId}, scheme = Scheme.Https)
    @GET("/globalV2/cbox/v2_neo_config_info_json.json")
    Single<VApi.CommentResponse<ConfigInfoModel>> config(
            @Query("ticket") String ticket,
            @Query("lang") String lang,
            @Query("pool") String pool,
            @Query("templateId") String templateId,
            @Query(("type")) String type
    );

    /**
     * This method has no defaultHeaders, unlike nextList, so the first page goes out without the
     * UserAgent and NeoId headers.
     */
    @Config(scheme = Scheme.Https)
    @GET("/globalV2/cbox/v2_neo_list_advanced_json.json")
    Observable<VApi.CommentResponse<CommentResultModel>> list(
            @Query("ticket") String ticket,
            @Query("lang") String lang,
            @Query("objectId") String objectId,
            @Query("categoryId") String categoryId,
            @Query("templateId") String templateId,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("transLang") String transLang,
            @Query("manager") boolean isMaster,
            @Query("pool") String pool
    );

    /**
     * The next page is fetched by the last seen commentNo rather than a page index, so the caller
     * has to keep the commentNo of the final item it received.
     */
    @Config(defaultHeaders = {Header.UserAgent, Header.NeoId}, scheme = Scheme.Https)
    @GET("/globalV2/cbox/v2_neo_next_list_json.json")
    Observable<VApi.CommentResponse<CommentResultModel>> nextList(
            @Query("ticket") String ticket,
            @Query("lang") String lang,
            @Query("objectId") String objectId,
            @Query("categoryId") String categoryId,
            @Query("templateId") String templateId,
            @Query("commentNo") long commentNo,
            @Query("pageSize") int pageSize,
            @Query("transLang") String transLang,
            @Query("manager") boolean isMaster,
            @Query("pool") String pool
    );

    /**
     * Most write calls take clientType, ticket, lang and pool as form fields, and their order here
     * fixes the argument order at every call site.
     */
    @Config(defaultHeaders = {Header.UserAgent, Header.NeoId})
    @POST("/globalV2/cbox/v2_neo_create_json.json")
    @FormUrlEncoded
    Observable<VApi.CommentResponse<CommentResultModel>> create(
            @Field("clientType") String clientType,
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
            @Field("pool") String pool,
            @Field("profileId") String profileId
    );

    @Config(defaultHeaders = {Header.UserAgent, Header.NeoId})
    @POST("/globalV2/cbox/v2_neo_delete_json.json")
    @FormUrlEncoded
    Observable<VApi.CommentResponse<CommentResultModel>> delete(
            @Field("clientType") String clientType,
            @Field("ticket") String ticket,
            @Field("lang") String lang,
            @Field("objectId") String objectId,
            @Field("commentNo") long commentNo,
            @Field("resultType") String resultType,
            @Field("pool") String pool
    );

    /**
     * The pool value goes in the URL query while the other values are form fields, so the server
     * must accept pool from the query string on this endpoint.
     */
    @Config(defaultHeaders = {Header.UserAgent, Header.NeoId})
    @POST("/globalV2/cbox/v2_neo_report_json.json")
    @FormUrlEncoded
    Observable<VApi.CommentResponse<CommentResultModel>> report(
            @Field("clientType") String clientType,
            @Field("ticket") String ticket,
            @Field("lang") String lang,
            @Field("objectId") String objectId,
            @Field("commentNo") long commentNo,
            @Query("pool") String pool
    );

    /**
     * This is a POST with only Query parameters and no FormUrlEncoded marker, so the request
     * carries no form body. The commentNo parameter is a boxed Long, and Retrofit leaves out a
     * query parameter whose value is null.
     */
    @Config(scheme = Scheme.Https)
    @POST("/globalV2/cbox/v2_neo_comment_info_json.json")
    Single<VApi.CommentResponse<CommentModel>> getComment(
            @Query("pool") String pool,
            @Query("lang") String lang,
            @Query("ticket") String ticket,
            @Query("objectId") String objectId,
            @Query("categoryId") String categoryId,
            @Query("templateId") String templateId,
            @Query("commentNo") Long commentNo
    );

    @Config(defaultHeaders = {Header.UserAgent, Header.NeoId})
    @POST("/globalV2/cbox/v2_neo_translate_json.json")
    @FormUrlEncoded
    Observable<VApi.CommentResponse<TranslationModel>> translate(
            @Field("clientType") String clientType,
            @Field("ticket") String ticket,
            @Field("lang") String lang,
            @Field("pool") String pool,
            @Field("templateId") String templateId,
            @Field("objectId") String objectId,
            @Field("commentNo") long commentNo,
            @Field("transLang") String transLang
    );

    /**
     * The templateId value goes in the URL query while every other value is a form field; moving
     * it into the body changes where the server reads it.
     */
    @Config(defaultHeaders = {Header.UserAgent, Header.NeoId})
    @POST("/globalV2/cbox/v2_neo_list_per_user_json.json")
    @FormUrlEncoded
    Observable<VApi.CommentResponse<CommentResultModel>> listPerUser(
            @Field("clientType") String clientType,
            @Field("ticket") String ticket,
            @Field("lang") String lang,
            @Field("objectId") String objectId,
            @Query("templateId") String templateId,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("pool") String pool,
            @Field("type")String type
    );
}
