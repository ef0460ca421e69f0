package com.naver.vapp.shared.playback.zentemex

import com.naver.vapp.model.common.ExposeStatusType
import com.naver.vapp.model.converter.TimeConverter
import com.naver.vapp.model.vfan.post.PublishStatus
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.error.NotExposedException
import com.naver.vapp.shared.playback.zentemex.error.UpcomingException

/**
 * 비 노출 상태인가?
 */
internal fun assertNotExposed(video: IVideoModel<*>) {
    if (video.exposeStatus == ExposeStatusType.NOT_EXPOSED) throw NotExposedException(video)
}

/**
 * 노출 종료 상태인가?
 */
internal fun assertNotCanceled(video: IVideoModel<*>) {
    // A canceled exposure throws the same exception as a not-exposed one, so callers cannot tell
    // them apart by type.
    if (video.exposeStatus == ExposeStatusType.CANCEL) throw NotExposedException(video)
}

/**
 * 미게시 상태인가?
 */
internal fun assertNotPublished(video: IVideoModel<*>) {
    if (video.publishStatus == PublishStatus.NOT_PUBLISHED) throw UpcomingException(video)
}

/**
 * 라이브 ON AIR전 이면서 시작전?
 */
fun assertNotUpcomingOnAir(video: IVideoModel<*>) {
    // The start time is compared as GMT+9, so a future start throws UpcomingException.
    if (TimeConverter.isFutureGMT9(video.onAirStartAt)) throw UpcomingException(video)
}

/**
 * 플레이 가능한 조건인가?
 */
internal fun assertPlayable(video: IVideoModel<*>) {
    // Checks run in this order, so a video that fails several checks reports the first one;
    // exposure failures take precedence over upcoming ones.
    assertNotExposed(video)
    assertNotCanceled(video)
    assertNotPublished(video)
    assertNotReserved(video)
}

/**
 * 예약 비디오 여부를 확인한다
 */
internal fun assertNotReserved(video: IVideoModel<*>) {
    if (video.publishStatus == PublishStatus.RESERVED) throw UpcomingException(video)
}
