package com.naver.vapp.ui.channeltab.my.specialmessage.end

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Defaults mark absent arguments: messageId -1 means none was given.
 */
data class SpecialMessageFragmentArgs(
    val messageId: Long = -1L,
    val channelName: String? = null,
    val channelCode: String? = null,
    val showGoToList: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("messageId", this.messageId)
        result.putString("channelName", this.channelName)
        result.putString("channelCode", this.channelCode)
        result.putBoolean("showGoToList", this.showGoToList)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecialMessageFragmentArgs {
            // Setting the class loader first lets the bundle unpack its values.
            bundle.setClassLoader(SpecialMessageFragmentArgs::class.java.classLoader)
            val __messageId : Long
            // Missing keys fall back to the same defaults as the constructor, so an empty bundle
            // yields messageId -1, null names and false.
            if (bundle.containsKey("messageId")) {
                __messageId = bundle.getLong("messageId")
            } else {
                __messageId = -1L
            }
            val __channelName : String?
            if (bundle.containsKey("channelName")) {
                __channelName = bundle.getString("channelName")
            } else {
                __channelName = null
            }
            val __channelCode : String?
            if (bundle.containsKey("channelCode")) {
                __channelCode = bundle.getString("channelCode")
            } else {
                __channelCode = null
            }
            val __showGoToList : Boolean
            if (bundle.containsKey("showGoToList")) {
                __showGoToList = bundle.getBoolean("showGoToList")
            } else {
                __showGoToList = false
            }
            return SpecialMessageFragmentArgs(__messageId, __channelName, __channelCode, __showGoToList)
        }
    }
}
