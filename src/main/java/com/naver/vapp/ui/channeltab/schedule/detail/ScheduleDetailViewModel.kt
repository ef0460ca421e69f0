package com.naver.vapp.ui.channeltab.schedule.detail

import android.view.View
import android.view.ViewGroup

import androidx.databinding.BindingAdapter
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations

import com.naver.vapp.R
import com.naver.vapp.base.extension.formatTimeStamp
import com.naver.vapp.base.extension.getDateFormat
import com.naver.vapp.base.extension.getTimeFormat
import com.naver.vapp.base.extension.getZonedDateTime
import com.naver.vapp.base.extension.observeNetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.schedule.AvailableAction
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.model.schedule.ScheduleType
import com.naver.vapp.model.schedule.UnitType
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.getLocalizedTitle
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.channeltab.channelhome.ChannelRepository
import com.naver.vapp.ui.channeltab.schedule.ScheduleParam
import com.naver.vapp.ui.channeltab.schedule.ScheduleRepository
import com.naver.vapp.ui.channeltab.schedule.detail.item.ScheduleDetailBirthdayItem
import com.naver.vapp.ui.channeltab.schedule.detail.item.ScheduleDetailDescItem
import com.naver.vapp.ui.channeltab.schedule.detail.item.ScheduleDetailFooterItem
import com.naver.vapp.ui.channeltab.schedule.detail.item.ScheduleDetailHeaderItem
import com.naver.vapp.ui.channeltab.schedule.detail.item.ScheduleDetailPhotoItem
import com.naver.vapp.ui.channeltab.schedule.detail.item.ScheduleDetailUpcomingItem
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.error.ScheduleActionException
import com.naver.vapp.ui.post.comment.VerticalSpaceItem
import com.xwray.groupie.Group

import io.reactivex.Single

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Backs the schedule detail screen. It loads one schedule by id, exposes the list items, option
 * rows and one-shot UI events derived from it, and handles like and unlike. Every value derived
 * from scheduleSource is recomputed when a new Schedule is posted.
 */
