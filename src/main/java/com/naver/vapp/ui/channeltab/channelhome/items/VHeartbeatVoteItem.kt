package com.naver.vapp.ui.channeltab.channelhome.items

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.databinding.ItemHeartbeatVoteBinding
import com.naver.vapp.model.channelhome.VHeartbeatVote
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.util.TimeUtils
import java.util.Date

class VHeartbeatVoteItem(
    private val model: VHeartbeatVote,
    goToVote: (String) -> Unit,
    private val showInfoLayout: (Float) -> Unit,
    @ColorInt
    override var backgroundColor: Int
) : SimpleBindableItem<ItemHeartbeatVoteBinding>(
    layoutId = R.layout.item_heartbeat_vote,
    bindingVariablesMap = mapOf(BR.model to model),
    onClick = {
        goToVote(model.landingUrl)
    }
), ChannelHomeColorItem {

    override fun bind(b: ItemHeartbeatVoteBinding, position: Int) {
        super.bind(b, position)
        bindDateViews(b)
        b.setBackgroundColor(backgroundColor)
        // Only the "vi_VN" title is read; when that key is absent the text is null.
        b.titleText.text = model.voteTitles["vi_VN"]
        b.infoButton.setOnClickListener {
            // Passes the info button's bottom edge in the parent, plus 8 dp gap, e.g. row at
            // y=300, bottom 40, gap 24 px gives 364.
            showInfoLayout(b.root.y + b.infoButton.bottom + dpToPxInt(8))
        }
    }

    private fun Context.formatDate(time: Date) =
        TimeUtils.formatDateTime(this, time)

    private fun parseDate(time: String) = TimeUtils.parseGmt9DateTime(time)

    @SuppressLint("SetTextI18n")
    private fun bindDateViews(viewBinding: ItemHeartbeatVoteBinding) {
        val context = viewBinding.bindingContext
        // Times are parsed as GMT+9 and compared against device epoch millis.
        val start = parseDate(model.startYmdt)
        val end = parseDate(model.endYmdt)
        viewBinding.startDateText.text = "${context.formatDate(start)} ~ "
        viewBinding.endDateText.text = context.formatDate(end)

        val now = System.currentTimeMillis()
        val startTime = start.time
        val endTime = end.time

        // Before start the notice replaces the button; from start onward the button shows.
        viewBinding.beforeVoteText.visibility = if (now < startTime) View.VISIBLE else View.GONE
        viewBinding.voteButton.visibility = if (now < startTime) View.GONE else View.VISIBLE
        viewBinding.voteButton.text = viewBinding.bindingContext.getString(
            if (startTime <= now && endTime > now) {
                R.string.vote_in_progress
            } else if (now < startTime) {
                // Never shown: the button is hidden whenever this branch applies.
                R.string.vote_not_started
            } else {
                R.string.vote_ended
            }
        )
    }
}
