package com.naver.vapp.ui.globaltab.more.store

import java.util.Calendar
import java.util.Date

object StoreUtils {


    @JvmStatic
    fun isWithinSevenDays(startAt: Long) : Boolean {
        val startAtDate = Date(startAt)
        val nowDate = Date()

        val calendar = Calendar.getInstance()
        calendar.time = startAtDate
        calendar.add(Calendar.DATE, 7)

        // Strict bounds: false exactly at startAt, at startAt plus seven days, and for any future
        // startAt.
        return nowDate.after(startAtDate) && nowDate.before(calendar.time)

    }
}
