package com.naver.vapp.ui.channeltab.channelhome

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * An empty channelCode and a null boardId are the defaults when the arguments are absent.
 */
data class ChannelHomeFragmentArgs(val channelCode: String = "", val boardId: String? = null) : NavArgs {
    
    fun toBundle() = Bundle().apply {
        putString("channelCode", this@ChannelHomeFragmentArgs.channelCode)
        putString("boardId", this@ChannelHomeFragmentArgs.boardId)
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelHomeFragmentArgs {
            // Set before reading so that values in the bundle load with this class's loader.
            bundle.classLoader = ChannelHomeFragmentArgs::class.java.classLoader
            val __channelCode : String
            // A missing key falls back to the empty default. A key that is present with a null
            // value is rejected, because channelCode is non-null.
            if (bundle.containsKey("channelCode")) {
                __channelCode = bundle.getString("channelCode") ?: throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
            } else {
                __channelCode = ""
            }
            val __boardId : String?
            if (bundle.containsKey("boardId")) {
                __boardId = bundle.getString("boardId")
            } else {
                __boardId = null
            }
            return ChannelHomeFragmentArgs(__channelCode, __boardId)
        }
    }
}
