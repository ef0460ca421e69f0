package com.naver.vapp.ui.post.base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.ui.post.FromSource
import java.io.Serializable

/**
 * Navigation arguments for the post screen; post and fromSource are required, targetCommentId
 * defaults to null and showGoToChannel to false.
 */
data class PostFragmentArgs(
  val post: Post,
  val targetCommentId: String? = null,
  val showGoToChannel: Boolean = false,
  val fromSource: FromSource
) : NavArgs {
  /**
   * Keys written here must match the ones fromBundle reads, or the round trip loses values or
   * fails.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Chooses the Bundle entry type from the class of Post; a type that is neither Parcelable nor
    // Serializable throws instead of being dropped.
    if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
      result.putParcelable("post", this.post as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
      result.putSerializable("post", this.post as Serializable)
    } else {
      throw UnsupportedOperationException(Post::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A null targetCommentId is still stored under its key, so fromBundle finds the key and reads
    // null back.
    result.putString("targetCommentId", this.targetCommentId)
    result.putBoolean("showGoToChannel", this.showGoToChannel)
    if (Parcelable::class.java.isAssignableFrom(FromSource::class.java)) {
      result.putParcelable("fromSource", this.fromSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FromSource::class.java)) {
      result.putSerializable("fromSource", this.fromSource as Serializable)
    } else {
      throw UnsupportedOperationException(FromSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("UNCHECKED_CAST")
  companion object {
    @JvmStatic

    fun fromBundle(bundle: Bundle): PostFragmentArgs {
      // Sets the class loader before any get call so that Post and FromSource can be unmarshalled
      // from a restored Bundle.
      bundle.setClassLoader(PostFragmentArgs::class.java.classLoader)
      val __post : Post?
      if (bundle.containsKey("post")) {
        if (Parcelable::class.java.isAssignableFrom(Post::class.java) ||
            Serializable::class.java.isAssignableFrom(Post::class.java)) {
          // An entry of another type under "post" throws ClassCastException here rather than
          // IllegalArgumentException.
          __post = bundle.get("post") as Post?
        } else {
          throw UnsupportedOperationException(Post::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__post == null) {
          throw IllegalArgumentException("Argument \"post\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue")
      }
      val __targetCommentId : String?
      if (bundle.containsKey("targetCommentId")) {
        __targetCommentId = bundle.getString("targetCommentId")
      } else {
        __targetCommentId = null
      }
      val __showGoToChannel : Boolean
      // A missing key falls back to false, the same default as the constructor.
      if (bundle.containsKey("showGoToChannel")) {
        __showGoToChannel = bundle.getBoolean("showGoToChannel")
      } else {
        __showGoToChannel = false
      }
      val __fromSource : FromSource?
      if (bundle.containsKey("fromSource")) {
        if (Parcelable::class.java.isAssignableFrom(FromSource::class.java) ||
            Serializable::class.java.isAssignableFrom(FromSource::class.java)) {
          __fromSource = bundle.get("fromSource") as FromSource?
        } else {
          throw UnsupportedOperationException(FromSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // fromSource has no default, so both a null value and a missing key throw.
        if (__fromSource == null) {
          throw IllegalArgumentException("Argument \"fromSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromSource\" is missing and does not have an android:defaultValue")
      }
      return PostFragmentArgs(__post, __targetCommentId, __showGoToChannel, __fromSource)
    }
  }
}
