package com.naver.vapp.ui.playback

import com.naver.vapp.shared.playback.model.IVideoModel

/**
 * 플레이백 진입 데이터
 */
data class PlaybackData(
    val mode: IVideoModel<*>,
    val playSeq: Long = -1,
    val makeMoment: Boolean = false
)
