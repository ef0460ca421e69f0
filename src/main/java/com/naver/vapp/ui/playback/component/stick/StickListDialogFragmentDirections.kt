package com.naver.vapp.ui.playback.component.stick

import android.os.Bundle
import androidx.navigation.NavDirections
import com.naver.vapp.R

class StickListDialogFragmentDirections private constructor() {
    data class ActionStickListDialogFragmentToStickDetailDialogFragment(
        val stickSeq: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_stickListDialogFragment_to_stickDetailDialogFragment
        /**
         * Built again on every read, so each navigation gets a new Bundle holding only "stickSeq".
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key "stickSeq" must match the argument name in the navigation graph or the
            // detail screen will not find the value.
            result.putInt("stickSeq", this.stickSeq)
            return result
        }
    }

    companion object {
        fun actionToStickDetail(stickSeq: Int): NavDirections =
            ActionStickListDialogFragmentToStickDetailDialogFragment(
                stickSeq
            )
    }
}
