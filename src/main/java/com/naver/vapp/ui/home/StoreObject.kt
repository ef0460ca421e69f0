package com.naver.vapp.ui.home

import android.os.Bundle
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.ui.successive.common.AgreementJob
import com.naver.vapp.ui.successive.common.AgreementJobResult
import com.naver.vapp.ui.successive.requiredinfo.RequiredInformationFragment
import io.reactivex.ObservableEmitter

/**
 * A shared holder for agreement flow results, required-info change events and saved UI state
 * between screens.
 */
class StoreObject {
    var emitter: ObservableEmitter<Boolean>? = null
    val agreementJobResultEvent: SingleLiveEvent<AgreementJobResult> = SingleLiveEvent()

    val agreementJobs: MutableList<AgreementJob> = mutableListOf()
    val requiredInfoChangedEvent: SingleLiveEvent<RequiredInformationFragment.RequiredInfoChangedEvent> =
        SingleLiveEvent()

    var selectedItems: List<String> = mutableListOf()
    var savedState: Bundle? = null

    fun clearState() {
        // This drops the emitter reference without completing it, so any subscriber still waiting
        // gets no value from here.
        savedState = null
        emitter = null
    }

    fun resetAgreementJobs() {
        // Clears the last result so it is not delivered again to a new observer.
        agreementJobResultEvent.value = null
        agreementJobs.clear()
    }
}
