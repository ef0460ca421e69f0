package com.naver.vapp.ui.post.event

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemEventPostCommentBinding
import com.naver.vapp.model.vfan.post.event.EventApplicant
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.TimeUtils
import com.xwray.groupie.viewbinding.BindableItem

/**
 * One applicant entry shown as a comment row in the event post list.
 */
class FanshipEventCommentItem(
    private val eventApplicant: EventApplicant
    ) : BindableItem<ItemEventPostCommentBinding>() {
    override fun bind(viewBinding: ItemEventPostCommentBinding, position: Int) {
        viewBinding.setViewModel(this)
    }

    override fun initializeViewBinding(view: View): ItemEventPostCommentBinding = ItemEventPostCommentBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_event_post_comment

    fun getFormattedApplyTime() : String {
        val applyAt = eventApplicant.applyAt
        // The timezone is null when the applicant has no fanEvent, and that null is passed on to
        // the formatter.
        val timezone = eventApplicant.fanEvent?.timezone
        return TimeUtils.formatFullDateTimeZone(applyAt, timezone)
    }

    fun getTextColor(context: Context) : Int {
        val userSeq = eventApplicant.userSeq
        val myMemberUserSeq = LoginManager.getUserSeq()
        // The mine color is used only when the applicant's userSeq equals the logged-in user's
        // userSeq.
        return if (userSeq == myMemberUserSeq.toLong()) {
            ContextCompat.getColor(context, R.color.event_comment_mine)
        } else {
            ContextCompat.getColor(context, R.color.event_comment_default)
        }
    }

    fun getEventApplicant() = eventApplicant

    fun getNickname() = eventApplicant.nickname

    fun getProfileImage() = eventApplicant.profileImg
}
