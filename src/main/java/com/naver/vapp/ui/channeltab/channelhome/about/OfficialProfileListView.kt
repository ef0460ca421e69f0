package com.naver.vapp.ui.channeltab.channelhome.about

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import com.naver.vapp.R
import com.naver.vapp.base.widget.ProfileImageView
import com.naver.vapp.model.profile.Member
import com.naver.vapp.shared.extension.dpToPxInt
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class OfficialProfileListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val MAX_VISIBLE_PROFILES = 12
        private val BORDER_SIZE = 2.dpToPxInt()

        @JvmStatic
        @BindingAdapter("officialProfiles")
        fun setOfficialProfiles(view: OfficialProfileListView, officialProfiles: List<Member>?) {
            // A null or empty list returns early without calling removeAllViews, so rows built
            // from an earlier binding stay visible.
            if (officialProfiles.isNullOrEmpty()) return
            view.setProfiles(officialProfiles)
        }
    }

    private val profileSize = 24.dpToPxInt()
    private val itemStep = 17.dpToPxInt()
    private val itemMargin = 2.dpToPxInt()

    private fun buildProfileRow(list: List<Member>): FrameLayout {
        return FrameLayout(context).let { frameLayout ->
            list
                .take(MAX_VISIBLE_PROFILES)
                .fold(0f) { stepCount, member ->
                    ProfileImageView(context).apply {
                        setImageUrl(member.profileImageUrl)
                    }.let { profileImageView ->
                        frameLayout.addView(
                            profileImageView,
                            profileSize - (2 * itemMargin),
                            profileSize - (2 * itemMargin) - BORDER_SIZE
                        )
                        (profileImageView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            marginStart = (itemMargin + stepCount).toInt()
                            topMargin = itemMargin
                        }
                        profileImageView.requestLayout()
                    }
                    // Added after its image, so it is drawn on top of that image and under the
                    // next profile.
                    View(context).apply {
                        background = AppCompatResources.getDrawable(context, R.drawable.o3)
                    }.let { divider ->
                        frameLayout.addView(
                            divider,
                            profileSize - BORDER_SIZE,
                            profileSize - BORDER_SIZE
                        )
                        (divider.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            // The divider sits at the raw step offset with no margin, 2dp left of
                            // its profile image, so it outlines that image.
                            marginStart = stepCount.toInt()
                        }
                        divider.requestLayout()
                    }
                    // Each profile is shifted by 17dp while being 24dp wide, so neighbours
                    // overlap; for example, the third item starts at 34dp.
                    stepCount + itemStep
                }
            // A generated id is required because the ConstraintSet connections below refer to rows
            // by id.
            frameLayout.apply { id = View.generateViewId() }
        }
    }

    fun setProfiles(list: List<Member>) {
        removeAllViews()
        val hasOverflow = list.size > MAX_VISIBLE_PROFILES
        // The first row holds at most 12 profiles; the rest go to a second row. That row also
        // passes through take(12) in buildProfileRow, so anything past 24 members is dropped.
        val firstRow = buildProfileRow(if (hasOverflow) list.subList(0, MAX_VISIBLE_PROFILES) else list).also {
            addView(it)
            ConstraintSet().apply {
                // The set is cloned from the current children so applying it keeps constraints
                // already placed on other views.
                clone(this@OfficialProfileListView)
                connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(it.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(it.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            }.applyTo(this@OfficialProfileListView)
        }
        if (!hasOverflow) return
        buildProfileRow(list.subList(MAX_VISIBLE_PROFILES, list.size)).also {
            addView(it)
            ConstraintSet().apply {
                clone(this@OfficialProfileListView)
                connect(it.id, ConstraintSet.TOP, firstRow.id, ConstraintSet.BOTTOM)
                connect(it.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(it.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            }.applyTo(this@OfficialProfileListView)
            (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = itemMargin
            }
            it.requestLayout()
        }
    }
}
