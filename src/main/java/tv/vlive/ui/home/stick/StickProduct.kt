package tv.vlive.ui.home.stick

import androidx.annotation.Keep
import com.naver.vapp.model.v2.store.UserCoin
import tv.vlive.model.Stick

/**
 * Groups a stick, one of its products and the user's coin balance so a single list item can be
 * bound.
 */
@Keep
class StickProduct(
        @JvmField
        val stick: Stick,
        @JvmField
        val product: Stick.Product,
        @JvmField
        val userCoin: UserCoin)
