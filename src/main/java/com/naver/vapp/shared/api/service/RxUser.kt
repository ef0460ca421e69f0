package com.naver.vapp.shared.api.service

import com.naver.vapp.model.UserInfoModel
import com.naver.vapp.model.auth.GoogleTokenModel
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.core.Config
import tv.vlive.api.core.Header
import com.naver.vapp.shared.api.core.Scheme
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The signed-in user's account. All calls use Https unless a method's Config sets another scheme.
 */
@Config(scheme = Scheme.Https)
interface RxUser {

    @GET("/globalV2/vam-app/old/v4/user")
    fun getUser(
        @Query("deviceId") deviceId: String,
        @Query("withActivityInfo") withActivityInfo: Boolean = false
    ): Single<VApi.Response<UserInfoModel>>

    /**
     * This replaces the inherited default headers with only UserAgent. Any other headers, cookies
     * included, must come through the header map.
     */
    @Config(defaultHeaders = [Header.UserAgent])
    @GET("/globalV2/vam-app/old/v4/user")
    fun getUserWithCookie(
        @HeaderMap header: Map<String, String>,
        @Query("deviceId") deviceId: String,
        @Query("withActivityInfo") withActivityInfo: Boolean = false
    ): Single<VApi.Response<UserInfoModel>>

    @GET("/globalV2/vam-app/old/user/profile")
    fun getAuthenticationInfo(
        @Query("deviceId") deviceId: String,
        @Query("withActivityInfo") withActivityInfo: Boolean = false
    ): Single<VApi.Response<UserInfoModel>>

    /**
     * The profile fields below each change one field of the user through the same endpoint; the
     * values are marked encoded, so callers percent-encode them themselves.
     */
    @PUT("/globalV2/vam-app/old/v2/user")
    fun putUserNickName(
        @Query(value = "nickname", encoded = true) nickname: String,
        @Query("locale") locale: String,
        @Query("gcc") gcc: String
    ): Single<VApi.Response<Unit>>

    @PUT("/globalV2/vam-app/old/v2/user")
    fun putUserName(
        @Query(value = "name", encoded = true) name: String,
        @Query("locale") locale: String,
        @Query("gcc") gcc: String
    ): Single<VApi.Response<Unit>>

    @PUT("/globalV2/vam-app/old/v2/user")
    fun putUserGender(
        @Query(value = "gender", encoded = true) gender: String,
        @Query("locale") locale: String,
        @Query("gcc") gcc: String
    ): Single<VApi.Response<Unit>>

    @PUT("/globalV2/vam-app/old/v2/user")
    fun putUserBirthday(
        @Query(value = "birthday", encoded = true) birthday: String,
        @Query("locale") locale: String,
        @Query("gcc") gcc: String
    ): Single<VApi.Response<Unit>>

    @PUT("/globalV2/vam-app/old/v2/user")
    fun putUserPersonalTermsAgree(
        @Query(value = "personalTerms", encoded = true) personalTerms: Boolean
    ): Completable

    @DELETE("/globalV2/vam-app/old/user")
    fun deleteUser(): Single<VApi.Response<Unit>>

    /**
     * Form-encoded POST that returns AuthResponse rather than the Response wrapper used elsewhere.
     */
    @FormUrlEncoded
    @POST("/globalV2/vam-app/old/auth/token")
    fun getTokenByAuthCode(
        @Field("snsCd") snsCd: String,
        @Field("authCode") serverAuthCode: String
    ): Single<VApi.AuthResponse<GoogleTokenModel>>
}
