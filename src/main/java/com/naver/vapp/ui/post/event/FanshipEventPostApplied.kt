package com.naver.vapp.ui.post.event

import com.naver.vapp.model.PostEventApplyTimeStatus
import com.naver.vapp.model.vfan.post.event.MyEventApplicant

/**
* 팬십 이벤트 게시물의 참여 정보
*/
data class FanshipEventPostApplied(
    val myEventApplicant: MyEventApplicant,
    val applyTimeStatus: PostEventApplyTimeStatus
)