class ScheduleDetailViewModel @ViewModelInject constructor(
    @Assisted val bundle: SavedStateHandle,
    private val repository: ScheduleRepository,
    private val channelRepo: ChannelRepository
) : DisposableViewModel() {
    val TAG = ScheduleDetailViewModel::class.java.simpleName

    /**
     * toString() on a missing key yields the string "null" instead of failing. The value is used
     * as-is in repository calls.
     */
    val scheduleId: String = bundle.get<Any>(ScheduleParam.SCHEDULE_ID.key).toString()
    var channelCode: String = bundle.get<Any>(ScheduleParam.CHANNEL_CODE.key).toString()
    val isShowGoToChannel = bundle.get<Boolean>(ScheduleParam.SHOW_GO_TO_CHANNEL.key) ?: false

    private val scheduleSource = MutableLiveData<Schedule>()

    val schedule: LiveData<Schedule> = Transformations.map(scheduleSource) {
        // Reading this mapped value also overwrites channelCode, so an observer of schedule keeps
        // channelCode in step with the latest loaded channel. A schedule without a channel sets it
        // to "".
        channelCode = it.channel?.channelCode ?: ""
        it
    }

    val scheduleLive = MutableLiveData<Schedule>()

    val updateEvent = SingleLiveEvent<Schedule>()
    val scheduleEvent = SingleLiveEvent<Schedule>()

    val toggleState = SingleLiveEvent<Boolean>().apply {
        value = false
    }
    val loadingState = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val dismissEvent = SingleLiveEvent<Unit>()
    val toastEvent = SingleLiveEvent<String>()
    val channelCodeEvent = SingleLiveEvent<String>()
    val memberEvent = SingleLiveEvent<Member>()
    val unitEvent = SingleLiveEvent<Unit>()
    var authorLiveEvent = SingleLiveEvent<Member>()
    val feedPreviewEvent = SingleLiveEvent<Pair<FeedPreview, Boolean>>()
    private val birthdayDateFormat = SimpleDateFormat("MM.dd.", Locale.getDefault())

    val isCommentWritable: LiveData<Boolean> = Transformations.map(scheduleSource) { it.commentWritable }
    val groupItems: LiveData<List<Group>> = Transformations.map(scheduleSource) { buildAllItems(it) }
    val channelImgUrl = Transformations.map(scheduleSource) { it.channel?.channelProfileImage }

    fun getCommentCount(schedule: Schedule): Long =
        when (getScheduleType(schedule)) {
            ScheduleType.VIDEO -> {
                schedule.officialVideo?.commentCount ?: 0
            }
            else -> {
                schedule.commentCount
            }
        }

    fun getLikeCount(schedule: Schedule): Long =
        when (getScheduleType(schedule)) {
            ScheduleType.VIDEO -> {
                schedule.officialVideo?.likeCount ?: 0
            }
            else -> {
                schedule.emotionCount
            }
        }

    fun formatStartTime(model: Schedule): String = model.startAt.formatTimeStamp(
        ZoneId.systemDefault(),
        if (usesTimeFormat(model)) {
            model.getTimeFormat()
        } else {
            model.getDateFormat()
        }
    )

    /**
     * The end of the range is always the start plus one hour, shown in the system zone. It does
     * not come from any end time on the schedule. For example, a start at 19:00 local renders as "
     * ~ 20:00" when a time format applies.
     */
    fun formatTimeRange(model: Schedule) = " ~ ${
        model.startAt.getZonedDateTime(
            ZoneId.systemDefault()
        ).plusHours(1).format(
            DateTimeFormatter.ofPattern(
                if (usesTimeFormat(model)) {
                    model.getTimeFormat()
                } else {
                    model.getDateFormat()
                }
            )
        )
    }"

    fun formatBirthday(model: Schedule): String {
        return birthdayDateFormat.format(Date(model.startAt))
    }

    fun getLocationName(model: Schedule): String = model.location?.name ?: ""

    fun formatDateTime(model: Schedule): String {
        // An empty timezoneId falls back to the device zone. A non-empty id that ZoneId.of cannot
        // parse throws here.
        val zoneId = if (model.timezoneId.isEmpty()) ZoneId.systemDefault() else ZoneId.of(model.timezoneId)
        return String.format(
            "%s %s",
            model.startAt.formatTimeStamp(
                zoneId,
                if (model.timeUsing) {
                    model.getTimeFormat()
                } else {
                    model.getDateFormat()
                }
            ),
            if (model.timezoneId.equals("Asia/Seoul", ignoreCase = true)) {
                " (KST)"
            } else {
                "(GMT${zoneId.rules.getOffset(Instant.now())})"
            }
        )
    }

    val channelName: LiveData<String> = Transformations.map(scheduleSource) { it.channel?.channelName ?: "" }

    fun getTitleText(model: Schedule) = when (getScheduleType(model)) {
        ScheduleType.NORMAL -> {
            model.title
        }
        ScheduleType.VIDEO -> {
            "${model.officialVideo?.getLocalizedTitle().orEmpty()}${
            if (!isOnAirVideo(model)) {
                " (${V.self().getString(R.string.n5)})"
            } else {
                ""
            }
            }"
        }
        ScheduleType.CELEB_BIRTHDAY -> {
            String.format(
                V.self().getString(R.string.lK),
                model.author?.officialName
            )
        }
    }

    fun getModifierText(model: Schedule): String {
        val memberId = model.lastModifierMember?.originVid ?: model.author?.originVid ?: ""
        val lastModifierMemberId = "by.$memberId"
        // The modifier's originVid is preferred over the author's. The suffix string is appended
        // only when a last modifier exists, and a trailing space remains otherwise.
        return "$lastModifierMemberId ${if (model.lastModifierMember != null) V.self().getString(R.string.ND) else ""}"
    }

    fun getBirthdayButtonText(model: Schedule): String {
        return V.self().getString(if (isOnAirVideo(model)) R.string.qK else R.string.nK)
    }

    fun hasLocation(model: Schedule): Boolean {
        val locationName = model.location?.name
        // The isNullOrBlank check already rejects whitespace-only names, so the trim check adds
        // nothing.
        return !locationName.isNullOrBlank() && locationName.trim().isNotEmpty()
    }

    fun isTimezoneWithoutTime(model: Schedule): Boolean {
        return isTimezoneDifferent(model) && !model.timeUsing
    }

    fun shouldShowTimezone(model: Schedule): Boolean {
        return isTimezoneDifferent(model) && getScheduleType(model) != ScheduleType.VIDEO
    }

    fun hasAlarm(model: Schedule): Boolean {
        return model.alarm != null && getScheduleType(model) == ScheduleType.NORMAL
    }

    fun formatAlarmText(model: Schedule): String {
        return model.alarm?.let {
            // A NONE unit or a non-positive amount shows the same text as having no alarm at all.
            if (it.unitType == UnitType.NONE || it.amount <= 0) {
                return V.self().getString(R.string.jK)
            }
            val fromText = when (it.unitType) {
                UnitType.HOUR -> R.string.gK
                UnitType.DAY -> R.string.fK
                UnitType.WEEK -> R.string.kK
                else -> R.string.hK
            }
            // The unit string is a format pattern that receives the amount. The suffix string is
            // appended after a single space.
            String.format("${V.self().getString(fromText)} ", it.amount) + V.self().getString(R.string.iK)
        } ?: V.self().getString(R.string.jK)
    }

    private fun isTimezoneDifferent(model: Schedule): Boolean {
        return model.timezoneId != TimeZone.getDefault().id
    }

    fun isOriginAuthorSchedule(schedule: Schedule): Boolean {
        val isOriginAuthor = (schedule.author?.originVid?.isNotEmpty() ?: false)
        val isNormalType = getScheduleType(schedule) == ScheduleType.NORMAL

        return isOriginAuthor && isNormalType
    }

    fun isWrittenInDifferentLocale(schedule: Schedule): Boolean {
        return schedule.type == ScheduleType.NORMAL &&
                (schedule.writtenIn != null && schedule.writtenIn != VSettings.translationLanguage)
    }

    fun isNotOriginAuthor(schedule: Schedule): Boolean =
        !isOriginAuthorSchedule(schedule) && isWrittenInDifferentLocale(schedule)

    fun isEditable(schedule: Schedule): Boolean {
        return isOriginAuthorSchedule(schedule) && isWrittenInDifferentLocale(schedule)
    }

    fun isLiveVideo(model: Schedule) = model.officialVideo?.isLive ?: false

    /**
     * A schedule that carries an officialVideo is treated as VIDEO whatever its declared type.
     * Methods that read model.type directly, such as isCelebBirthday and
     * isWrittenInDifferentLocale, therefore ignore this override.
     */
    fun getScheduleType(model: Schedule): ScheduleType {
        return if (model.officialVideo != null) {
            ScheduleType.VIDEO
        } else {
            model.type
        }
    }

    fun isCelebBirthday(model: Schedule) = model.type == ScheduleType.CELEB_BIRTHDAY

    /**
     * 현재 시간이 Official Video On Air 시간 이후인 경우
     */
    fun isOnAirVideo(model: Schedule): Boolean {
        // This is true once the video's on-air start has passed by the device clock. A video with
        // no onAirStartAt is never on air.
        return model.officialVideo?.onAirStartAt?.let {
            it <= System.currentTimeMillis()
        } ?: false
    }

    fun getPhotoFeedPreviews(): ArrayList<FeedPreview> {
        val feedPreviews = arrayListOf<FeedPreview>()
        // The photos are copied into a fresh list, so callers may modify the result. With no
        // loaded schedule or no photos, the list is empty.
        schedule.value?.photos?.let {
            feedPreviews.addAll(it)
        }
        return feedPreviews
    }

    fun publishUpdate(schedule: Schedule) {
        updateEvent.value = schedule
    }

    fun onLikeClicked() {
        // A null or empty viewerEmotionId means the viewer has not liked the schedule, so a click
        // creates a like. Otherwise it removes the existing like.
        if (scheduleSource.value?.viewerEmotionId.isNullOrEmpty()) {
            requestLike()
        } else {
            requestUnlike()
        }
    }

    fun emitChannelCode() {
        channelCodeEvent.value = channelCode
    }

    fun requestScheduleDetail() {
        loadingState.value = true
        // The chain waits for the first network-state emission before fetching.
        // Single.fromObservable fails if that observable completes without emitting, and the
        // failure goes to errorEvent.
        Single.fromObservable(NetworkUtil.getInstance().observeNetworkState())
            .flatMap {
                repository.getScheduleDetail(scheduleId)
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
            .doOnSuccess {
                channelCode = it.channel?.channelCode ?: ""
                scheduleSource.value = it
            }
            .flatMap { channelRepo.loadMyMemberInfo(channelCode) }
            .observeOn(RxSchedulers.ui())
            .doOnSuccess {
                authorLiveEvent.value = it.myMemberInfo
            }
            .subscribe(
                {
                    // Loading ends only after both requests succeed. If the member lookup fails,
                    // the schedule is already shown but errorEvent still fires.
                    loadingState.value = false
                },
                {
                    LogManager.error(TAG, "requestScheduleDetail - error : $it | message : ${it?.message}")
                    loadingState.value = false
                    errorEvent.value = it
                }
            )
            .bind(this)
    }

    private fun requestTranslatedSchedule() {
        loadingState.value = true
        Single.fromObservable(NetworkUtil.getInstance().observeNetworkState())
            .flatMap {
                repository.getTranslatedScheduleDetail(scheduleId)
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
            .doOnSuccess {
                channelCode = it.channel?.channelCode ?: ""
                scheduleSource.value = it
            }
            .flatMap { channelRepo.loadMyMemberInfo(channelCode) }
            .observeOn(RxSchedulers.ui())
            .doOnSuccess {
                authorLiveEvent.value = it.myMemberInfo
            }
            .subscribe(
                {
                    loadingState.value = false
                },
                {
                    LogManager.error(TAG, "requestTranslatedSchedule - error : $it | message : ${it?.message}")
                    loadingState.value = false
                    errorEvent.value = it
                }
            )
            .bind(this)
    }

    fun deleteSchedule(deleteSubSchedules: Boolean): Single<Unit> {
        return Single.fromObservable(NetworkUtil.getInstance().observeNetworkState())
            .flatMap {
                repository
                    .deleteSchedule(authorLiveEvent.value?.memberId ?: "", scheduleId, deleteSubSchedules)
                    .doOnError {
                        LogManager.error(TAG, "deleteSchedule - error : $it | message : ${it?.message}")
                    }
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
    }

    fun onPhotoClicked(photo: Photo) {
        feedPreviewEvent.value = photo to false
    }

    fun onAuthorSelected(schedule: Schedule) {
        schedule.author?.let {
            memberEvent.value = it
        }
    }

    fun onDeleteRequested() {
        dismissEvent.clear()
    }

    fun postToast(url: String) {
        toastEvent.value = url
    }

    private fun refreshDetail() {
        // toggleState selects which version is reloaded. true means the translated detail and
        // false means the original.
        if (toggleState.value == true) {
            requestTranslatedSchedule()
        } else {
            requestScheduleDetail()
        }
    }

    fun postScheduleChange(schedule: Schedule) {
        scheduleEvent.value = schedule
    }

    /**
     * The double-bang is safe only because toggleState is seeded with false at construction.
     */
    fun toggleLikeAndRefresh() {
        toggleState.value = !toggleState.value!!
        refreshDetail()
    }

    private fun requestLike() {
        // This does nothing until a schedule has loaded.
        val scheduleId = scheduleSource.value?.scheduleId ?: return

        Single.fromObservable(NetworkUtil.getInstance().observeNetworkState())
            .flatMap {
                repository.createEmotion(authorLiveEvent.value?.memberId.orEmpty(), scheduleId)
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.ui())
            .subscribe(
                {
                    // The cached schedule is mutated in place and republished through
                    // scheduleLive, not scheduleSource. So groupItems and bottomItems are not
                    // rebuilt, and the count is only a local +1 until the next fetch.
                    scheduleSource.value?.let { value ->
                        value.viewerEmotionId = it.emotionId
                        value.emotionCount++
                        scheduleLive.value = value
                    }
                },
                {
                    LogManager.error(TAG, "requestLike - error : $it | message : ${it?.message}")

                    // API failures are rewrapped so the error code and message reach the UI as a
                    // ScheduleActionException. Any other throwable is passed through unchanged.
                    if (it is FanshipApiException) {
                        it.apiError.run {
                            errorEvent.value = ScheduleActionException(errorCode = errorCode, errorMessage = message)
                        }
                    } else {
                        errorEvent.value = it
                    }
                }
            )
            .bind(this)
    }

    private fun requestUnlike() {
        val value = scheduleSource.value ?: return
        val likeId = value.viewerEmotionId ?: return
        // Unlike checks connectivity once, synchronously, instead of waiting on the network
        // observable. It also sets no schedulers, so its callbacks run on whatever thread
        // unlike delivers on.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            errorEvent.value = NoNetworkException()
            return
        }
        repository
            .unlike(authorLiveEvent.value?.memberId.orEmpty(), likeId)
            .subscribe(
                {
                    scheduleSource.value?.let { current ->
                        current.viewerEmotionId = null
                        // This is the mirror of the like path: it clears the id and decrements the
                        // count locally without refetching.
                        current.emotionCount--
                        scheduleLive.value = current
                    }
                },
                {
                    LogManager.error(TAG, "requestLike - error : $it | message : ${it?.message}")

                    if (it is FanshipApiException) {
                        it.apiError.run {
                            errorEvent.value = ScheduleActionException(errorCode = errorCode, errorMessage = message)
                        }
                    } else {
                        errorEvent.value = it
                    }
                }
            )
            .bind(this)
    }

    private fun buildAllItems(schedule: Schedule): List<Group> {
        val items = arrayListOf<Group>()

        items.add(ScheduleDetailHeaderItem(schedule, this))
        items.addAll(buildBodyItems(schedule))
        items.add(ScheduleDetailFooterItem(schedule, this))
        return items
    }

    private fun buildBodyItems(schedule: Schedule): List<Group> {
        return when (getScheduleType(schedule)) {
            ScheduleType.CELEB_BIRTHDAY -> {
                buildBirthdayItems(schedule)
            }
            ScheduleType.VIDEO -> {
                buildUpcomingItems(schedule)
            }
            else -> {
                buildDescriptionItems(schedule)
            }
        }
    }

    /**
     * This is true whenever timeUsing is set or the schedule's timezone differs from the device's.
     * So an all-day schedule from another zone still shows a time, because its calendar day may
     * shift once it is converted to the local zone.
     */
    private fun usesTimeFormat(schedule: Schedule) = schedule.timeUsing || (!schedule.timeUsing && isTimezoneDifferent(schedule))

    private fun buildDescriptionItems(schedule: Schedule): List<Group> {
        val items = arrayListOf<Group>()
        items.add(ScheduleDetailDescItem(schedule, this@ScheduleDetailViewModel))
        // The 50 spacer separates the description from the photos and is added only when at least
        // one photo exists.
        if (!schedule.photos.isNullOrEmpty()) {
            items.add(VerticalSpaceItem(50))
        }
        schedule.photos?.forEach {
            items.add(ScheduleDetailPhotoItem(it, this@ScheduleDetailViewModel))
        }
        return items
    }

    private fun buildBirthdayItems(schedule: Schedule): List<Group> {
        val items = arrayListOf<Group>()
        // This overwrites the model's description, so the birthday text replaces whatever the
        // server sent on this shared Schedule instance.
        schedule.description = V.self().getString(R.string.oK)
        items.add(ScheduleDetailDescItem(schedule, this@ScheduleDetailViewModel))
        items.add(ScheduleDetailBirthdayItem(schedule, this@ScheduleDetailViewModel))
        return items
    }

    private fun buildUpcomingItems(schedule: Schedule): List<Group> {
        val items = arrayListOf<Group>()
        items.add(ScheduleDetailUpcomingItem(schedule, this@ScheduleDetailViewModel))
        return items
    }

    //BottomSheet.
    private fun makeOptionList(schedule: Schedule): List<BottomViewItem<*>> {
        val items = arrayListOf<BottomViewItem<*>>()

        // Option order is fixed: modify if allowed, then the two always-present rows, then delete
        // if allowed, so delete stays last. A null availableActions leaves only the two fixed
        // rows.
        schedule.availableActions?.forEach {
            if (it == AvailableAction.MODIFY_SCHEDULE) {
                items.add(SampleBodyItem(body = Body(R.drawable.sj, descriptionResId = R.string.schedule_option_edit)))
            }
        }

        items.add(SampleBodyItem(body = Body(R.drawable.el, descriptionResId = R.string.schedule_option_share)))

        items.add(SampleBodyItem(body = Body(R.drawable.Pp, descriptionResId = R.string.schedule_option_copy_link)))

        schedule.availableActions?.forEach {
            if (it == AvailableAction.DELETE_SCHEDULE) {
                items.add(SampleBodyItem(body = Body(R.drawable.hj, descriptionResId = R.string.schedule_option_delete)))
            }
        }

        return items
    }

    val bottomItems: LiveData<List<BottomViewItem<*>>> = Transformations.map(scheduleSource) {
        makeOptionList(it)
    }

    companion object {
        @BindingAdapter("layoutMarginBottom")
        @JvmStatic
        fun setLayoutMarginBottom(view: View, marginBottom: Float) {
            // Views whose layout params carry no margins are left untouched. The float is
            // truncated, so 7.9 becomes a 7px margin.
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val p = view.layoutParams as ViewGroup.MarginLayoutParams
                p.bottomMargin = marginBottom.toInt()
                // The params are reassigned so that the view requests a new layout with the
                // changed margin.
                view.layoutParams = p
            }
        }
    }
}
