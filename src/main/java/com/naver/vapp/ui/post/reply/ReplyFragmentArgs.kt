package com.naver.vapp.ui.post.reply

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.model.profile.Member
import java.io.Serializable

/**
 * Navigation arguments for the reply screen; commentId is the only value without a default, so it
 * is the only one fromBundle insists on.
 */
data class ReplyFragmentArgs(
    val targetReplyId: String? = null,
    val targetAuthor: Member? = null,
    val commentId: String,
    val postId: String? = null,
    val channelCode: String? = null,
    val channelName: String? = null,
    val openStandalone: Boolean = false,
    val showPostInfo: Boolean = false,
    val activateInput: Boolean = false,
    val openKeyboard: Boolean = false,
    val myMemberProfile: Member? = null,
    val fromPlayback: Boolean = false,
    val darkTheme: Boolean = false,
    val videoSeq: Long = -1L
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("targetReplyId", this.targetReplyId)
        // Member is checked for Parcelable first, so a type implementing both is stored as
        // Parcelable; if it is neither, targetAuthor is silently left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(Member::class.java)) {
            result.putParcelable("targetAuthor", this.targetAuthor as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Member::class.java)) {
            result.putSerializable("targetAuthor", this.targetAuthor as Serializable?)
        }
        result.putString("commentId", this.commentId)
        result.putString("postId", this.postId)
        result.putString("channelCode", this.channelCode)
        result.putString("channelName", this.channelName)
        result.putBoolean("openStandalone", this.openStandalone)
        result.putBoolean("showPostInfo", this.showPostInfo)
        result.putBoolean("activateInput", this.activateInput)
        result.putBoolean("openKeyboard", this.openKeyboard)
        // Same rule as targetAuthor: if Member is neither Parcelable nor Serializable,
        // myMemberProfile is not written at all.
        if (Parcelable::class.java.isAssignableFrom(Member::class.java)) {
            result.putParcelable("myMemberProfile", this.myMemberProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Member::class.java)) {
            result.putSerializable("myMemberProfile", this.myMemberProfile as Serializable?)
        }
        result.putBoolean("fromPlayback", this.fromPlayback)
        result.putBoolean("darkTheme", this.darkTheme)
        result.putLong("videoSeq", this.videoSeq)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReplyFragmentArgs {
            var targetReplyId: String? = null
            var targetAuthor: Member? = null
            var postId: String? = null
            var myMemberProfile: Member? = null
            // The class loader must be set before reading the Member values, or unparceling them
            // can fail to find the class.
            bundle.setClassLoader(ReplyFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("targetReplyId")) {
                targetReplyId = bundle.getString("targetReplyId")
            }
            if (bundle.containsKey("targetAuthor")) {
                if (Parcelable::class.java.isAssignableFrom(Member::class.java) || Serializable::class.java.isAssignableFrom(
                        Member::class.java
                    )
                ) {
                    // A present key holding null yields null here rather than an error, since
                    // targetAuthor is nullable.
                    targetAuthor = bundle["targetAuthor"] as Member?
                } else {
                    throw UnsupportedOperationException(
                        Member::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            // A missing key and a null value are rejected separately, each with its own message.
            if (!bundle.containsKey("commentId")) {
                throw IllegalArgumentException("Required argument \"commentId\" is missing and does not have an android:defaultValue")
            }
            val commentId = bundle.getString("commentId")
                ?: throw IllegalArgumentException("Argument \"commentId\" is marked as non-null but was passed a null value.")
            if (bundle.containsKey("postId")) {
                postId = bundle.getString("postId")
            }
            // A missing key falls back to the constructor default, so toBundle followed by
            // fromBundle round-trips every field.
            val channelCode = if (bundle.containsKey("channelCode")) bundle.getString("channelCode") else null
            val channelName = if (bundle.containsKey("channelName")) bundle.getString("channelName") else null
            val openStandalone = if (bundle.containsKey("openStandalone")) bundle.getBoolean("openStandalone") else false
            val showPostInfo = if (bundle.containsKey("showPostInfo")) bundle.getBoolean("showPostInfo") else false
            val activateInput = if (bundle.containsKey("activateInput")) bundle.getBoolean("activateInput") else false
            val openKeyboard = if (bundle.containsKey("openKeyboard")) bundle.getBoolean("openKeyboard") else false
            if (bundle.containsKey("myMemberProfile")) {
                if (Parcelable::class.java.isAssignableFrom(Member::class.java) || Serializable::class.java.isAssignableFrom(
                        Member::class.java
                    )
                ) {
                    myMemberProfile = bundle["myMemberProfile"] as Member?
                } else {
                    throw UnsupportedOperationException(
                        Member::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            return ReplyFragmentArgs(
                targetReplyId,
                targetAuthor,
                commentId,
                postId,
                channelCode,
                channelName,
                openStandalone,
                showPostInfo,
                activateInput,
                openKeyboard,
                myMemberProfile,
                if (bundle.containsKey("fromPlayback")) bundle.getBoolean("fromPlayback") else false,
                if (bundle.containsKey("darkTheme")) bundle.getBoolean("darkTheme") else false,
                if (bundle.containsKey("videoSeq")) bundle.getLong("videoSeq") else -1L
            )
        }
    }
}
