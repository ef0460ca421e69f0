package com.naver.vapp.ui.channeltab.channelhome.items

import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.extension.formatTimeStamp
import com.naver.vapp.base.extension.getZonedDateTime
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ViewChannelhomeScheduleBinding
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.model.schedule.ScheduleType
import com.naver.vapp.shared.extension.setVisibleAll
import org.threeten.bp.DayOfWeek
import org.threeten.bp.ZoneId

class ChannelHomeScheduleItem(
    private val schedule: Schedule,
    private val goToScheduleEnd: SingleLiveEvent<String>
) : SimpleBindableItem<ViewChannelhomeScheduleBinding>(
    layoutId = R.layout.view_channelhome_schedule,
    bindingVariablesMap = mapOf(BR.schedule to schedule)
) {

    companion object {
        /**
         * With timeUsing set, the date is followed by the time of day; otherwise only the date is
         * shown.
         */
        private const val DATE_TIME_FORMAT = "MM.dd. (E) a h:mm"
        private const val DATE_FORMAT = "MM.dd. (E)"
    }

    /**
     * The else branch returns -1, which is not a valid string resource, so getString would fail if
     * it were ever reached.
     */
    private fun getDayOfWeekRes(dayOfWeek: DayOfWeek) = when (dayOfWeek) {
        DayOfWeek.SUNDAY -> {
            R.string.sunday
        }
        DayOfWeek.MONDAY -> {
            R.string.monday
        }
        DayOfWeek.TUESDAY -> {
            R.string.tuesday
        }
        DayOfWeek.WEDNESDAY -> {
            R.string.wednesday
        }
        DayOfWeek.THURSDAY -> {
            R.string.thursday
        }
        DayOfWeek.FRIDAY -> {
            R.string.friday
        }
        DayOfWeek.SATURDAY -> {
            R.string.saturday
        }
        else -> {
            -1
        }
    }

    private fun logClick() {
        BALog()
            .setSceneId("channel_home")
            .setAction(BAAction.CLICK)
            .setClassifier("list_schedule_card")
            .putExtra("schedule_type", schedule.type.type)
            .putExtra("article_no", schedule.scheduleId)
            .putExtra("channel_code", schedule.channel?.channelCode)
            .saveAndSend()
    }

    private fun updateCommentVisibility(viewBinding: ViewChannelhomeScheduleBinding) {
        // Video schedules always show reactions; others only when comments can be written
        val shouldShow = schedule.videoSeq.isNullOrBlank().not() || (schedule.videoSeq.isNullOrBlank() && schedule.commentWritable)
        setVisibleAll(shouldShow,
            viewBinding.commentTv,
            viewBinding.likeTv,
            viewBinding.celebReact)
    }

    private fun bindThumbnail(viewBinding: ViewChannelhomeScheduleBinding) {
        // The thumbnail comes from the official video first, then the author's profile image for a
        // birthday, then the first photo. A missing value becomes "", which hides the view.
        val thumbnailUrl = if (schedule.officialVideo != null) {
            schedule.officialVideo?.thumb ?: ""
        } else if (schedule.type == ScheduleType.CELEB_BIRTHDAY) {
            schedule.author?.profileImageUrl
        } else {
            schedule.photos?.firstOrNull()?.url ?: ""
        } ?: ""
        setVisibleAll(thumbnailUrl.isNotBlank(), viewBinding.thumbnailIv)
        viewBinding.thumbnailIv.setImage(thumbnailUrl)
    }

    private fun bindDateTime(viewBinding: ViewChannelhomeScheduleBinding) {
        // A startAt of zero or less leaves the date views untouched, so they keep whatever text
        // the layout or an earlier bind gave them.
        if (schedule.startAt <= 0) {
            return
        }
        // A blank or missing timezoneId means the device zone is used; ZoneId.of throws on an id
        // it does not recognize.
        val timezoneId = if (schedule.timezoneId.isNullOrBlank()) {
            ZoneId.systemDefault()
        } else {
            ZoneId.of(schedule.timezoneId)
        }
        val zonedDateTime = schedule.startAt.getZonedDateTime(timezoneId)
        viewBinding.dayOfWeekTv.text =
            getContext(viewBinding).getString(getDayOfWeekRes(zonedDateTime.dayOfWeek))
        viewBinding.dayTv.text = zonedDateTime.dayOfMonth.toString()
        viewBinding.timeTv.text = schedule.startAt.formatTimeStamp(
            timezoneId, if (schedule.timeUsing) {
                DATE_TIME_FORMAT
            } else {
                DATE_FORMAT
            }
        )
    }

    private fun bindTitle(viewBinding: ViewChannelhomeScheduleBinding) {
        viewBinding.titleTv.text = if (schedule.type == ScheduleType.CELEB_BIRTHDAY) {
            // Birthday cards build their title from the author's name instead of using
            // schedule.title.
            getContext(viewBinding).getString(R.string.schedule_birthday_title, schedule.author?.officialName)
        } else {
            schedule.title
        }
    }

    override fun bind(viewBinding: ViewChannelhomeScheduleBinding, position: Int) {
        super.bind(viewBinding, position)
        bindTitle(viewBinding)
        bindDateTime(viewBinding)
        bindThumbnail(viewBinding)
        // The click is logged before the navigation event is set.
        viewBinding.rootLayout.setOnClickListener {
            logClick()
            goToScheduleEnd.value = schedule.scheduleId
        }
        updateCommentVisibility(viewBinding)
    }
}
