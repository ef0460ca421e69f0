package com.naver.vapp.ui.globaltab.more.store

import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.model.store.common.ProductChannelInfo

/**
 * Bundles the user's coins, one ticket and that ticket's channel info.
 */
data class TicketData(var userCoin: UserCoin,
                      var ticket: TicketV2,
                      var channelInfo: ProductChannelInfo
)
