package com.naver.vapp.ui.post.event

import com.naver.vapp.model.PostEventApplyTimeStatus
import com.naver.vapp.model.WinType
import com.naver.vapp.model.vfan.post.event.ApplyStatus

/**
 * 팬십 이벤트 게시물의 신청 관련 정보
 */
data class FanshipEventPostApply(
    val applyStatus: ApplyStatus,
    val winType: WinType,
    val applyTimeStatus: PostEventApplyTimeStatus,
    val isAdmin: Boolean = false
)
