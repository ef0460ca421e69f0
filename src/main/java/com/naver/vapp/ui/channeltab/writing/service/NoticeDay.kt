package com.naver.vapp.ui.channeltab.writing.service

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

class NoticeDay {

    /**
     * Only these five values are accepted where Day is applied; the check runs at lint time, since
     * the annotation is dropped after compilation.
     */
    @Target(AnnotationTarget.PROPERTY, AnnotationTarget.TYPE)
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(noDays, threeDays, sevenDays, fifteenDays, thirtyDays)
    annotation class Day

    /**
     * The values are day counts, so noDays is zero and the others map straight to a duration.
     */
    companion object {
        const val noDays = 0
        const val threeDays = 3
        const val sevenDays = 7
        const val fifteenDays = 15
        const val thirtyDays = 30
    }

}
