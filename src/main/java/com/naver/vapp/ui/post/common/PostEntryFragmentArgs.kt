package com.naver.vapp.ui.post.common

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.ui.post.FromSource
import java.io.Serializable

/**
 * Navigation arguments for the post entry screen; postId and fromSource are required,
 * targetCommentId defaults to null and showGoToChannel to false.
 */
data class PostEntryFragmentArgs(
    val postId: String,
    val targetCommentId: String? = null,
    val showGoToChannel: Boolean = false,
    val fromSource: FromSource,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("postId", this.postId)
        result.putString("targetCommentId", this.targetCommentId)
        result.putBoolean("showGoToChannel", this.showGoToChannel)
        // The type check picks Parcelable before Serializable, so a type implementing both is
        // always stored as a Parcelable under the same key.
        if (Parcelable::class.java.isAssignableFrom(FromSource::class.java)) {
            result.putParcelable("fromSource", this.fromSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FromSource::class.java)) {
            result.putSerializable("fromSource", this.fromSource as Serializable)
        } else {
            // Thrown at call time, not compile time, when FromSource is neither Parcelable nor
            // Serializable.
            throw UnsupportedOperationException(FromSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostEntryFragmentArgs {
            // Set before any read so custom Parcelable values like FromSource can be unmarshalled
            // with this app's class loader.
            bundle.setClassLoader(PostEntryFragmentArgs::class.java.classLoader)
            val __postId : String
            if (bundle.containsKey("postId")) {
                // A present key holding null is rejected the same as a missing key, since postId
                // is non-null.
                __postId = bundle.getString("postId") ?:
                        throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            // A missing key and a stored null both give null here.
            val __targetCommentId : String? = if(bundle.containsKey("targetCommentId")) {
                bundle.getString("targetCommentId")
            } else {
                null
            }
            val __showGoToChannel : Boolean = if(bundle.containsKey("showGoToChannel")) {
                bundle.getBoolean("showGoToChannel")
            } else {
                false
            }
            val __fromSource : FromSource?
            if (bundle.containsKey("fromSource")) {
                if (Parcelable::class.java.isAssignableFrom(FromSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(FromSource::class.java)) {
                    // Reads through the untyped get, so either storage form from toBundle comes
                    // back; a value of another type fails the cast with ClassCastException.
                    __fromSource = bundle.get("fromSource") as FromSource?
                } else {
                    throw UnsupportedOperationException(FromSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Checked after the read because the key can exist with a null value.
                if(__fromSource == null){
                    throw IllegalArgumentException("Argument \"fromSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromSource\" is missing and does not have an android:defaultValue")
            }
            return PostEntryFragmentArgs(__postId, __targetCommentId, __showGoToChannel, __fromSource)
        }
    }
}
