package com.naver.vapp.ui.post.common

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections
import com.naver.vapp.R
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.ui.post.FromSource
import java.io.Serializable

/**
 * Typed navigation actions out of the post entry screen; not instantiable, use the companion
 * factories.
 */
class PostEntryFragmentDirections private constructor() {
    data class ActionPostEntryFragmentToPostFragment(
        val post: Post,
        val targetCommentId: String? = null,
        val showGoToChannel: Boolean = false,
        val fromSource: FromSource
    ) : NavDirections {
        /**
         * Each action's id must match a navigation graph action whose arguments use the same keys
         * as the bundle built below.
         */
        override fun getActionId(): Int = R.id.x1

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Post is written under "post" with the same Parcelable-first rule as FromSource; a
            // type that is neither throws when getArguments runs, not when the action is built.
            if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
                result.putParcelable("post", this.post as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
                result.putSerializable("post", this.post as Serializable)
            } else {
                throw UnsupportedOperationException(Post::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null targetCommentId is still written, so the key is present with a null value.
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
    }

    /**
     * Unlike the post action, this one carries no targetCommentId key.
     */
    data class ActionPostEntryFragmentToEventFragment(
        val post: Post,
        val showGoToChannel: Boolean = false,
        val fromSource: FromSource
    ) : NavDirections {
        override fun getActionId(): Int = R.id.w1

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
                result.putParcelable("post", this.post as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
                result.putSerializable("post", this.post as Serializable)
            } else {
                throw UnsupportedOperationException(Post::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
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
    }

    companion object {
        /**
         * Delegates to the global main directions so this screen can reach main without its own
         * action.
         */
        fun toMainDirections(): NavDirections = NavMainDirections.mainDirections()

        fun toEventDirections(
            post: Post,
            showGoToChannel: Boolean = false,
            fromSource: FromSource
        ): NavDirections =
            ActionPostEntryFragmentToEventFragment(post, showGoToChannel, fromSource)

        /**
         * Defaults match the receiving arguments, so omitting optional values sends null and
         * false.
         */
        fun toPostDirections(
            post: Post,
            targetCommentId: String? = null,
            showGoToChannel: Boolean = false,
            fromSource: FromSource
        ): NavDirections = ActionPostEntryFragmentToPostFragment(post, targetCommentId,
            showGoToChannel, fromSource)

        fun toMainDirectionsAlt(): NavDirections = NavMainDirections.alternateDirections()
    }
}
