package com.naver.vapp.ui.globaltab.more.setting.account

import com.naver.vapp.base.util.SingleLiveEvent

/**
 * One-shot events of the account screen: the account was updated, its state or info changed, or
 * the main screen was requested. Each is delivered once to the screen observing it.
 */
class AccountEvents {
    val accountUpdated = SingleLiveEvent<Unit>()
    val mainRequested = SingleLiveEvent<Unit>()
    val accountStateChanged = SingleLiveEvent<Unit>()
    val accountInfoChanged = SingleLiveEvent<Unit>()
}
