package com.naver.vapp.base.extension

import java.util.Calendar
import java.util.Date

/**
 * True only when now falls strictly after this date and strictly before it plus seven calendar
 * days.
 */
fun Date.one7Days(): Boolean {
    val after7Days = Calendar.getInstance()
    after7Days.time = this
    after7Days.add(Calendar.DATE, 7)

    val today = Date()
    return today.after(this) && today.before(after7Days.time)
}
