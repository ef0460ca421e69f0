package com.naver.vapp.base.store

import androidx.core.os.bundleOf
import com.naver.vapp.R
import com.naver.vapp.ui.home.GlobalViewModel
import com.naver.vapp.ui.successive.JobFactory
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ParentAgreementOnSubscribe(
        val viewModel: GlobalViewModel
) : ObservableOnSubscribe<Boolean> {
    /**
     * Shows the parental agreement screen and relays storeObject's answer to the emitter.
     */
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        // Subscribing first keeps the agreement result from being lost before the listener exists.
        viewModel.storeObject.emitter = emitter
        viewModel.startSuccessiveJob(JobFactory.createTargetJobs(R.id.parentAgreementFragment, bundleOf()))
    }
}
