package com.naver.vapp.ui.globaltab.more.store.stick

import android.view.View

import androidx.annotation.Keep

import com.naver.support.zenrorex.UkeViewModel
import com.naver.vapp.base.util.getOriginalPriceText
import com.naver.vapp.base.util.getPriceText
import com.naver.vapp.base.util.isCoinAvailable
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.model.store.stick.StickProduct

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

@Keep
class StickProductUkeBinder : UkeViewModel<StickProduct>() {
    private val ticket: TicketV2
        get() = model().product.ticket

    private val userCoin: UserCoin?
        get() = model().userCoin

    var disposable: Disposable? = null

    fun buy() {
        // While the one-second timer is still live, further taps are dropped without emitting
        // anything.
        if (disposable != null && !disposable!!.isDisposed) {
            return
        }

        // Blocks repeated purchase clicks for one second
        disposable = Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    // Clearing the handle on completion or error is what lets the next tap
                    // through.
                    disposable = null
                },
                Consumer {
                    disposable = null
                })
        // The event is emitted after the timer starts, so a tap arriving during emit is already
        // blocked.
        event().emit(model()!!.product)
    }

    fun getDiscountInfoVisibility(): Int {
        // VISIBLE only when the discount rate is above 0; a missing product, ticket or rate counts
        // as -1 and hides the view.
        return NoIfTry.chooseIfCondition(object : NoIfTry.Condition {
            override fun test(): Boolean {
                return model()?.product?.ticket?.ticketPriceDcRate ?: -1 > 0
            }
        }, View.VISIBLE, View.GONE, View.GONE)
    }

    fun getDiscountRate(): String {
        return ticket.ticketPriceDcRate.toString()
    }

    fun getPrice(): String {
        // Price text depends on the user's coin balance as well as the ticket, and userCoin may be
        // null.
        return ticket.getPriceText(context(), userCoin ?: UserCoin())
    }

    fun getOriginalPrice(): String {
        return ticket.getOriginalPriceText(context(), userCoin ?: UserCoin())
    }

    fun getTitle(): String {
        return model().product.title
    }

    fun getDesc(): String {
        return model().product.desc
    }

    fun isCoinAvailable(): Boolean {
        return userCoin?.let { ticket.isCoinAvailable(it) } ?: false
    }
}
