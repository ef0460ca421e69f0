package com.naver.vapp.ui.globaltab.more.store.fanship

import android.content.Context
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.fanship.Trade

/**
 * Actions that ticket items send back to the screen; every purchase takes the Trade that was
 * chosen.
 */
interface OnTicketListener {
    fun subscribeWithIab(context: Context, trade: Trade)
    fun buyWithCoin(context: Context, trade: Trade)
    fun payDirectly(context: Context, trade: Trade)
    fun showDeliveryFee(context: Context, ticket: TicketV2)
}
