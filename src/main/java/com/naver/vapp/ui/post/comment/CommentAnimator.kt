package com.naver.vapp.ui.post.comment

import android.animation.AnimatorSet
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.ui.post.common.CommentAnimationUtil

interface CommentAnimator {
    /**
     * Stores the running animator and the highlighted position as view tags so cancelHighlight can
     * find them later on the same view.
     */
    fun highlight(view: View, highlight: CommentHighlight, position: Int) {
        view.setTag(
            R.id.tag_comment_highlight_animator,
            CommentAnimationUtil.startFlickerAnimation(
                view,
                highlight.fromColorResId,
                highlight.toColorResId,
                highlight.autoUnhighlight,
                object : CommentAnimationUtil.onFlickAnimationListener {
                    override fun onFlickStart() {}
                    // Clears both tags when the flicker ends so a finished animation is not
                    // cancelled or matched again.
                    override fun onFlickEnd() {
                        view.setTag(R.id.tag_comment_highlight_position, null)
                        view.setTag(R.id.tag_comment_highlight_animator, null)
                    }
                }
            )
        )
        // Set after the animator tag; the position tag is what cancelHighlight compares against.
        view.setTag(R.id.tag_comment_highlight_position, position)
    }

    /**
     * Cancels only when the view has been rebound to a different position, so a recycled view
     * stops flickering for a comment it no longer shows.
     */
    fun cancelHighlight(view: View, position: Int) {
        val animatorSet = view.getTag(R.id.tag_comment_highlight_animator)
        val postionTag = view.getTag(R.id.tag_comment_highlight_position)

        if (animatorSet is AnimatorSet && postionTag is Int) {
            if (postionTag != position) {
                animatorSet.cancel()
            }
        }
    }
}
