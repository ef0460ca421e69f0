package com.naver.vapp.base.extension

import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.util.TimeUtils
import java.util.Date
import org.threeten.bp.ZoneId

fun Schedule.getTimeFormat(): String {
    // Korean init model puts the year first; any other or missing init model uses month-first
    // order.
    return if (ModelManager.INSTANCE.getInitModel()?.isKorea == true) {
        "yyyy.MM.dd. (E) a h:mm"
    } else {
        "MM.dd.yyyy. (E) a h:mm"
    }
}

fun Schedule.getDateFormat(): String {
    return if (ModelManager.INSTANCE.getInitModel()?.isKorea == true) {
        "yyyy.MM.dd. (E)"
    } else {
        "MM.dd.yyyy. (E)"
    }
}

fun Schedule.getDisplayDate(): String {
    // Without timeUsing only the date is shown, and the year is omitted here unlike the other
    // formats.
    val pattern = if (timeUsing) "MM.dd. (E) a h:mm" else "MM.dd. (E)"
    return startAt.formatTimeStamp(ZoneId.systemDefault(), pattern)
}

fun Schedule.getDateTextColor(): Int {
    // Past start times take a separate color so finished schedules stand apart from upcoming ones.
    val colorId = if (TimeUtils.isPast(Date(startAt)))  R.color.schedule_date_past else R.color.schedule_date_default

    return ContextCompat.getColor(V.getContext(), colorId)

}
