package com.naver.vapp.base.store

import com.naver.vapp.R
import com.naver.vapp.model.store.fanship.Trade
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitInputFragment
import com.naver.vapp.ui.home.GlobalViewModel
import com.naver.vapp.ui.successive.JobFactory

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Opens the welcome kit address input and reports the outcome through the emitter.
 */
class EnterAddressSubscriber(
    private val model: GlobalViewModel,
    private val trade: Trade,
    private val title: String
) : ObservableOnSubscribe<Boolean> {

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        // The emitter is handed over before the screen starts, so the result can reach it.
        model.storeObject.emitter = emitter
        // Throws NoSuchElementException if the trade has no tickets; only the first ticket is
        // used.
        val tradeId = trade.tickets.first().ticketId
        // the first two arguments keep their defaults
        val bundle = WelcomeKitInputFragment.buildArgs(ticketId = tradeId, channelName = title)
        val jobs = JobFactory.createTargetJobs(R.id.Q60, bundle)
        model.startSuccessiveJob(jobs)
    }
}
