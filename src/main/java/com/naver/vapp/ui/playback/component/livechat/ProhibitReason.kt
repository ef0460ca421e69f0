package com.naver.vapp.ui.playback.component.livechat

/**
 * 비디오별 채팅 금지에 대한 변화 상태만을 표시한다.
 */
data class ProhibitReason(
    /* 0: Valid, 1: InvalidParams(errorNum: 5009, 3003~3006), 2: Deprecated(errorNum: 5029), 3: UserDenied(errorNum: 5020) */
    val reason: Int,
    /* Handled 상태 여부 */
    var handled: Boolean = false
)
