package com.naver.vapp.ui.channeltab.my.chemi.items

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.context
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.ChemiBeatView
import com.naver.vapp.databinding.ViewChemiProfilesBinding
import com.naver.vapp.ui.channeltab.my.chemi.ChemiData
import com.naver.vapp.ui.channeltab.my.chemi.ChemiLevel
import com.naver.vapp.ui.channeltab.my.chemi.ChemiStatus
import java.text.NumberFormat

class ChemiProfileItem(
    private val data: ChemiData,
    private val goToWebView: SingleLiveEvent<String>
) : SimpleBindableItem<ViewChemiProfilesBinding>(R.layout.view_chemi_profiles) {

    private var detailLevel: Float = 0f
    private var levelProgress: Float = 0f
    private var level: ChemiLevel? = null

    /**
     * The badge is shown only for Following and NotAvailable; any other status returns null, so no
     * badge animation runs.
     */
    private fun findBadgeView(badgeView: View): View? {
        val status = data.status

        return when (status) {
            ChemiStatus.Following,
            ChemiStatus.NotAvailable -> badgeView

            else -> null
        }
    }

    /**
     * Requires chemi to be non-null. levelProgress divides by the number of ChemiLevel
     * values, so with 8 values a detailLevel of 5.0 gives (5 - 1) / 8 = 0.5.
     */
    private fun updateLevel() {
        val total = ChemiLevel.values().size
        data.chemi!!.detailLevel.also { chemiLevel ->
            level = ChemiLevel.getChemiLevel(chemiLevel.toInt())
            detailLevel = chemiLevel
            levelProgress = (chemiLevel - 1) / total
        }
    }

    fun getStatusDescription(context: Context): String {
        val status = data.status

        return when (status) {
            ChemiStatus.Following -> {
                // Following assumes channel info and chemi data are both present; the double-bang
                // operators throw if either is null.
                val channel = data.channelInfo!!
                // Counts are formatted with the default locale's grouping, so 12345 may show as
                // "12,345".
                val participantCount = NumberFormat.getInstance().format(channel.memberCount)
                val ranking = NumberFormat.getInstance().format(data.chemi!!.ranking)
                val text = context.resources.getString(R.string.top20_ranking)

                String.format(text, channel.channelName, participantCount, ranking)
            }

            ChemiStatus.UnFollowing -> {
                context.getString(R.string.text_my_chemi_not_following)
            }

            ChemiStatus.NotAvailable -> {
                String.format(
                    context.getString(R.string.text_my_chemi_not_support),
                    data.channelInfo!!.channelName
                )
            }

            ChemiStatus.NoData -> {
                context.getString(R.string.text_my_chemi_no_data)
            }
            else -> ""
        }
    }

    private fun bindBeatView(
        context: Context,
        chemiBeatView: ChemiBeatView,
        detailLevel: Float,
        badgeView: View?
    ) {
        // A level of zero skips the gauge animation entirely.
        if (detailLevel != 0f) {
            val level = ChemiLevel.getChemiLevel(detailLevel.toInt())
            // The progress is the fractional part inside the current level, so 3.4 gives about
            // 0.4. Level 8 is pinned to a full gauge because 8 - 8 would draw an empty one.
            val progress = if (detailLevel == 8f) 1f else detailLevel - level.level
            chemiBeatView.animateGauge(level.getColor(context), progress)
        }

        if (badgeView != null) {
            // The badge appears 600 ms after binding, once the gauge has started animating. The
            // callback runs against this view even if it has been recycled by then.
            chemiBeatView.postDelayed({
                badgeView.visibility = View.VISIBLE
                badgeView.startAnimation(
                    AnimationUtils.loadAnimation(
                        chemiBeatView.context,
                        R.anim.anim_ba_tada
                    )
                )
            }, 600L)
        }
    }

    override fun bind(viewBinding: ViewChemiProfilesBinding, position: Int) {
        super.bind(viewBinding, position)
        viewBinding.viewModel = ChemiProfilesViewModel(viewBinding.context, data, goToWebView)

        // updateLevel must run before bindBeatView, which reads the detailLevel it sets.
        updateLevel()
        bindBeatView(
            context = viewBinding.context,
            chemiBeatView = viewBinding.profileChemi,
            detailLevel = detailLevel,
            badgeView = findBadgeView(viewBinding.chemiBadgeView)
        )
    }
}
