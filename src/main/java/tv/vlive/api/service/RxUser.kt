package tv.vlive.api.service

import com.naver.vapp.auth.model.GoogleTokenModel
import com.naver.vapp.model.v.common.AuthRawModel
import com.naver.vapp.model.v.common.UserInfoModel
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import tv.vlive.api.VApi
import tv.vlive.api.core.Config
import tv.vlive.api.core.Header
import tv.vlive.api.core.Scheme

/**
 * All calls here use Https unless a method's Config sets another scheme.
 */
@Config(scheme = Scheme.Https)
interface RxUser {

    @GET("/globalV2/globalV/v4/user")
    fun getUser(
        @Query("deviceId") deviceId: String,
        @Query("withActivityInfo") withActivityInfo: Boolean = false
    ): Single<VApi.Response<UserInfoModel>>

    /**
     * This replaces the inherited default headers with only UserAgent. Any other headers, cookies
     * included, must come through the header map.
     */
    @Config(defaultHeaders = [Header.UserAgent])
    @GET("/globalV2/globalV/v4/user")
    fun getUserWithCookie(
        @HeaderMap header: Map<String, String>,
        @Query("deviceId") deviceId: String,
        @Query("withActivityInfo") withActivityInfo: Boolean = false
    ): Single<VApi.Response<UserInfoModel>>

    @GET("/globalV2/globalV/user/profile")
    fun getAuthenticationInfo(
        @Query("deviceId") deviceId: String,
        @Query("withActivityInfo") withActivityInfo: Boolean = false
    ): Single<VApi.Response<UserInfoModel>>

    /**
     * Every parameter is marked encoded, so callers must percent-encode values themselves. Null
     * parameters are omitted from the query, which leaves those fields out of the request.
     */
    @PUT("/globalV2/globalV/v2/user")
    fun putUserProfile(
        @Query(value = "profileImg", encoded = true) profileImg: String? = null,
        @Query(value = "removeProfileImg", encoded = true) removeProfileImg: Boolean? = null,
        @Query(value = "paidTerms", encoded = true) paidTerms: Boolean? = null,
        @Query(value = "adTerms", encoded = true) adTerms: Boolean? = null,
        @Query(value = "vTerms", encoded = true) vTerms: Boolean? = null,
        @Query(value = "nickname", encoded = true) nickname: String? = null,
        @Query(value = "name", encoded = true) name: String? = null,
        @Query(value = "birthday", encoded = true) birthday: String? = null,
        @Query(value = "gender", encoded = true) gender: String? = null,
        @Query(value = "address", encoded = true) address: String? = null,
        @Query(value = "email", encoded = true) email: String? = null,
        @Query(value = "phone", encoded = true) phone: String? = null,
        @Query(value = "personalTerms", encoded = true) personalTerms: Boolean? = null,
        @Query(
            value = "legalRepresentativeTerms",
            encoded = true
        ) legalRepresentativeTerms: Boolean? = null
    ): Single<VApi.Response<Unit>>

    @DELETE("/globalV2/globalV/user")
    fun deleteUser(): Single<VApi.Response<Unit>>

    /**
     * Form-encoded POST that returns AuthResponse rather than the Response wrapper used elsewhere.
     */
    @FormUrlEncoded
    @POST("/globalV2/globalV/auth/token")
    fun getTokenByAuthCode(
        @Field("snsCd") snsCd: String,
        @Field("authCode") serverAuthCode: String
    ): Single<VApi.AuthResponse<GoogleTokenModel>>

    @GET("/globalV2/globalV/auth/login/set/token")
    fun getAuthLoginSetToken(
        @Query("snsCd") snsCd: String,
        @Query("snsToken") snsToken: String
    ): Single<VApi.Response<AuthRawModel>>
}
