package tv.vlive.feature.playback.zentemex

import com.naver.vapp.model.v.common.LiveStatusType
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.model.v.common.isLive
import com.naver.vapp.model.v.common.isPaidVideo

fun VideoModel.generateCacheKey(preview: Boolean = false): String? {
    if (channelPlusPublicYn) {
        return null
    }

    if (preview.not() && isPaidVideo) {
        return null
    }

    if (isLive && status != LiveStatusType.ON_AIR) {
        return null
    }

    // Unplayable videos get no key, so they are never cached.
    runCatching {
        checkPlayable(this)
    }.onFailure {
        return null
    }

    return "playinfo-cache://$videoSeq?prv=$preview&live=${isLive}"
}

private fun String.containsLiveFlag() = contains("live=true")
