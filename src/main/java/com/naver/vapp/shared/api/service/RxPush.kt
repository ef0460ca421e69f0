package com.naver.vapp.shared.api.service

import com.naver.vapp.shared.api.VApi
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Push device registration. The calls inherit the default Config because this interface declares
 * none.
 */
interface RxPush {
    @PUT("/globalV2/vam-app/old/push/device")
    fun putPushDevice(
        @Query("deviceId") deviceId: String,
        @Query("deviceToken") deviceToken: String,
        @Query("type") type: String
    ): Single<VApi.Response<Unit>>

    @DELETE("/globalV2/vam-app/old/push/device/delete")
    fun deletePushDevice(
        @Query("deviceId") deviceId: String
    ): Single<VApi.Response<Unit>>
}
