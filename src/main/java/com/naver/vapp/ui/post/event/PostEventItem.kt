package com.naver.vapp.ui.post.event

import android.content.Context
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemPostEventBinding
import com.naver.vapp.model.vfan.post.Event
import com.naver.vapp.model.vfan.post.PostEventAnnounceStatus
import com.naver.vapp.shared.util.StringUtility
import com.naver.vapp.shared.util.TimeUtils
import com.xwray.groupie.viewbinding.BindableItem

class PostEventItem(
    private val event: Event
) : BindableItem<ItemPostEventBinding>() {

    /**
     * An eventAt of 0 or less means no event time, and isEventTimeSet reports false.
     */
    private val hasEventTime = event.eventAt > 0
    private val showWinnerCount = event.showWinnerCount

    override fun getLayout(): Int = R.layout.P7

    override fun bind(viewBinding: ItemPostEventBinding, position: Int) {
        viewBinding.eventItem = this
    }

    fun getAnnounceText(context: Context): String {
        // A time is shown only when the status is known and announceAt is positive. Otherwise the
        // fallback string is shown, so 0 never prints as a date.
        return if (event.announceStatus != PostEventAnnounceStatus.UNKNOWN && event.announceAt > 0L) {
            "${TimeUtils.formatDotDateTimeZone(event.announceAt, event.timezone)} (${event.timezone})"
        } else {
            context.getString(R.string.ti)
        }
    }

    fun getApplyPeriodText(): String {
        // The range renders as "start ~ end (zone)", with both ends formatted in the event's own
        // timezone.
        return "${TimeUtils.formatDotDateTimeZone(event.applyStartAt, event.timezone)} ~" +
                " ${TimeUtils.formatDotDateTimeZone(event.applyEndAt, event.timezone)} (${event.timezone})"
    }

    fun getEvent(): Event = event

    fun getEventTimeText(): String = "${TimeUtils.formatDotDateTimeZone(event.eventAt, event.timezone)} (${event.timezone})"

    /**
     * A null title becomes "", so bindings never receive null.
     */
    fun getTitleOrEmpty(): String {
        return event.title ?: ""
    }

    fun getWinnerCountText(context: Context): String {
        // The formatted count is followed directly by a localized suffix, with no space between.
        return "${StringUtility.formatLongNumber(event.winnerCount)}${context.getString(R.string.ri)}"
    }

    public override fun initializeViewBinding(view: View): ItemPostEventBinding {
        return ItemPostEventBinding.bind(view)
    }

    fun isEventTimeSet(): Boolean = hasEventTime

    fun isWinnerCountShown(): Boolean = showWinnerCount
}
