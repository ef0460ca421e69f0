package com.naver.vapp.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The login screen's session as seen from the home screen. The login screen emits the finish
 * event once it closes, whether or not login succeeded; loginFinished() delivers it to observers
 * (for example a runnable waiting for login), which check the login state themselves.
 */
class LoginSession {

    private var finished = MutableLiveData<Unit>()

    private val finishEvent = FinishEvent()

    fun finishEvent(): FinishEvent = finishEvent

    fun loginFinished(): LiveData<Unit> = finished

    inner class FinishEvent {
        fun emit() {
            finished.value = Unit
            // Waiters got the finish above; a fresh LiveData keeps it from being replayed to a
            // waiter that starts observing before the next login screen closes.
            finished = MutableLiveData()
        }
    }
}
