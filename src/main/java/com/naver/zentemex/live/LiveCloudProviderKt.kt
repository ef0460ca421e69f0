@file:JvmName("LiveCloudProviderKt")

package com.naver.zentemex.live

import com.naver.zentemex.api.live.liveStatusOf
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.getArrayOrNull
import com.naver.zentemex.utils.getIntOrNull
import com.naver.zentemex.utils.getLongOrNull
import com.naver.zentemex.utils.getObjectListOrNull
import org.json.JSONObject
import com.naver.zentemex.utils.getStringOrNull

fun ZenteMex.updateLiveStatus(text: String, strategy: LiveTrafficStrategy = DefaultLiveTrafficStrategy.DEFAULT) {
    // Bad JSON is swallowed, leaving status and traffic params unchanged.
    runCatching {
        val result = JSONObject(text)
        // A missing status becomes an empty string, mapped by liveStatusOf; the result may be
        // null.
        val liveStatus = (result.getStringOrNull("status") ?: "")
            .liveStatusOf()
        val playableStatus = result.getStringOrNull("playableStatus")
        // A missing trafficThrottling value is passed on as -1.
        val trafficThrottling = result.getLongOrNull("trafficThrottling")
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
    liveStatus?.let { (liveProvider as? BaseLiveProvider)?.publish(it) }
    setLiveTrafficParams(playableStatus, maxBitrate, strategy)
}

/**
 * Applies the live server's traffic control: no ceiling (0 or less) lifts any cap; a ceiling
 * while the live is still reported playable is a recommendation; otherwise it is required.
 */
fun ZenteMex.setLiveTrafficParams(
        playableStatus: String?,
        maxBitrate: Long,
        strategy: LiveTrafficStrategy = DefaultLiveTrafficStrategy.DEFAULT) {
    when {
        maxBitrate <= 0L -> strategy.onBackToNormal(this)
        playableStatus == null || playableStatus.equals("PLAYABLE", ignoreCase = true) ->
            strategy.onThrottlingRecommended(this, maxBitrate)
        else -> strategy.onThrottlingRequired(this, maxBitrate)
    }
}
