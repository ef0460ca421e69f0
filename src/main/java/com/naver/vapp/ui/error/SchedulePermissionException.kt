package com.naver.vapp.ui.error

/**
 * Either channel field may be null when denying schedule access.
 */
class SchedulePermissionException(val channelName: String?, val channelCode: String?) : Throwable()
