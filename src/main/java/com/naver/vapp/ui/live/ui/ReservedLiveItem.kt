package com.naver.vapp.ui.live.ui

import com.naver.vapp.model.live.Startable
import com.naver.vapp.shared.util.TimeUtils

class ReservedLiveItem(val startable: Startable, val defaultValue: String) {

    val timeRange: String

    init {
        val start = startable.onAirStartAt
        val end = startable.willEndAt

        // Both times are formatted in GMT+9 before the range is built.
        val startDate = start.toString()
        val endDate = end.toString()

        // The start uses defaultValue as its fallback and the end uses an empty string, e.g.
        // "start ~ end".
        timeRange =
            TimeUtils.formatDateRange(startDate, defaultValue) + " ~ " + TimeUtils.formatDateRange(endDate, "")
    }
}
