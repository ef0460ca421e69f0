package com.naver.zentemex.offline

import com.google.android.exoplayer2.scheduler.Requirements

fun Iterable<DownloadRequirement>.toRequirementFlags(): Int {
    var flags = 0
    forEach { r ->
        flags = flags or r.flag
        // WiFi implies network, so {NETWORK_WIFI} gives 0x03.
        if (r == DownloadRequirement.NETWORK_WIFI) {
            flags = flags or DownloadRequirement.NETWORK.flag
        }
    }
    return flags
}

fun Iterable<DownloadRequirement>.toRequirements() = Requirements(toRequirementFlags())
