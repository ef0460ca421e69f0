package com.naver.vapp.base.store

import android.os.Bundle
import com.naver.vapp.R
import com.naver.vapp.ui.home.GlobalViewModel
import com.naver.vapp.ui.successive.JobFactory
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Same bridge as the delivery payment: stores the emitter, then opens the web view jobs.
 */
class MarketLogicOrderFanshipPayment1(private val model: GlobalViewModel, private val bundle: Bundle) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(it: ObservableEmitter<Boolean>) {
        // Must be set before the jobs start so the result reaches this subscriber.
        model.storeObject.emitter = it

        val jobs = JobFactory.createTargetJobs(R.id.webViewFragment, bundle)
        model.startSuccessiveJob(jobs)
    }

}
