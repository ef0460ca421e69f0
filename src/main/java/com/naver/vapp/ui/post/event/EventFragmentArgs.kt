package com.naver.vapp.ui.post.event

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.ui.post.FromSource
import java.io.Serializable

/**
 * Navigation arguments for the event screen; post and fromSource are required, showGoToChannel
 * defaults to false.
 */
data class EventFragmentArgs(
    val post: Post,
    val showGoToChannel: Boolean = false,
    val fromSource: FromSource
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Post and FromSource are stored under the same key names fromBundle reads, so renaming a
        // key here breaks the round trip.
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
            __result.putParcelable("post", this.post as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
            __result.putSerializable("post", this.post as Serializable)
        } else {
            throw UnsupportedOperationException(Post::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putBoolean("showGoToChannel", this.showGoToChannel)
        // FromSource must be Parcelable or Serializable (enums are Serializable), or toBundle
        // throws.
        if (Parcelable::class.java.isAssignableFrom(FromSource::class.java)) {
            __result.putParcelable("fromSource", this.fromSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FromSource::class.java)) {
            __result.putSerializable("fromSource", this.fromSource as Serializable)
        } else {
            throw UnsupportedOperationException(FromSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): EventFragmentArgs {
            // Set the class loader before reading so the Parcelable Post and FromSource can be
            // unmarshalled.
            bundle.setClassLoader(EventFragmentArgs::class.java.classLoader)
            val __post : Post
            if (bundle.containsKey("post")) {
                if (Parcelable::class.java.isAssignableFrom(Post::class.java) ||
                        Serializable::class.java.isAssignableFrom(Post::class.java)) {
                    // A key present with a null value is rejected, the same as a missing key.
                    __post = bundle.get("post") as Post?
                            ?: throw IllegalArgumentException("Argument \"post\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Post::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue")
            }
            val __showGoToChannel : Boolean
            if (bundle.containsKey("showGoToChannel")) {
                __showGoToChannel = bundle.getBoolean("showGoToChannel")
            } else {
                // Matches the constructor default when the key is absent.
                __showGoToChannel = false
            }
            val __fromSource : FromSource
            if (bundle.containsKey("fromSource")) {
                if (Parcelable::class.java.isAssignableFrom(FromSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(FromSource::class.java)) {
                    __fromSource = bundle.get("fromSource") as FromSource?
                            ?: throw IllegalArgumentException("Argument \"fromSource\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(FromSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromSource\" is missing and does not have an android:defaultValue")
            }
            return EventFragmentArgs(__post, __showGoToChannel, __fromSource)
        }
    }
}
