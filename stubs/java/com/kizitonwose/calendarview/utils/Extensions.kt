// Stand-in for the month calendar library (com.kizitonwose.calendarview): the month of a date.
@file:JvmName("ExtensionsKt")

package com.kizitonwose.calendarview.utils

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)
