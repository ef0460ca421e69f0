package com.naver.vapp.ui.post.comment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.model.vfan.comment.Comment
import java.io.Serializable

data class CommentEditFragmentArgs(
  val comment: Comment,
  val channelName: String,
  val channelCode: String,
  val memberId: String,
  val checkAuthority: Boolean = false,
  val contentId: String? = null,
  val scheduleComment: Boolean = false,
  val fromPlayback: Boolean = false,
  val darkTheme: Boolean = false
) : NavArgs {
  /**
   * Keys must match those read in fromBundle; a renamed key silently falls back to a default or
   * throws there.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Comment is stored as Parcelable when possible, otherwise Serializable; anything else cannot
    // go into a Bundle and throws.
    if (Parcelable::class.java.isAssignableFrom(Comment::class.java)) {
      result.putParcelable("comment", this.comment as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Comment::class.java)) {
      result.putSerializable("comment", this.comment as Serializable)
    } else {
      throw UnsupportedOperationException(Comment::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("channelName", this.channelName)
    result.putString("channelCode", this.channelCode)
    result.putString("memberId", this.memberId)
    result.putBoolean("checkAuthority", this.checkAuthority)
    // contentId may be null; putString stores the null under the key.
    result.putString("contentId", this.contentId)
    result.putBoolean("scheduleComment", this.scheduleComment)
    result.putBoolean("fromPlayback", this.fromPlayback)
    result.putBoolean("darkTheme", this.darkTheme)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CommentEditFragmentArgs {
      // Needed so the Comment class can be found when the Bundle is unparcelled.
      bundle.setClassLoader(CommentEditFragmentArgs::class.java.getClassLoader())
      val __comment : Comment?
      if (bundle.containsKey("comment")) {
        if (Parcelable::class.java.isAssignableFrom(Comment::class.java) ||
            Serializable::class.java.isAssignableFrom(Comment::class.java)) {
          __comment = bundle.get("comment") as Comment?
        } else {
          throw UnsupportedOperationException(Comment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present but holding null is rejected just like a missing key, because comment is
        // non-null.
        if (__comment == null) {
          throw IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"comment\" is missing and does not have an android:defaultValue")
      }
      val __channelName : String?
      if (bundle.containsKey("channelName")) {
        // channelName, channelCode and memberId are required: missing or null values throw
        // IllegalArgumentException.
        __channelName = bundle.getString("channelName")
        if (__channelName == null) {
          throw IllegalArgumentException("Argument \"channelName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelName\" is missing and does not have an android:defaultValue")
      }
      val __channelCode : String?
      if (bundle.containsKey("channelCode")) {
        __channelCode = bundle.getString("channelCode")
        if (__channelCode == null) {
          throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
      }
      val __memberId : String?
      if (bundle.containsKey("memberId")) {
        __memberId = bundle.getString("memberId")
        if (__memberId == null) {
          throw IllegalArgumentException("Argument \"memberId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue")
      }
      // Optional flags fall back to false when absent, matching the constructor defaults.
      val __checkAuthority : Boolean
      if (bundle.containsKey("checkAuthority")) {
        __checkAuthority = bundle.getBoolean("checkAuthority")
      } else {
        __checkAuthority = false
      }
      val __contentId : String?
      if (bundle.containsKey("contentId")) {
        // A present key with a null value also yields null here.
        __contentId = bundle.getString("contentId")
      } else {
        __contentId = null
      }
      val __scheduleComment : Boolean
      if (bundle.containsKey("scheduleComment")) {
        __scheduleComment = bundle.getBoolean("scheduleComment")
      } else {
        __scheduleComment = false
      }
      val __fromPlayback : Boolean
      if (bundle.containsKey("fromPlayback")) {
        __fromPlayback = bundle.getBoolean("fromPlayback")
      } else {
        __fromPlayback = false
      }
      val __darkTheme : Boolean
      if (bundle.containsKey("darkTheme")) {
        __darkTheme = bundle.getBoolean("darkTheme")
      } else {
        __darkTheme = false
      }
      return CommentEditFragmentArgs(__comment, __channelName, __channelCode, __memberId, __checkAuthority, __contentId, __scheduleComment, __fromPlayback, __darkTheme)
    }
  }
}
