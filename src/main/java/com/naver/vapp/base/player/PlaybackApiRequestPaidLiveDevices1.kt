package com.naver.vapp.base.player

import com.naver.vapp.model.DeviceInfo
import com.naver.vapp.shared.api.VApi

import io.reactivex.functions.Function

/**
 * Unwraps the device list; the list and its items may be null.
 */
object PlaybackApiRequestPaidLiveDevices1 :
    Function<VApi.Response<List<DeviceInfo?>?>, List<DeviceInfo?>?> {
    override fun apply(it: VApi.Response<List<DeviceInfo?>?>) = it.result
}
