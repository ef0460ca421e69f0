package com.naver.vapp.ui.channeltab.schedule.detail.item

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.bindingadapter.Converter
import com.naver.vapp.databinding.ItemScheduleDetailFooterBinding
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel
import com.xwray.groupie.viewbinding.BindableItem

class ScheduleDetailFooterItem(
    model: Schedule,
    private val viewModel: ScheduleDetailViewModel
) : BindableItem<ItemScheduleDetailFooterBinding>() {
    val schedule: Schedule = model

    /**
     * Null or empty emotion id means the viewer has not reacted, so the "off" icon is shown.
     */
    private fun emotionIconRes(emotionId: String?): Int {
        return if (emotionId.isNullOrEmpty()) {
            R.drawable.ic_schedule_like_off
        } else {
            R.drawable.ic_schedule_like_on
        }
    }

    private fun updateCommentCount(
        binding: ItemScheduleDetailFooterBinding,
        commentCount: Long
    ) = binding.apply {
        Converter.bindShortenNumberLong(tvComment, commentCount)
        executePendingBindings()
    }

    /**
     * When the payload schedule is null, the count falls back to this item's schedule, but the
     * icon is then still computed from the null id and shows "off".
     */
    private fun updateEmotion(
        binding: ItemScheduleDetailFooterBinding,
        schedule: Schedule?
    ) = binding.apply {
        val emotionId = schedule?.viewerEmotionId

        // Only the count comes from the fallback; the emotion id above always comes from the
        // payload.
        Converter.bindShortenNumberLong(tvLike, (schedule ?: this@ScheduleDetailFooterItem.schedule).emotionCount)
        tvLike.setCompoundDrawablesWithIntrinsicBounds(emotionIconRes(emotionId), 0, 0, 0)

        executePendingBindings()
    }

    override fun bind(binding: ItemScheduleDetailFooterBinding, position: Int) {
        binding.schedule = this@ScheduleDetailFooterItem.schedule
        binding.viewModel = this@ScheduleDetailFooterItem.viewModel
        val emotionId = this@ScheduleDetailFooterItem.schedule.viewerEmotionId
        // The icon is set by hand after the binding fields, because the like state is drawn
        // through code here.
        binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(emotionIconRes(emotionId), 0, 0, 0)
        binding.executePendingBindings()
    }

    /**
     * Payloads let a like or comment change redraw just those views instead of rebinding the whole
     * row.
     */
    override fun bind(binding: ItemScheduleDetailFooterBinding, position: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            // Partial update: each payload is a Pair of UpdateType and its new value
            payloads.forEach { data ->
                if (data is Pair<*, *> &&
                    (data.first as? UpdateType) != null
                ) {
                    val (type, value) = data
                    when (type) {
                        // A LIKE value must be a Schedule and a COMMENT value a Long; any other
                        // type throws ClassCastException.
                        UpdateType.LIKE -> updateEmotion(binding, value as Schedule)
                        UpdateType.COMMENT -> updateCommentCount(binding, value as Long)
                        else -> {
                        }
                    }
                }
            }
        } else {
            // No payloads means a full rebind, as Groupie does for a fresh or recycled view.
            bind(binding, position)
        }
    }

    override fun initializeViewBinding(view: View): ItemScheduleDetailFooterBinding =
        ItemScheduleDetailFooterBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_schedule_detail_footer
}
