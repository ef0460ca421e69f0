package com.naver.vapp.ui.channeltab.channelhome

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's arguments Bundle on demand; reading before arguments are set fails with
 * IllegalStateException.
 */
class ChannelHomeFragmentSpecialInlinedNavArgs1(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
