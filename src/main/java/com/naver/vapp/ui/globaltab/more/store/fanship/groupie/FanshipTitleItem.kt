package com.naver.vapp.ui.globaltab.more.store.fanship.groupie

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.databinding.ViewFanshipDetailTitleBinding
import com.naver.vapp.databinding.ViewNumberedTextBinding
import com.naver.vapp.model.store.fanship.ChannelBundle
import com.naver.vapp.model.store.fanship.FanshipDescription
import com.naver.vapp.shared.extension.bindingInflate
import com.naver.vapp.shared.extension.removeWordWrap
import com.naver.vapp.shared.extension.setReadMore
import com.naver.vapp.shared.util.TimeUtils
import java.util.Date

class FanshipTitleItem(
    private val channelBundle: ChannelBundle,
    private val introExpanded: Boolean,
    private val onClickReadMore: () -> Unit,
) : BindableGroupItem<ViewFanshipDetailTitleBinding>() {
    /**
     * Fold states live on the item rather than on the view, so they last across rebinds; the
     * layouts report changes through onFold.
     */
    private var benefitsFolded = true
    private var specialsFolded = true
    /**
     * Starts from the value passed in and turns true once "read more" is tapped, so later binds of
     * this item show the full text without the two-line limit.
     */
    private var descExpanded: Boolean = introExpanded

    override fun getLayout(): Int = R.layout.view_fanship_detail_title

    override fun initializeViewBinding(view: View): ViewFanshipDetailTitleBinding {
        return ViewFanshipDetailTitleBinding.bind(view)
    }

    override fun onViewCreated(binding: ViewFanshipDetailTitleBinding) {
    }

    override fun bindView(viewBinding: ViewFanshipDetailTitleBinding, position: Int) {
        viewBinding.setChannelBundle(channelBundle)

        bindBadge(viewBinding)

        bindPeriods(viewBinding)

        bindDescriptions(viewBinding)
    }

    private fun bindBadge(viewBinding: ViewFanshipDetailTitleBinding) {
        val isVisible = channelBundle.officialFanClub
        viewBinding.tvFanshipBadge.isVisible = isVisible
        viewBinding.spaceBadgeBottom.isVisible = isVisible

        // A null, empty or blank fandom name falls back to "Fanclub".
        viewBinding.tvFanshipBadge.text = channelBundle.channel?.fandomName
            ?.takeIf { it.isNotBlank() }
            ?: "Fanclub"
    }

    private fun bindPeriods(viewBinding: ViewFanshipDetailTitleBinding) {
        // Periods are written only for OFFICIAL bundles; other types leave these views untouched.
        if (channelBundle.type == ChannelBundle.ChannelBundleType.OFFICIAL) {
            val timeZone = TimeUtils.getTimeZoneLabel()
            val today = Date()

            with(channelBundle) {
                // Start lines end with " ~ " and end lines carry the time zone label, so the two
                // views read as one range when shown side by side.
                viewBinding.tvJoinPeriodStart.text = "${TimeUtils.formatDotDateTimeMinute(recruitingStartAt)} ~ "
                viewBinding.tvJoinPeriodEnd.text = "${TimeUtils.formatDotDateTimeMinute(recruitingEndAt)} $timeZone"

                val startAt = startAt
                val endAt = endAt

                // Activity and bonus periods need both bounds; if either is missing, neither
                // period text is written.
                if (startAt != null && endAt != null) {
                    viewBinding.tvActPeriodStart.text = "${TimeUtils.formatDotDateTimeMinute(startAt)} ~ "
                    viewBinding.tvActPeriodEnd.text = "${TimeUtils.formatDotDateTimeMinute(endAt)} $timeZone"

                    val bonusStartAt = bonusStartAt
                    val bonusEndAt = bonusEndAt
                    // The bonus line is set only when bonus time is on and both bounds exist;
                    // otherwise tvBonusPeriod keeps whatever text it had before.
                    if (useBonusTime == true && bonusStartAt != null && bonusEndAt != null) {
                        val bonusStartText = "${TimeUtils.formatDotDateTimeMinute(bonusStartAt)} ~ "
                        val bonusEndText = "${TimeUtils.formatDotDateTimeMinute(bonusEndAt)} $timeZone"
                        viewBinding.tvBonusPeriod.text = "$BONUS_PREFIX$bonusStartText$bonusEndText"
                    }
                }

                // Highlights the join period only when now lies strictly between the recruiting
                // start and end; at either exact bound, or when a bound is null, the default color
                // stays.
                if (today.before(dateRecruitingEndAt) && today.after(dateRecruitingStartAt)) {
                    viewBinding.tvJoinPeriodStart.setTextColor(ContextCompat.getColor(viewBinding.getContext(), R.color.join_period_highlight))
                    viewBinding.tvJoinPeriodEnd.setTextColor(ContextCompat.getColor(viewBinding.getContext(), R.color.join_period_highlight))
                }
            }
        }
    }

    private fun bindDescriptions(viewBinding: ViewFanshipDetailTitleBinding) {
        if (channelBundle.introduction.isNullOrBlank()) {
            viewBinding.tvFanshipDescription.isVisible = false
        } else {
            viewBinding.tvFanshipDescription.isVisible = true
            if (descExpanded) {
                viewBinding.tvFanshipDescription.text = channelBundle.introduction!!.removeWordWrap()
            } else {
                viewBinding.tvFanshipDescription.setReadMore(
                    text = channelBundle.introduction!!.removeWordWrap(),
                    maxLine = 2,
                    moreText = viewBinding.getContext().getString(R.string.vfan_feed_body_more),
                    moreColor = R.color.read_more_text,
                ) {
                    // Set before the callback runs, so a rebind triggered by the callback already
                    // sees the expanded state.
                    descExpanded = true
                    onClickReadMore.invoke()
                }
            }
        }

        // Rows are inflated only while both lists are empty, so a rebind of a recycled view whose
        // lists are already filled skips the rebuild and only restores fold states. Rebuilding
        // each time would stack duplicate rows.
        if (viewBinding.layoutDescBenefits.getTextCount() <= 0 && viewBinding.layoutDescSpecials.getTextCount() <= 0) {
            viewBinding.layoutDescBenefits.clearDescViews()
            viewBinding.layoutDescSpecials.clearDescViews()
            val benefits = mutableListOf<FanshipDescription.Text>()
            val specials = mutableListOf<FanshipDescription.Text>()
            // Texts from every description of a type are merged in order, so numbering runs across
            // descriptions. For example, two MEMBER_BENEFIT entries with 2 and 3 texts give rows 1
            // to 5.
            channelBundle.descriptions?.forEach { description ->
                if (description.type == FanshipDescription.DescriptionType.MEMBER_BENEFIT) {
                    description.texts?.run { benefits.addAll(this) }
                }

                if (description.type == FanshipDescription.DescriptionType.SPECIAL_EVENT) {
                    description.texts?.run { specials.addAll(this) }
                }
            }

            if (benefits.isNullOrEmpty()) {
                viewBinding.layoutDescBenefits.isVisible = false
            } else {
                viewBinding.layoutDescBenefits.isVisible = true
                benefits.forEachIndexed { index, it ->
                    val binding: ViewNumberedTextBinding = (viewBinding.root as ViewGroup).bindingInflate(R.layout.view_numbered_text)
                    // Numbering is 1-based: the first text shows "1".
                    binding.tvNumber.text = (index + 1).toString()
                    binding.tvDesc.text = it.value
                    // A null bold flag counts as not bold. NORMAL is set explicitly so each row
                    // gets a definite style.
                    if (it.bold == true) {
                        binding.tvNumber.setTypeface(binding.tvNumber.typeface, Typeface.BOLD)
                        binding.tvDesc.setTypeface(binding.tvDesc.typeface, Typeface.BOLD)
                    } else {
                        binding.tvNumber.setTypeface(binding.tvNumber.typeface, Typeface.NORMAL)
                        binding.tvDesc.setTypeface(binding.tvDesc.typeface, Typeface.NORMAL)
                    }
                    viewBinding.layoutDescBenefits.addDescView(binding.root)
                    // Reassigned on each row with the same lambda; only the last assignment
                    // matters.
                    viewBinding.layoutDescBenefits.onFold = { benefitsFolded = it }
                }
            }

            if (specials.isNullOrEmpty()) {
                viewBinding.layoutDescSpecials.isVisible = false
            } else {
                viewBinding.layoutDescSpecials.isVisible = true
                specials.forEachIndexed { index, it ->
                    val binding: ViewNumberedTextBinding = (viewBinding.root as ViewGroup).bindingInflate(R.layout.view_numbered_text)
                    binding.tvNumber.text = (index + 1).toString()
                    binding.tvDesc.text = it.value
                    if (it.bold == true) {
                        binding.tvNumber.setTypeface(binding.tvNumber.typeface, Typeface.BOLD)
                        binding.tvDesc.setTypeface(binding.tvDesc.typeface, Typeface.BOLD)
                    } else {
                        binding.tvNumber.setTypeface(binding.tvNumber.typeface, Typeface.NORMAL)
                        binding.tvDesc.setTypeface(binding.tvDesc.typeface, Typeface.NORMAL)
                    }
                    viewBinding.layoutDescSpecials.addDescView(binding.root)
                    viewBinding.layoutDescSpecials.onFold = { specialsFolded = it }
                }
            }
        } else {
            // Views already filled: restore the remembered fold states
            viewBinding.layoutDescBenefits.setFoldStatus(benefitsFolded)
            viewBinding.layoutDescSpecials.setFoldStatus(specialsFolded)
        }
    }

    companion object {
        /**
         * The trailing space separates the prefix from the start date.
         */
        private const val BONUS_PREFIX = "[BONUS] "
    }
}
