package com.naver.vapp.ui.post.comment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.model.profile.Member
import java.io.Serializable

/**
 * Navigation arguments for the comment list; only postId is required, every other field falls back
 * to the same default in both the constructor and fromBundle.
 */
data class CommentListFragmentArgs(
    val postId: String,
    val darkTheme: Boolean = false,
    val targetCommentId: String? = null,
    val targetAuthor: Member? = null,
    val activateInput: Boolean = false,
    val myMemberProfile: Member? = null,
    val videoSeq: Long = -1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("postId", this.postId)
        result.putBoolean("darkTheme", this.darkTheme)
        result.putString("targetCommentId", this.targetCommentId)
        // Member is stored as Parcelable when it implements it, else as Serializable; if it
        // implements neither, targetAuthor is not written at all.
        if (Parcelable::class.java.isAssignableFrom(Member::class.java)) {
            result.putParcelable("targetAuthor", this.targetAuthor as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Member::class.java)) {
            result.putSerializable("targetAuthor", this.targetAuthor as Serializable?)
        }
        result.putBoolean("activateInput", this.activateInput)
        if (Parcelable::class.java.isAssignableFrom(Member::class.java)) {
            result.putParcelable("myMemberProfile", this.myMemberProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Member::class.java)) {
            result.putSerializable("myMemberProfile", this.myMemberProfile as Serializable?)
        }
        // A videoSeq of -1 is written as is, so a reader cannot tell it from an absent key.
        result.putLong("videoSeq", this.videoSeq)
        return result
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentListFragmentArgs {
            // Set before any get so Parcelable or Serializable Member values are read with this
            // app's class loader.
            bundle.classLoader = CommentListFragmentArgs::class.java.classLoader
            val postId : String
            // A missing key and a null value both throw, because postId is non-null and has no
            // default.
            if (bundle.containsKey("postId")) {
                postId = bundle.getString("postId")
                        ?: throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            return CommentListFragmentArgs(
                    postId = postId,
                    darkTheme = if (bundle.containsKey("darkTheme")) bundle.getBoolean("darkTheme") else false,
                    targetCommentId = if (bundle.containsKey("targetCommentId")) bundle.getString("targetCommentId") else null,
                    targetAuthor = if (bundle.containsKey("targetAuthor")) {
                        // Reading is allowed only when Member is Parcelable or Serializable,
                        // matching how toBundle writes it; otherwise the key fails here instead of
                        // at the cast.
                        if (Parcelable::class.java.isAssignableFrom(Member::class.java) ||
                                Serializable::class.java.isAssignableFrom(Member::class.java)) {
                            // A stored null stays null; a value of another type fails the cast
                            // with ClassCastException.
                            bundle.get("targetAuthor") as Member?
                        } else {
                            throw UnsupportedOperationException(Member::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        null
                    },
                    activateInput = if (bundle.containsKey("activateInput")) bundle.getBoolean("activateInput") else false,
                    myMemberProfile = if (bundle.containsKey("myMemberProfile")) {
                        if (Parcelable::class.java.isAssignableFrom(Member::class.java) ||
                                Serializable::class.java.isAssignableFrom(Member::class.java)) {
                            bundle.get("myMemberProfile") as Member?
                        } else {
                            throw UnsupportedOperationException(Member::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        null
                    },
                    videoSeq = if (bundle.containsKey("videoSeq")) bundle.getLong("videoSeq") else -1
            )
        }
    }
}
