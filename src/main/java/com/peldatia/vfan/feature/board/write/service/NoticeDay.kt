package com.peldatia.vfan.feature.board.write.service

/**
 * 공지 보여줄 기간 정의
 * 3일 7일 15일 30일
 */
class NoticeDay {
    /**
     * Marks Int values meant to be one of the day counts below; source retention means it has no
     * effect at runtime.
     */
    @Target(AnnotationTarget.TYPE, AnnotationTarget.PROPERTY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Day

    companion object {
        const val THREE_DAYS: Int = 3
        const val ONE_WEEK: Int = 7
        const val HALF_MONTH: Int = 15
        const val ONE_MONTH: Int = 30
        /**
         * Zero means no notice period.
         */
        const val NONE: Int = 0
    }
}
