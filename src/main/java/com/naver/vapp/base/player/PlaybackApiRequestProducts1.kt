package com.naver.vapp.base.player

import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.TicketV2

import io.reactivex.functions.Function

/**
 * Extracts the ticket's related products, which may be null.
 */
object PlaybackApiRequestProducts1 : Function<TicketV2, List<Product?>?> {
    override fun apply(it: TicketV2) = it.relatedProducts
}
