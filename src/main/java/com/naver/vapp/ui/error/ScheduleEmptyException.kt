package com.naver.vapp.ui.error

/**
 * Signals a schedule with nothing to show.
 */
class ScheduleEmptyException : Throwable()
