package com.naver.zentemex.glad

import com.naver.gfpsdk.VideoAdSchedule
import com.naver.gfpsdk.VideoAdScheduleListener
import com.naver.gfpsdk.model.GfpError

/**
 * Adapter class for the [VideoAdScheduleListener] interface.
 */
open class VideoAdScheduleListenerAdapter : VideoAdScheduleListener {
    /**
     * 광고 스케줄 로드가 성공 적으로 이루어졌을때 호출됩니다.
     *
     * @param schedule 제공된 광고 스케줄.
     */
    override fun onScheduleLoaded(schedule: VideoAdSchedule) {
    }

    /**
     * 오류가 발생할 때 호출됩니다.
     *
     * @param error 오류 객체.
     */
    override fun onError(error: GfpError) {
    }

    /**
     * 스케줄이 완료될때 호출됩니다.
     */
    override fun onScheduleCompleted() {
    }

    /**
     * 비디오를 재생해도 된다는 리퀘스트가 들어옴.
     */
    override fun onContentResumeRequest() {
    }

    /**
     * 비디오를 멈추라는 리퀘스트가 들어옴.
     */
    override fun onContentPauseRequest() {
    }
}
