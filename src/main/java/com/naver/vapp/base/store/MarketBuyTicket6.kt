package com.naver.vapp.base.store

import android.content.Context
import com.naver.vapp.base.util.DirectPaymentUrlUtil
import com.naver.vapp.base.util.isCoinAvailable
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.ui.home.GlobalViewModel
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class MarketBuyTicket6 (
    val market : Market,
    val ticket: TicketV2,
    private val context: Context,
    val model: GlobalViewModel)
    : Function<Boolean, ObservableSource<out Boolean>> {

    /**
     * With enough coin, the user confirms and then the ticket order runs. Otherwise a direct
     * video-pack payment starts by ticketId, which throws if that id is null.
     */
    override fun apply(accept: Boolean): ObservableSource<out Boolean> {
        return if (ticket.isCoinAvailable(market.logic.userCoin)) {
            market.logic.askToBuyTicket(context, ticket).flatMap(MarketBuyTicket6Flow(this))
        } else {
            market.logic.orderDeliveryPaymentForItem(context, DirectPaymentUrlUtil.PaymentType.VIDEOPACK, ticket.ticketId!!, model)
        }
    }
}
