package com.naver.vapp.ui.globaltab.more.store.stick

import androidx.annotation.Keep

import com.naver.vapp.model.store.UserCoin

/**
 * Kept from shrinking so its property names stay stable wherever it is read by reflection or
 * serialized.
 */
@Keep
data class StickCoin(
    var userCoin: UserCoin,
)
