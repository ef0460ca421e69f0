package com.naver.zentemex.ui.extensions

import com.naver.zentemex.player.ZenteMex

/**
 * 플레이어가 없으면 false, 광고 시스템이 GLAD 이면 false 를 반환한다.
 */
fun ZenteMex?.isNotGladAd(): Boolean {
    if (this == null) return false

    if (!isContentPlaying) return true
    if (!isContentPlaying) return false

    val adSystem = media?.adRequest?.adSystem
    // A missing adRequest or adSystem counts as not GLAD and returns true. The prefix match
    // ignores case.
    return adSystem?.startsWith("GLAD", ignoreCase = true) != true
}
