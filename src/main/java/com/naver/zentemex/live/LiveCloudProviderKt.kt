@file:JvmName("LiveCloudProviderKt")

package com.naver.zentemex.live

import com.naver.zentemex.api.live.liveStatusOf
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.JsonUtils
import org.json.JSONObject
import com.naver.zentemex.utils.getStringOrNull

fun ZenteMex.updateLiveStatus(text: String, strategy: LiveTrafficStrategy = DefaultLiveTrafficStrategy.DEFAULT) {
    // Bad JSON is swallowed, leaving status and traffic params unchanged.
    runCatching {
        val result = JSONObject(text)
        // A missing status becomes an empty string, mapped by liveStatusOf; the result may be
        // null.
        val liveStatus = (getStringOrNull(result, "status") ?: "")
            .liveStatusOf()
        val playableStatus = getStringOrNull(result, "playableStatus")
        // A missing trafficThrottling value is passed on as -1.
        val trafficThrottling = JsonUtils.getLongOrNull(result, "trafficThrottling")
            ?: -1L
        updateLiveStatus(liveStatus, playableStatus, trafficThrottling, strategy)
    }
}

fun ZenteMex.updateLiveStatus(
        liveStatus: LiveStatus?,
        playableStatus: String?,
        maxBitrate: Long,
        strategy: LiveTrafficStrategy = DefaultLiveTrafficStrategy.DEFAULT) {
    // With no live provider bound, only the traffic params are applied.
    liveProvider?.updateLiveStatus(MutableLiveProvider.Param(liveStatus))
    setLiveTrafficParams(playableStatus, maxBitrate, strategy)
}
