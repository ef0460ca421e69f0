package com.naver.vapp.ui.channeltab.channelhome.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.model.channelhome.ChatInfo
import java.io.Serializable

/** ChannelHomeChatFragment 에 전달되는 값들 정의 */
data class ChannelHomeChatFragmentArgs(
    val chatInfo: ChatInfo?,
    val objectId: String?,
    val channelCode: String,
    val celebChatOnly: Boolean = false,
    val fromScheme: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // The checks are on the declared type, not the value, so a null chatInfo is still stored
        // under the key.
        if (Parcelable::class.java.isAssignableFrom(ChatInfo::class.java)) {
            __result.putParcelable("chatInfo", this.chatInfo)
        } else if (Serializable::class.java.isAssignableFrom(ChatInfo::class.java)) {
            __result.putSerializable("chatInfo", this.chatInfo as Serializable?)
        } else {
            // Reached only when ChatInfo implements neither interface; the bundle is never half
            // filled, because this throws before any other key is put.
            throw UnsupportedOperationException(ChatInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("objectId", this.objectId)
        __result.putString("channelCode", this.channelCode)
        __result.putBoolean("celebChatOnly", this.celebChatOnly)
        __result.putBoolean("fromScheme", this.fromScheme)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelHomeChatFragmentArgs {
            // Sets the loader so custom ChatInfo classes can be unmarshalled from the bundle.
            bundle.classLoader = ChannelHomeChatFragmentArgs::class.java.classLoader
            val chatInfo: ChatInfo?
            if (bundle.containsKey("chatInfo")) {
                if (Parcelable::class.java.isAssignableFrom(ChatInfo::class.java)
                    || Serializable::class.java.isAssignableFrom(ChatInfo::class.java)
                ) {
                    // A present key holding a value of another type makes this cast throw
                    // ClassCastException.
                    chatInfo = bundle.get("chatInfo") as ChatInfo?
                } else {
                    throw UnsupportedOperationException(ChatInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chatInfo\" is missing and does not have an android:defaultValue")
            }
            val objectId: String?
            if (bundle.containsKey("objectId")) {
                objectId = bundle.getString("objectId")
            } else {
                throw IllegalArgumentException("Required argument \"objectId\" is missing and does not have an android:defaultValue")
            }
            val channelCode: String
            // channelCode must be present and non-null; each case has its own error.
            if (bundle.containsKey("channelCode")) {
                val tmpChannelCode = bundle.getString("channelCode")
                channelCode = tmpChannelCode
                    ?: throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
            }
            // A missing key yields false, matching the constructor default.
            val celebChatOnly: Boolean = if (bundle.containsKey("celebChatOnly")) {
                bundle.getBoolean("celebChatOnly")
            } else {
                false
            }
            // As with celebChatOnly, an absent key means false.
            val fromScheme: Boolean = if (bundle.containsKey("fromScheme")) {
                bundle.getBoolean("fromScheme")
            } else {
                false
            }
            return ChannelHomeChatFragmentArgs(
                chatInfo, objectId, channelCode,
                celebChatOnly, fromScheme
            )
        }
    }
}
