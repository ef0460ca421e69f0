package com.naver.vapp.ui.error

/**
 * Carries the server's error code and message for a failed schedule action.
 */
class ScheduleActionException(val errorCode: String?, val errorMessage: String?) : Throwable()
