package com.naver.vapp.shared.playback.zentemex.error

import tv.vlive.feature.playback.zentemex.error.PlaybackException

import com.naver.vapp.shared.playback.model.IVideoModel

/**
 * 라이브가 종료되었을 경우 발생하는 Exception
 */
class LiveEndException(val video: IVideoModel<*>) : PlaybackException()
