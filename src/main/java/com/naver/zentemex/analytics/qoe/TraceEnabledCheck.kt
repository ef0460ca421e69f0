package com.naver.zentemex.analytics.qoe

import com.naver.zentemex.logger.Logger

/** QoE 트레이스 출력 여부입니다. 현재는 항상 꺼져 있습니다. */
object TraceEnabledCheck : () -> Boolean {
    /**
     * Same shape as DebugEnabledCheck: the && false makes this return false.
     */
    override operator fun invoke(): Boolean {
        return Logger.isEnabled() && false
    }
}
