package com.naver.vapp.base.store

import android.content.Context
import com.naver.vapp.base.util.DirectPaymentUrlUtil
import com.naver.vapp.base.util.isCoinAvailable
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.ui.home.GlobalViewModel
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class MarketBuyStick7(
    val market : Market,
    val ticket: TicketV2,
    private val context: Context,
    val stick: Stick,
    val model: GlobalViewModel
) : Function<Boolean, ObservableSource<out Boolean>> {

    /**
     * With enough coin, the user confirms and then the stick order runs with its ticket. Otherwise
     * a direct lightstick payment starts by ticketId, which throws if that id is null.
     */
    override fun apply(accept: Boolean): ObservableSource<out Boolean> {
        return if (ticket.isCoinAvailable(market.logic.userCoin)) {
            market.logic.askToBuyStick(context, ticket).flatMap(MarketBuyStick7Flow(this))
        } else {
            market.logic.orderDeliveryPaymentForItem(context, DirectPaymentUrlUtil.PaymentType.LIGHTSTICK, ticket.ticketId!!, model)
        }
    }
}
