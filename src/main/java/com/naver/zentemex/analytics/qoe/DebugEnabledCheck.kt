package com.naver.zentemex.analytics.qoe

import com.naver.zentemex.logger.Logger

/** QoE 디버그 출력 여부입니다. 현재는 항상 꺼져 있습니다. */
object DebugEnabledCheck : () -> Boolean {
    /**
     * Logger.isEnabled() is still read first, but the trailing false makes the result false.
     */
    override operator fun invoke(): Boolean {
        return Logger.isEnabled() && false
    }
}
