package com.naver.vapp.shared.playback.zentemex

import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.extension.isLive
import com.naver.vapp.shared.extension.isPaidVideo
import com.naver.vapp.shared.extension.toVideo

/**
 * 캐시된 정보로 플레이 할 수 있는지 판단하여, 가능하면 캐시 키를 반환한다.
 *
 * @param preview 미리보기 재생인지
 */
fun VideoModel.generateCacheKey(preview: Boolean = false) = if (channelPlusPublicYn) {
    // 채널플러스 공개 영상은 캐시하지 않는다.
    null
} else if (preview || !isPaidVideo) {
    // ON AIR 가 아닌 라이브는 캐시하지 않는다.
    if (isLive && status !== LiveStatusType.ON_AIR) {
        null
    } else {
        // Any failing playability check makes the key null instead of throwing.
        runCatching {
            assertPlayable(toVideo())
        }.getOrNull()?.let {
            "playinfo-cache://$videoSeq?prv=$preview&live=$isLive"
        }
    }
} else {
    null
}

private val String.hasLiveFlag get() = contains("live=true")
