package com.naver.vapp.ui.globaltab.more.store

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.R

class StoreMainFragmentDirections private constructor() {
    companion object {
        /**
         * Defaults mirror the data class: empty channel code, tab 0, fromChannel false.
         */
        fun actionStoreMainFragmentToCelebStoreFragment(
            channelCode: String = "",
            tab: Int = 0,
            fromChannel: Boolean = false
        ): NavDirections = ActionStoreMainFragmentToCelebStoreFragment(channelCode, tab, fromChannel)
        fun actionStoreMainFragmentToStoreSearchFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_storeMainFragment_to_storeSearchFragment)
    }

    data class ActionStoreMainFragmentToCelebStoreFragment(
        val channelCode: String = "",
        val tab: Int = 0,
        val fromChannel: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_storeMainFragment_to_celebStoreFragment

        /**
         * Keys must match the argument names the destination reads; all three are always written,
         * defaults included.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("channelCode", this.channelCode)
            result.putInt("tab", this.tab)
            result.putBoolean("fromChannel", this.fromChannel)
            return result
        }
    }
}
