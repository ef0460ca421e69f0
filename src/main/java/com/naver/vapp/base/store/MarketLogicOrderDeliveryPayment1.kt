package com.naver.vapp.base.store

import android.os.Bundle
import com.naver.vapp.R
import com.naver.vapp.ui.home.GlobalViewModel
import com.naver.vapp.ui.successive.JobFactory
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Bridges the purchase flow to the web view screen: the stream stays open until something later
 * signals through the stored emitter.
 */
class MarketLogicOrderDeliveryPayment1(private val model: GlobalViewModel, private val bundle: Bundle) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(it: ObservableEmitter<Boolean>) {
        // Stored before the jobs start so the payment screen can report its result to this
        // subscriber.
        model.storeObject.emitter = it

        val jobs = JobFactory.createTargetJobs(R.id.webViewFragment, bundle)
        model.startSuccessiveJob(jobs)
    }

}
