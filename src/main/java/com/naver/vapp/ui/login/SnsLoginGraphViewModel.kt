package com.naver.vapp.ui.login

import androidx.hilt.lifecycle.ViewModelInject
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.shared.DisposableViewModel

/**
 * Shared across the SNS login graph; takes no injected dependencies.
 */
class SnsLoginGraphViewModel @ViewModelInject constructor() :
        DisposableViewModel() {

    /**
     * A single-shot signal with no payload, so observers react to the event itself rather than to
     * a value.
     */
    val event = SingleLiveEvent<Unit>()
}
