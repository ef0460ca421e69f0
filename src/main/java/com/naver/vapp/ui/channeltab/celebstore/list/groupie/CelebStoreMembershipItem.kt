package com.naver.vapp.ui.channeltab.celebstore.list.groupie

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.AppTimeUtils
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.databinding.CelebStoreFanshipItemBinding
import com.naver.vapp.model.store.common.CelebStoreChannelBundle
import com.naver.vapp.model.store.fanship.ChannelBundle
import com.naver.vapp.shared.extension.removeWordWrap
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.ui.channeltab.celebstore.fanship.CelebStoreFanshipAdapter
import com.naver.vapp.ui.globaltab.more.store.StoreUtils
import java.util.Calendar

/**
 * Shows one channel bundle as a single card, or two or more as a horizontal list.
 */
class CelebStoreMembershipItem(
    private val channelBundles: List<CelebStoreChannelBundle>,
    private val needTopRadius: Boolean,
    private val isOnlyMembership: Boolean,
    private val onClickItem: (channelBundle: CelebStoreChannelBundle) -> Unit,
    private val onScroll: (isScrolling: Boolean) -> Unit
) : BindableGroupItem<CelebStoreFanshipItemBinding>() {

    override fun getLayout(): Int = R.layout.e0

    /**
     * Lazy and held by the item, so rebinds reuse one adapter instead of building a new one each
     * time.
     */
    private val fanshipAdapter: CelebStoreFanshipAdapter by lazy { CelebStoreFanshipAdapter() }

    private fun bindFanshipSolo(
        binding: CelebStoreFanshipItemBinding,
        channelBundle: CelebStoreChannelBundle
    ) {
        binding.fanshipSolo.item = channelBundle

        binding.fanshipSolo.fanshipDescriptionText.text =
            channelBundle.introduction?.removeWordWrap()

        binding.fanshipSolo.newBadgeImage.isVisible = false
        when (channelBundle.type) {
            ChannelBundle.ChannelBundleType.OFFICIAL -> {
                val fanshipStartDate =
                    java.util.Date(channelBundle.recruitingStartAt)
                val fanshipEndDate =
                    java.util.Date(channelBundle.recruitingEndAt)
                val currentDate = java.util.Date()

                // Before recruiting starts, a D-day text is shown. After it ends, a fixed string
                // is shown. Otherwise the start~end range is shown. Both start and end are epoch
                // millis.
                if (currentDate.before(fanshipStartDate)) {
                    // 시작 전
                    val calendarStartAt = Calendar.getInstance().apply {
                        time = fanshipStartDate
                    }

                    // Calendar.MONTH is zero-based and is passed through unchanged.
                    val formatDay = AppTimeUtils.formatDdayWithContext(
                        binding.root.context,
                        calendarStartAt.get(Calendar.YEAR),
                        calendarStartAt.get(Calendar.MONTH),
                        calendarStartAt.get(Calendar.DAY_OF_MONTH)
                    )
                    binding.fanshipSolo.fanshipPeriodText.text = formatDay
                } else {
                    if (currentDate.after(fanshipEndDate)) {
                        // 종료 후
                        binding.fanshipSolo.fanshipPeriodText.setText(R.string.Pg)
                    } else {
                        binding.fanshipSolo.fanshipPeriodText.text =
                            "${TimeUtils.formatDotDateLocale(binding.bindingContext, fanshipStartDate)} ~ ${
                                TimeUtils.formatDateWithTimeZone(
                                    binding.bindingContext,
                                    fanshipEndDate
                                )
                            }"
                    }
                }

                // The "new" badge is reset to hidden above, so non-OFFICIAL bundles never keep a
                // stale badge from an earlier bind.
                binding.fanshipSolo.newBadgeImage.isVisible =
                    StoreUtils.isWithinSevenDays(channelBundle.recruitingStartAt)
            }
            else -> binding.fanshipSolo.fanshipPeriodText.setText(R.string.UA)
        }

        // 팬십 정보 박스 배경 컬러 지정해야함
        val channelCoverColor = channelBundle.coverImgColor
        // A blank or null colour leaves the layout's default background. Color.parseColor throws
        // on a malformed string.
        if (!channelCoverColor.isNullOrBlank()) {
            binding.fanshipSolo.fanshipInfoLayout.setBackgroundColor(Color.parseColor(channelCoverColor))
        }
    }

    private fun bindFanshipList(
        binding: CelebStoreFanshipItemBinding,
        channelBundles: List<CelebStoreChannelBundle>,
        onClickItem: (channelBundle: CelebStoreChannelBundle) -> Unit
    ) {
        val recyclerView = binding.fanshipList.list
        // A fresh layout manager is set on every bind, replacing any earlier one.
        val layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        fanshipAdapter.apply {
            this.onClickItem = onClickItem
        }
        recyclerView.adapter = fanshipAdapter
        fanshipAdapter.submitList(channelBundles)
    }

    private fun bindTitleAndSpacers(
        binding: CelebStoreFanshipItemBinding,
        needTopRadius: Boolean
    ) {

        binding.fanshipItemTitle.isVisible = true

        // Exactly one of the two spacers is visible, chosen by needTopRadius.
        binding.celebFanshipEmptySpace1.isVisible = needTopRadius
        binding.celebFanshipEmptySpace2.isVisible = !needTopRadius
    }

    override fun bindView(viewBinding: CelebStoreFanshipItemBinding, position: Int) {
        bindTitleAndSpacers(viewBinding, needTopRadius)

        when (channelBundles.size) {
            // A size of 0 shares this branch, but first() throws on an empty list, so callers must
            // pass at least one bundle.
            0, 1 -> {
                val firstChannelBundle = channelBundles.first()

                viewBinding.fanshipSolo.fanshipBadgeText.isVisible = firstChannelBundle.officialFanClub
                viewBinding.fanshipSolo.fanshipBadgeText.text =
                    firstChannelBundle.channel?.fandomName.let {
                        if (it.isNullOrBlank()) "Fanclub"
                        else firstChannelBundle.channel?.fandomName
                    }

                viewBinding.fanshipList.root.isVisible = false
                viewBinding.fanshipSolo.root.isVisible = true

                bindFanshipSolo(viewBinding, firstChannelBundle)

                viewBinding.fanshipSolo.root.setOnClickListener {
                    onClickItem(firstChannelBundle)
                }
            }
            else -> {
                viewBinding.fanshipList.root.isVisible = true
                viewBinding.fanshipSolo.root.isVisible = false

                // Scroll Listener 등록
                viewBinding.fanshipList.list.clearOnScrollListeners()
                viewBinding.fanshipList.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        when (newState) {
                            // Only active dragging reports true. Settling and idle both report
                            // false.
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                onScroll(true)
                            }
                            else -> {
                                onScroll(false)
                            }
                        }

                        super.onScrollStateChanged(recyclerView, newState)
                    }
                })

                bindFanshipList(viewBinding, channelBundles, onClickItem)
            }
        }

        // The bottom section is hidden when membership is the only content.
        viewBinding.membershipBottom.isVisible = !isOnlyMembership
    }

    override fun initializeViewBinding(view: View): CelebStoreFanshipItemBinding {
        return CelebStoreFanshipItemBinding.bind(view)
    }

    override fun onViewCreated(binding: CelebStoreFanshipItemBinding) {

    }
}
