/*
 * Builds a horizontal row of circular profile images, one for each reaction in the given list that
 * has a member, and rebuilds the whole row on every call. Each image is a fixed square of
 * IMAGE_SIZE_DP turned into pixels, with a start margin before every image but the first, and
 * Glide loads and circle-crops the member's profile image into it. Both companion functions are
 * static entry points that call the instance method.
 */
package com.naver.vapp.base.widget.celebreact

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.naver.vapp.model.vfan.post.StarReaction
import com.naver.vapp.shared.util.DimenCalculator

/**
 * A row of the profile images of the celebs (stars) who reacted to a post, one circular image
 * per reaction that has a member, in list order.
 */
class CelebListImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    fun setStarReactions(starReactions: List<StarReaction>?) {
        // Clearing first keeps repeated binds from stacking images; a null list leaves the row
        // empty.
        removeAllViews()
        val size = DimenCalculator.dpToPx(IMAGE_SIZE_DP)
        // Reactions without a member are dropped before indexing, so the first image shown never
        // gets a margin, even when earlier reactions were skipped.
        starReactions.orEmpty().mapNotNull { it.member }.forEachIndexed { index, member ->
            val imageView = ImageView(context)
            val params = LayoutParams(size, size)
            if (index > 0) {
                params.marginStart = DimenCalculator.dpToPx(IMAGE_SPACING_DP)
            }
            addView(imageView, params)
            Glide.with(imageView).load(member.profileImageUrl).circleCrop().into(imageView)
        }
    }

    companion object {
        private const val IMAGE_SIZE_DP = 20f
        private const val IMAGE_SPACING_DP = 2f

        @JvmStatic
        fun setStarReactions(view: CelebListImageView, starReactions: List<StarReaction>?) {
            view.setStarReactions(starReactions)
        }

        @JvmStatic
        fun bindStarReactions(view: CelebListImageView, starReactions: List<StarReaction>?) {
            view.setStarReactions(starReactions)
        }
    }
}
