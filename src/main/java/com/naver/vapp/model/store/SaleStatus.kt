package com.naver.vapp.model.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in Android bundles alongside product data.
 */
@Parcelize
enum class SaleStatus : Parcelable {
    WAIT,
    SALE,
    STOP,
    RESTRICTED
}
