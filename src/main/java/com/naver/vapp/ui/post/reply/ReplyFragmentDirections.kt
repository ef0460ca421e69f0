package com.naver.vapp.ui.post.reply

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections
import com.naver.vapp.R
import com.naver.vapp.ui.post.FromSource
import java.io.Serializable

class ReplyFragmentDirections private constructor() {
    /**
     * Arguments for moving from the reply screen to the post entry screen; postId and fromSource
     * are required.
     */
    data class ActionReplyFragmentToPostEntryFragment(
        val postId: String,
        val targetCommentId: String? = null,
        val showGoToChannel: Boolean = false,
        val fromSource: FromSource
    ) : NavDirections {
        override fun getActionId(): Int = R.id.L1

        /**
         * A new Bundle is built on each read, so changes made to a returned bundle are not kept.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("postId", this.postId)
            result.putString("targetCommentId", this.targetCommentId)
            result.putBoolean("showGoToChannel", this.showGoToChannel)
            // Unlike the nullable Member fields in ReplyFragmentArgs, fromSource is non-null,
            // so an unsupported type throws instead of being skipped.
            if (Parcelable::class.java.isAssignableFrom(FromSource::class.java)) {
                result.putParcelable("fromSource", this.fromSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FromSource::class.java)) {
                result.putSerializable("fromSource", this.fromSource as Serializable)
            } else {
                throw UnsupportedOperationException(
                    FromSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object {
        fun toMainSecond(): NavDirections = NavMainDirections.actionToHome()

        fun toMainFirst(): NavDirections = NavMainDirections.actionToLogin()

        /**
         * Navigates by action id alone and passes an empty argument bundle.
         */
        fun actionOnly(): NavDirections = ActionOnlyNavDirections(R.id.K1)

        /**
         * Defaults match the data class, so callers need to give only postId and fromSource.
         */
        fun actionToPostEntry(
            postId: String,
            targetCommentId: String? = null,
            showGoToChannel: Boolean = false,
            fromSource: FromSource
        ): NavDirections = ActionReplyFragmentToPostEntryFragment(
            postId,
            targetCommentId,
            showGoToChannel,
            fromSource
        )
    }
}
