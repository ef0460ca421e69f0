package com.naver.vapp.model.store.stick

import androidx.annotation.Keep
import com.naver.vapp.model.store.UserCoin
import com.naver.vapp.model.store.main.Stick

/**
 * Kept from shrinking so the JvmField names stay as declared.
 */
@Keep
class StickProduct(
    @JvmField val stick: Stick,
    @JvmField val product: Stick.Product,
    @JvmField val userCoin: UserCoin
)
