package com.naver.vapp.ui.successive

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.naver.vapp.R
import com.naver.vapp.base.store.MarketError
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.ui.successive.common.AgreementJobResult

/**
 * Hosts the agreement job and reports its outcome to the store's emitter when the fragment is
 * destroyed.
 */
class AgreementJobContainer : BaseFragment(R.layout.agreement_job_container) {
    private var jobResult: AgreementJobResult? = null

    /**
     * Does nothing once the activity is gone or finishing.
     */
    private fun completeWithResult() {
        if(activity == null || requireActivity().isFinishing){
            return
        }
        // Only a live emitter gets a value; anything but JOB_RESULT_OK, including no result, is
        // sent as an error.
        if (globalViewModel.storeObject.emitter?.isDisposed == false) {
            when (jobResult) {
                AgreementJobResult.JOB_RESULT_OK -> globalViewModel.storeObject.emitter?.onNext(true)
                else -> globalViewModel.storeObject.emitter?.onError(MarketError.Base())
            }
        } else {
            // With no live emitter left, the store is reset instead.
            globalViewModel.storeObject.clearState()
        }
    }

    override fun onDestroy() {
        completeWithResult()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        globalViewModel.storeObject.agreementJobResultEvent.observe(this) { result ->
            result ?: return@observe
            jobResult = result
            // A failed result is sent as an error right away, before navigating up.
            if (
                result != AgreementJobResult.JOB_RESULT_OK &&
                globalViewModel.storeObject.emitter?.isDisposed == false
            ) {
                globalViewModel.storeObject.emitter?.onError(MarketError.Base())
            }
            findNavController().navigateUp()
            // Clears the result so the observer does not handle the same value again.
            globalViewModel.storeObject.agreementJobResultEvent.value = null
        }
    }
}
