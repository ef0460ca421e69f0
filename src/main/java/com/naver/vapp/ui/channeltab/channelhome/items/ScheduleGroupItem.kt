package com.naver.vapp.ui.channeltab.channelhome.items

import androidx.annotation.ColorInt
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.schedule.Schedule
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

internal class ScheduleGroupItem(
    private val scheduleList: List<Schedule>,
    private val goToScheduleEnd: SingleLiveEvent<String>,
    @ColorInt backgroundColor: Int,
    showBackground: Boolean,
    onClickSeeAll: () -> Unit,
    _tag: String,
    titleText: String,
    seeAllText: String,
) : ChannelHomeHorizontalGroupItem(
    titleText,
    backgroundColor,
    showBackground,
    seeAllText,
    onClickSeeAll,
    _tag,
) {
    /**
     * Nothing to page in; the whole list arrives through the constructor.
     */
    override fun onLoadMore() {}
    /**
     * Adds one item per schedule in list order; an empty list leaves the adapter unchanged.
     */
    override fun bindAdapter(adapter: GroupAdapter<GroupieViewHolder>) {
        scheduleList.forEach {
            adapter.add(ChannelHomeScheduleItem(it, goToScheduleEnd))
        }
    }
}
