package com.naver.vapp.ui.channeltab.fanshipplus.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed as the "params" navigation argument. Defaults give an EVENT page
 * with no product.
 */
@Parcelize
data class MyFanshipDetailParam(
    val channelCode: String,
    val productSeq: Long? = null,
    val pageType: PageType = PageType.EVENT,
    val channelName: String? = null
) : Parcelable
