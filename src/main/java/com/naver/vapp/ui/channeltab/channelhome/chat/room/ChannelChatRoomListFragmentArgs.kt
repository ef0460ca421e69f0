package com.naver.vapp.ui.channeltab.channelhome.chat.room

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.model.profile.Member
import java.io.Serializable

data class ChannelChatRoomListFragmentArgs(
    val channelCode: String,
    val channelName: String,
    val member: Member?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelCode", this.channelCode)
        result.putString("channelName", this.channelName)
        // Member is stored as Parcelable when possible, otherwise Serializable; a type that is
        // neither fails here rather than producing an unreadable bundle.
        if (Parcelable::class.java.isAssignableFrom(Member::class.java)) {
            result.putParcelable("member", this.member as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Member::class.java)) {
            result.putSerializable("member", this.member as Serializable?)
        } else {
            throw UnsupportedOperationException(Member::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelChatRoomListFragmentArgs {
            // The class loader must be set before reading so the custom Member type can be
            // unparcelled.
            bundle.classLoader = ChannelChatRoomListFragmentArgs::class.java.classLoader
            // Both strings are required and non-null: a missing key and an explicit null each
            // throw, so callers always get usable values.
            val channelCode: String?
            if (bundle.containsKey("channelCode")) {
                channelCode = bundle.getString("channelCode")
                if (channelCode == null) {
                    throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
            }
            val channelName: String?
            if (bundle.containsKey("channelName")) {
                channelName = bundle.getString("channelName")
                if (channelName == null) {
                    throw IllegalArgumentException("Argument \"channelName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelName\" is missing and does not have an android:defaultValue")
            }
            // The member key must be present even though its value may be null, which means a
            // guest or unknown member.
            if (!bundle.containsKey("member")) {
                throw IllegalArgumentException("Required argument \"member\" is missing and does not have an android:defaultValue")
            } else {
                val member: Member?
                if (Parcelable::class.java.isAssignableFrom(Member::class.java) || Serializable::class.java.isAssignableFrom(
                        Member::class.java
                    )
                ) {
                    // The cast accepts null, so a stored null member comes back as null rather
                    // than throwing.
                    member = bundle.get("member") as Member?
                } else {
                    throw UnsupportedOperationException(Member::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return ChannelChatRoomListFragmentArgs(channelCode, channelName, member)
            }
        }
    }
}
