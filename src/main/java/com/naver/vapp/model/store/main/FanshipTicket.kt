package com.naver.vapp.model.store.main

import androidx.annotation.Keep
import com.naver.vapp.model.MyFanship
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FanshipTicket(
    val winStatus: MyFanship.WinStatus = MyFanship.WinStatus.PROGRESS,
    val eventTitle: String = "",
    val eventPostId: String = "",
    val userSeq: Int = 0,
    val userCode: String = "",
    val eventAt: String = "",
    val userTicketNo: Int = 0,
    val userCanUseQr: Boolean = false
)
