package com.naver.vapp.ui.channeltab.schedule

/**
 * Each key is the string name under which a schedule value is passed between screens, so renaming
 * one breaks readers expecting the old key.
 */
enum class ScheduleParam(val key: String) {
    ALARM("alarm"),
    TIMEZONE("timezoneId"),
    SCHEDULE_ID("scheduleId"),
    CHANNEL_CODE("channelCode"),
    CHANNEL_NAME("channelName"),
    SELECTED_DATE("selectedDate"),
    SELECTED_SCHEDULE("selectedSchedule"),
    SHOW_GO_TO_CHANNEL("showGoToChannel"),
    TARGET_COMMENT_ID("targetCommentId")
}
