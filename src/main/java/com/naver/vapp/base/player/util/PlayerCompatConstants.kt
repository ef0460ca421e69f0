package com.naver.vapp.base.player.util

/**
 * ZenteMex extras 에 저장할 때 쓰는 키들이 정의됨.
 */

object PlayerCompatConstants {

    /**
     * 현재 Timeline 캐시용 ZenteMex extras 키
     *
     * @see Timeline
     */
    const val TIMELINE_KEY = "V.timeline"
    /**
     * Holds the cached TimelineObserver so each player gets one listener.
     */
    const val TIMELINE_OBSERVABLE_KEY = "V.timeline.observable"

    /**
     * When true, the IDLE state keeps the previous timeline instead of reporting NONE.
     */
    const val TIME_MACHINE_KEY = "V.time_machine"

    const val LIVE_STATUS_KEY = "V.live_status"
}
