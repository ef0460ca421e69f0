package com.naver.vapp.ui.channeltab.channelhome.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.model.channelhome.ChatInfo
import java.io.Serializable

/**
 * Navigation arguments. chatInfo has no default, so its key must be present even when the value is
 * null. objectId is used only when chatInfo is null.
 */
data class ChannelChatFragmentArgs(
  val chatInfo: ChatInfo?, val objectId: String? = "null", val channelCode: String,
  val celebChatOnly: Boolean = false, val fromScheme: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // ChatInfo's own type decides Parcelable or Serializable storage. A type that is neither
    // throws here.
    if (Parcelable::class.java.isAssignableFrom(ChatInfo::class.java)) {
      result.putParcelable("chatInfo", this.chatInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ChatInfo::class.java)) {
      result.putSerializable("chatInfo", this.chatInfo as Serializable?)
    } else {
      throw UnsupportedOperationException(ChatInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("objectId", this.objectId)
    result.putString("channelCode", this.channelCode)
    result.putBoolean("celebChatOnly", this.celebChatOnly)
    result.putBoolean("fromScheme", this.fromScheme)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromBundle(bundle: Bundle): ChannelChatFragmentArgs {
      // Sets the class loader so ChatInfo can be unmarshalled from the bundle.
      bundle.classLoader = ChannelChatFragmentArgs::class.java.classLoader
      val __chatInfo : ChatInfo?
      if (bundle.containsKey("chatInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ChatInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatInfo::class.java)) {
          __chatInfo = bundle.get("chatInfo") as ChatInfo?
        } else {
          throw UnsupportedOperationException(ChatInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The key is required even though its value may be null.
        throw IllegalArgumentException("Required argument \"chatInfo\" is missing and does not have an android:defaultValue")
      }
      val __objectId : String?
      if (bundle.containsKey("objectId")) {
        __objectId = bundle.getString("objectId")
      } else {
        __objectId = "null"
      }
      val __channelCode : String?
      if (bundle.containsKey("channelCode")) {
        __channelCode = bundle.getString("channelCode")
        // The key may be present with a null value, which is rejected for the non-null
        // channelCode.
        if (__channelCode == null) {
          throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
      }
      val __celebChatOnly : Boolean
      // Absent booleans default to false.
      if (bundle.containsKey("celebChatOnly")) {
        __celebChatOnly = bundle.getBoolean("celebChatOnly")
      } else {
        __celebChatOnly = false
      }
      val __fromScheme : Boolean
      if (bundle.containsKey("fromScheme")) {
        __fromScheme = bundle.getBoolean("fromScheme")
      } else {
        __fromScheme = false
      }
      return ChannelChatFragmentArgs(__chatInfo, __objectId, __channelCode, __celebChatOnly,
          __fromScheme)
    }
  }
}
