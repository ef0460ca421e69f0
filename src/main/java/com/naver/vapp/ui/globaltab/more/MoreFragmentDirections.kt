package com.naver.vapp.ui.globaltab.more

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.R

/**
 * Navigation directions leaving the More screen; the constructor is private, so instances come
 * only from the nested classes and companion factories.
 */
class MoreFragmentDirections private constructor() {
    data class ActionMoreFragmentToGlobalStoreFragment(val storeTab: Int = 0) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The bundle key must match the argument name the destination reads; renaming either
            // side breaks the hand-off silently.
            result.putInt("storeTab", this.storeTab)
            return result
        }

        override fun getActionId(): Int = R.id.i1
    }

    /**
     * The tab defaults to "EARNED", so callers that pass nothing open that tab.
     */
    data class ActionFragmentMoreToMyCoin(val tab: String = "EARNED") : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("tab", this.tab)
            return result
        }

        override fun getActionId(): Int = R.id.R0
    }

    /**
     * This class and ActionMoreToPurchasesContainerFragment build identical bundles and differ
     * only in the action id they navigate by.
     */
    data class ActionMoreFragmentToPurchase(val tabType: Int = 0, val isDownloadTab: Boolean =
            false) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("tabType", this.tabType)
            result.putBoolean("isDownloadTab", this.isDownloadTab)
            return result
        }

        override fun getActionId(): Int = R.id.j1
    }

    data class ActionMoreToPurchasesContainerFragment(val tabType: Int = 0, val isDownloadTab: Boolean =
            false) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("tabType", this.tabType)
            result.putBoolean("isDownloadTab", this.isDownloadTab)
            return result
        }

        override fun getActionId(): Int = R.id.q1
    }

    companion object {
        /**
         * Action-only directions carry no arguments, so the destination sees an empty bundle.
         */
        fun actionS0(): NavDirections = ActionOnlyNavDirections(R.id.S0)

        fun actionH1(): NavDirections = ActionOnlyNavDirections(R.id.h1)

        /**
         * The companion defaults repeat the data class defaults; change both together or the two
         * entry points diverge.
         */
        fun actionMoreFragmentToGlobalStoreFragment(storeTab: Int = 0):
                NavDirections = ActionMoreFragmentToGlobalStoreFragment(storeTab)

        fun actionMoreFragmentToPurchase(tabType: Int = 0, isDownloadTab: Boolean = false):
                NavDirections = ActionMoreFragmentToPurchase(tabType, isDownloadTab)

        fun actionK1(): NavDirections = ActionOnlyNavDirections(R.id.k1)

        fun actionL1(): NavDirections = ActionOnlyNavDirections(R.id.l1)

        fun actionM1(): NavDirections = ActionOnlyNavDirections(R.id.m1)

        fun actionN1(): NavDirections = ActionOnlyNavDirections(R.id.n1)

        fun actionO1(): NavDirections = ActionOnlyNavDirections(R.id.o1)

        fun actionP1(): NavDirections = ActionOnlyNavDirections(R.id.p1)

        fun actionMoreToPurchasesContainerFragment(tabType: Int = 0, isDownloadTab: Boolean =
                false): NavDirections = ActionMoreToPurchasesContainerFragment(tabType, isDownloadTab)

        fun actionR1(): NavDirections = ActionOnlyNavDirections(R.id.r1)

        fun actionFragmentMoreToMyCoin(tab: String = "EARNED"): NavDirections =
                ActionFragmentMoreToMyCoin(tab)
    }
}
