package com.naver.zentemex.videoadvertise

/**
 * {@link Ad}를 NAST규격으로 Wrapping하는 구조체
 *
 * @param roll 이 그룹의 롤 형식
 * @param adSystem 광고 시스템
 * @param offset roll형식에 따른 값
 * @param freezone roll형식에 따른 값
 * @param duration 광고 그룹의 재생 시간
 */
data class AdGroup @JvmOverloads constructor(
        @RollNaming val roll: String = "",
        val adSystem: String = "",
        val offset: Long = -1L,
        val offsetType: OffsetType = OffsetType.CONTENT_ELAPSED_TIME,
        val freezone: Long = -1L,
        val duration: Long = -1L,
        // show 'ad now' notice
        var showNotice: Boolean = false,
        var showNoticeOffset: Long = -1,
        var showNoticeDuration: Long = 0,
        // companion
        val targetCreativeId: String = "",
        // linear
        val targetId: String = "",
        // vpaid
        val adUrl: String = ""
)
