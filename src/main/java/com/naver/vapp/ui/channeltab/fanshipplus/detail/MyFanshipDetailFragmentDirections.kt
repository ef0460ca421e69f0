package com.naver.vapp.ui.channeltab.fanshipplus.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.naver.vapp.R

class MyFanshipDetailFragmentDirections private constructor() {
    /**
     * Argument names must match the destination's declared argument names, or the ticket screen
     * will not find them.
     */
    data class ActionMyFanshipDetailFragmentToFanshipTicketFragment(val channelCode: String, val eventSeq: Int) : NavDirections {
        override fun getActionId(): Int = R.id.s1

        override fun getArguments(): Bundle = Bundle().apply {
            putString("channelCode", channelCode)
            putInt("eventSeq", eventSeq)
        }
    }

    companion object {
        /**
         * Shorter factory that hides the generated action class behind NavDirections.
         */
        fun actionToFanshipTicketFragment(channelCode: String, eventSeq: Int): NavDirections =
                ActionMyFanshipDetailFragmentToFanshipTicketFragment(channelCode, eventSeq)
    }
}
