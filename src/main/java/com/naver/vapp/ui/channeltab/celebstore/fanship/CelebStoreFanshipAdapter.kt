package com.naver.vapp.ui.channeltab.celebstore.fanship

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.naver.vapp.R
import com.naver.vapp.base.AppTimeUtils
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.databinding.ViewCelebStoreItemFanshipBinding
import com.naver.vapp.model.store.common.CelebStoreChannelBundle
import com.naver.vapp.model.store.fanship.ChannelBundle
import com.naver.vapp.shared.extension.bindingInflate
import com.naver.vapp.shared.extension.removeWordWrap
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.ui.globaltab.more.store.StoreUtils

import java.util.Calendar
import java.util.Date

/**
 * Rows are matched by name, so two bundles with the same name count as one item when the list
 * changes.
 */
class CelebStoreFanshipAdapter : ListAdapter<CelebStoreChannelBundle, CelebStoreFanshipAdapter.CelebStoreFanshipHolder>(
        object : DiffUtil.ItemCallback<CelebStoreChannelBundle>() {
            override fun areItemsTheSame(oldItem: CelebStoreChannelBundle, newItem: CelebStoreChannelBundle): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: CelebStoreChannelBundle, newItem: CelebStoreChannelBundle): Boolean {
                return oldItem == newItem
            }
        }
) {
    // Must be set before any row is clicked, or the click throws because the property is
    // uninitialized.
    lateinit var onClickItem: (item: CelebStoreChannelBundle) -> Unit

    override fun onBindViewHolder(holder: CelebStoreFanshipHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CelebStoreFanshipHolder {
        val binding = parent.bindingInflate<ViewCelebStoreItemFanshipBinding>(R.layout.ke)
        return CelebStoreFanshipHolder(binding)
    }

    inner class CelebStoreFanshipHolder(
            private val binding: ViewCelebStoreItemFanshipBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CelebStoreChannelBundle) {
            binding.channelBundle = item
            binding.fanshipDescription.text = item.introduction?.removeWordWrap()

            // Reset on every bind because holders are reused; only OFFICIAL bundles can show it
            // again.
            binding.newIcon.visibility = View.GONE
            when (item.type) {
                ChannelBundle.ChannelBundleType.OFFICIAL -> {
                    val startDate = Date(item.recruitingStartAt)
                    val endDate = Date(item.recruitingEndAt)
                    val currentDate = Date()
                    // Shows a D-day before recruiting starts, a fixed string after it ends, and
                    // the start–end range in between.
                    if (currentDate.before(startDate)) {
                        val calendar = Calendar.getInstance()
                        calendar.time = startDate
                        binding.fanshipPeriod.text = AppTimeUtils.formatDdayWithContext(
                                itemView.context,
                                calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                                calendar[Calendar.DAY_OF_MONTH])
                    } else if (currentDate.after(endDate)) {
                        binding.fanshipPeriod.setText(R.string.Pg)
                    } else {
                        binding.fanshipPeriod.text = (TimeUtils.formatDotDateLocale(bindingContext(binding), startDate)
                                + " ~ " + TimeUtils.formatDateWithTimeZone(bindingContext(binding), endDate))
                    }

                    binding.newIcon.visibility = if (StoreUtils.isWithinSevenDays(item.recruitingStartAt))
                        View.VISIBLE else View.GONE
                }
                else -> {
                    binding.fanshipPeriod.setText(R.string.UA)
                }
            }

            item.coverImgColor?.let { colorString ->
                if (colorString.isNotBlank()) {
                    // Only a non-blank color string is parsed; Color.parseColor throws on a string
                    // it cannot read.
                    binding.fanshipInfoLayout.setBackgroundColor(Color.parseColor(colorString))
                }
            }
            binding.fanshipBadge.visibility = item.officialFanClub.let { if (it) View.VISIBLE else View.GONE}
            // Falls back to "Fanclub" when the channel is null or its fandom name is blank.
            val fandomName = if (item.channel?.fandomName.isNullOrBlank()) "Fanclub" else item.channel?.fandomName
            binding.fanshipBadge.text = fandomName
            itemView.setOnClickListener {
                onClickItem(item)
            }
        }
    }
}
