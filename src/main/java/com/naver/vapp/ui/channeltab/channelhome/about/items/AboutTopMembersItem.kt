package com.naver.vapp.ui.channeltab.channelhome.about.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.contextOf
import com.naver.vapp.databinding.ItemChannelAboutTopMembersBinding
import com.naver.vapp.model.channelhome.TopActiveMember
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel

/**
 * One ranked member row. The first row also shows the top rounded cap.
 */
class AboutTopMembersItem(
    private val viewModel: ChannelAboutViewModel,
    private val member: TopActiveMember,
    private val isFirstItem: Boolean = false
) : SimpleBindableItem<ItemChannelAboutTopMembersBinding>(R.layout.p6) {

    private fun getRankingDiffDrawable(context: Context, rankingDiff: Long): Drawable? {
        val drawableId = when {
            rankingDiff > 0 -> {
                R.drawable.Kq
            }
            // Negative diffs get their own drawable, while zero uses a neutral one.
            rankingDiff < 0 -> {
                R.drawable.pj
            }
            else -> {
                R.drawable.Lo
            }
        }

        return AppCompatResources.getDrawable(context, drawableId)
    }

    /**
     * Only a positive diff gets the distinct color. Zero and negative values share the other one.
     */
    private fun getRankingDiffColor(context: Context, rankingDiff: Long): Int {
        val diffColor = if (rankingDiff > 0) {
            R.color.jd
        } else {
            R.color.xb
        }

        return ContextCompat.getColor(context, diffColor)
    }

    private fun bindRankingDiff(viewBinding: ItemChannelAboutTopMembersBinding) {
        // A blank diff counts as unchanged, 0. A non-numeric, non-blank string makes toLong throw.
        val rankingDiff = if (member.rankingDiff.isBlank()) 0L else member.rankingDiff.toLong()

        // The sign is shown only by the drawable, so the text shows the magnitude. For example -3
        // shows "3" with the down icon.
        viewBinding.rankingDiffText.text = Math.abs(rankingDiff).toString()
        viewBinding.rankingDiffView.background = getRankingDiffDrawable(viewBinding.contextOf(), rankingDiff)
        viewBinding.rankingDiffText.setTextColor(getRankingDiffColor(viewBinding.contextOf(), rankingDiff))
        // The number is hidden when the diff is zero, but the icon stays.
        viewBinding.rankingDiffText.visibility = if (rankingDiff == 0L) View.GONE else View.VISIBLE
    }

    override fun bind(viewBinding: ItemChannelAboutTopMembersBinding, position: Int) {
        viewBinding.member = member
        viewBinding.topRoundView.visibility = if (isFirstItem) View.VISIBLE else View.GONE

        bindRankingDiff(viewBinding)

        super.bind(viewBinding, position)
    }
}
