package com.naver.vapp.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.util.SingleLiveEvent

/**
 * Account setting results shared through the home screen: the password check screen calls the
 * changed event and sets the checked and registered flags before it closes; account screens
 * observe them.
 */
class AccountSettingEvents {

    private val passwordChanged = SingleLiveEvent<Unit>()

    private val passwordChangedEvent = ChangedEvent()

    private val passwordChecked = MutableLiveData(false)

    private val passwordRegistered = MutableLiveData(false)

    fun passwordChangedEvent(): ChangedEvent = passwordChangedEvent

    fun passwordChanged(): LiveData<Unit> = passwordChanged

    fun passwordChecked(): MutableLiveData<Boolean> = passwordChecked

    fun passwordRegistered(): MutableLiveData<Boolean> = passwordRegistered

    inner class ChangedEvent {
        fun call() {
            passwordChanged.value = Unit
        }
    }
}
