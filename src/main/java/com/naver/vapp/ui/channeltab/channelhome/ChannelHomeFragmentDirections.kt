package com.naver.vapp.ui.channeltab.channelhome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.R
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.channelhome.ChannelInfo
import java.io.Serializable

class ChannelHomeFragmentDirections private constructor() {
    
    companion object {
        /**
         * These action ids carry no arguments, so the Bundle they pass is empty.
         */
        fun actionToFirstDestination(): NavDirections = ActionOnlyNavDirections(R.id.s0)
        
        fun actionToSecondDestination(): NavDirections = ActionOnlyNavDirections(R.id.t0)
        
        fun actionToSearchChannelVideoFragment(channelCode: String): NavDirections =
            ActionChannelHomeFragmentToSearchChannelVideoFragment(channelCode)
        
        fun actionToBoardFragment(board: Board, channel: ChannelInfo): NavDirections =
            ActionChannelHomeFragmentToBoardFragment(board, channel)
    }
    
    data class ActionChannelHomeFragmentToSearchChannelVideoFragment(val channelCode: String) :
        NavDirections {
        override fun getActionId(): Int = R.id.u0
        
        /**
         * The key must match the argument name declared for the destination, "channelCode".
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("channelCode", this.channelCode)
            return result
        }
    }
    
    data class ActionChannelHomeFragmentToBoardFragment(val board: Board, val channel: ChannelInfo) :
        NavDirections {
        override fun getActionId(): Int = R.id.r0
        
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried first, so a type that implements both interfaces is always
            // stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Board::class.java)) {
                result.putParcelable("board", this.board as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Board::class.java)) {
                result.putSerializable("board", this.board as Serializable)
            } else {
                // This is thrown when the arguments are built, not when the action is created.
                throw UnsupportedOperationException(Board::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The same rule applies to ChannelInfo, stored under the key "channel".
            if (Parcelable::class.java.isAssignableFrom(ChannelInfo::class.java)) {
                result.putParcelable("channel", this.channel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChannelInfo::class.java)) {
                result.putSerializable("channel", this.channel as Serializable)
            } else {
                throw UnsupportedOperationException(ChannelInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
