package com.naver.vapp.ui.channeltab.fanshipplus.ticket

import android.graphics.Bitmap
import com.naver.vapp.model.store.main.FanshipTicket

/**
 * Holder for one ticket row; every field is optional or defaults to empty so an instance can be
 * built before data arrives.
 */
data class FanshipTicketData(
    var fanshipTicket: FanshipTicket? = null,
    var qrCodeImg: Bitmap? = null,
    var channelCode: String = "",
    var channelName: String = "",
)
