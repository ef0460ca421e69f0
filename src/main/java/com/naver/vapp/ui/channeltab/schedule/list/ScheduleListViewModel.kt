package com.naver.vapp.ui.channeltab.schedule.list

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.utils.yearMonth
import com.naver.vapp.R
import com.naver.vapp.base.extension.formatTimeStamp
import com.naver.vapp.base.extension.getDateFormat
import com.naver.vapp.base.extension.getTimeFormat
import com.naver.vapp.base.extension.getUtcTimeStamp
import com.naver.vapp.base.extension.observeNetwork
import com.naver.vapp.base.extension.toLocalDate2
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.channel.AvailableActions
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.model.schedule.ScheduleType
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.channel
import com.naver.vapp.base.extension.getZonedDateTime
import com.naver.vapp.shared.extension.getLocalizedTitle
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.channeltab.schedule.ScheduleParam
import com.naver.vapp.ui.channeltab.schedule.ScheduleRepository
import com.naver.vapp.ui.channeltab.schedule.list.item.ScheduleItem
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.error.ScheduleEmptyException
import com.naver.vapp.ui.error.SchedulePermissionException
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.text.DateFormatSymbols
import java.util.Locale
import java.util.TimeZone

class ScheduleListViewModel @ViewModelInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
    private val repository: ScheduleRepository
) : DisposableViewModel() {

    private var selectedLabel: String? = null
    private var firstLoad: Boolean = true

    val channelCode = savedStateHandle.get<Any>(ScheduleParam.CHANNEL_CODE.key).toString()
    val channelName = savedStateHandle.get<Any>(ScheduleParam.CHANNEL_NAME.key).toString()

    private val scheduleCache = hashMapOf<YearMonth, List<ScheduleItem>>()

    val loading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val error: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val refreshEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val monthEvent: SingleLiveEvent<YearMonth> = SingleLiveEvent()
    val scheduleClick: SingleLiveEvent<Schedule> = SingleLiveEvent()

    private val mutableSelectedDate: MutableLiveData<LocalDate> = MutableLiveData(LocalDate.now())
    val selectedDate: LiveData<LocalDate> = mutableSelectedDate

    private val mutableAvailableActions = MutableLiveData<AvailableActions>()
    val availableActions: LiveData<AvailableActions> = mutableAvailableActions
    /**
     * The user counts as a celeb if any one of the live, post-writing or schedule-writing actions
     * is allowed.
     */
    val isCeleb: LiveData<Boolean> = Transformations.map(availableActions) {
        it.LIVE || it.WRITE_POST || it.WRITE_SCHEDULE
    }

    private val mutableCurrentMonth = MutableLiveData<YearMonth>()
    /**
     * Zero-pads the month, e.g. March 2021 becomes "2021.03".
     */
    val currentMonthText: LiveData<String> = Transformations.map(mutableCurrentMonth) { "%d.%02d".format(it.year, it.monthValue) }

    private val mutableScheduleItems = MutableLiveData<List<ScheduleItem>>()
    /**
     * Reads the month from mutableCurrentMonth rather than the lambda argument; both are the same
     * value here. A cached month is published synchronously, otherwise the fetch result arrives
     * later on the same returned LiveData.
     */
    val scheduleItems: LiveData<List<ScheduleItem>> = Transformations.switchMap(mutableCurrentMonth) {
        val currentMonth = mutableCurrentMonth.value
        if (scheduleCache.containsKey(currentMonth)) {
            mutableScheduleItems.value = scheduleCache[currentMonth]
        } else {
            loadScheduleMonth(channelCode, it)
        }
        mutableScheduleItems
    }

    val currentMonth: YearMonth
        get() = mutableCurrentMonth.value ?: YearMonth.now()

    init {
        checkPermission()
    }

    fun checkPermission() {
        // Waits for the network observable's first emission before asking for the channel's
        // actions. Failures are ignored, so availableActions and isCeleb stay unset.
        Single.fromObservable(NetworkUtil.getInstance().observeNetwork())
            .flatMap { repository.getAvailableActions(channelCode) }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())
            .subscribe(
                {
                    mutableAvailableActions.value = it
                },
                {}
            )
            .bind(this)
    }

    fun loadScheduleMonth(channelCode: String, currentMonth: YearMonth) {
        // 주어진 월에 대한 timestamp 값을 구합니다.
        val firstDayOfMonth = ZonedDateTime.of(currentMonth.year, currentMonth.monthValue, 1, 0, 0, 0, 0, ZoneId.systemDefault())
        // The range ends at 23:59:59 of the last day in the device zone, e.g. 2021-02 runs from
        // Feb 1 00:00:00 to Feb 28 23:59:59 local time.
        val lastDayOfMonth = ZonedDateTime.of(currentMonth.year, currentMonth.monthValue, currentMonth.atEndOfMonth().dayOfMonth, 23, 59, 59, 0, ZoneId.systemDefault())

        val startTimeStamp = firstDayOfMonth.getUtcTimeStamp()
        val endTimeStamp = lastDayOfMonth.getUtcTimeStamp()
        Single.fromObservable(NetworkUtil.getInstance().observeNetwork())
            .flatMap { repository.getScheduleList(channelCode, startTimeStamp, endTimeStamp) }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())
            .flatMap { convertToGroupieItem(it) }
            .subscribe(
                {
                    loading.value = false
                    // An empty list normally cannot reach here because convertToGroupieItem
                    // already turns null or empty input into ScheduleEmptyException on the error
                    // path.
                    if (it == null || it.isEmpty()) {
                        error.value = ScheduleEmptyException()
                    } else {
                        // The cache key is the month that was requested; the items are shown only
                        // while that month is still the one displayed.
                        scheduleCache[currentMonth] = it
                        if ((mutableCurrentMonth.value ?: YearMonth.now()) == currentMonth) {
                            mutableScheduleItems.value = it
                        }
                    }
                },
                {
                    loading.value = false
                    // A 403 is reported as a permission error carrying the channel from the error
                    // body; any other failure apart from no network is shown as an empty schedule.
                    if (it is FanshipApiException && it.rawResponse?.code == 403) {
                        error.value = SchedulePermissionException(it.channel?.channelName, it.channel?.channelCode)
                    } else if (it is NoNetworkException) {
                        error.value = NoNetworkException()
                    } else {
                        error.value = ScheduleEmptyException()
                    }
                }
            )
            .bind(this)
    }

    /**
     * Wraps each schedule in a ScheduleItem whose click handler posts the model to scheduleClick;
     * null or empty input fails with ScheduleEmptyException instead of emitting an empty list.
     */
    private fun convertToGroupieItem(list: List<Schedule>?): Single<List<ScheduleItem>> {
        if (list == null || list.isEmpty()) {
            return Single.error(ScheduleEmptyException())
        }
        return Observable
            .fromIterable(list)
            .map {
                ScheduleItem(it, this) { model ->
                    scheduleClick.value = model
                }
            }
            .toList()
    }

    fun isVideoOnAir(model: Schedule): Boolean {
        // An official video counts as on air once its start time is at or before the current wall
        // clock time.
        return model.officialVideo != null && model.officialVideo!!.onAirStartAt <= System.currentTimeMillis()
    }

    fun needsTimezoneNotice(model: Schedule): Boolean {
        return isTimezoneDifferent(model) && !model.timeUsing
    }

    fun formatScheduleTime(model: Schedule): String {
        val timePattern = when {
            shouldShowLocalTime(model) -> model.getTimeFormat()
            else -> model.getDateFormat()
        }
        return model.startAt.formatTimeStamp(ZoneId.systemDefault(), timePattern)
    }

    fun shouldShowLocalTime(schedule: Schedule): Boolean {
        // Local time is shown when the schedule uses time, or when it is date-only but its time
        // zone differs from the device's.
        return schedule.timeUsing || (!schedule.timeUsing && isTimezoneDifferent(schedule))
    }

    fun formatEndTime(model: Schedule): String {
        val timePattern = when {
            shouldShowLocalTime(model) -> model.getTimeFormat()
            else -> model.getDateFormat()
        }

        return " ~ ${model.startAt.getZonedDateTime(ZoneId.systemDefault()).plusDays(1L).format(DateTimeFormatter.ofPattern(timePattern))}"
    }

    fun setCurrentMonth(currentMonth: YearMonth) {
        mutableCurrentMonth.value = currentMonth
    }

    fun isTimezoneDifferent(model: Schedule): Boolean {
        return model.timezoneId != TimeZone.getDefault().id
    }

    private fun findItemByDate(calendarDate: LocalDate?): ScheduleItem? {
        return mutableScheduleItems.value?.find {
            // Matches by calendar day in the device zone, comparing both dates as "yyyy.MM.dd"
            // strings. Only the first item on that day is returned.
            it.model.startAt.formatTimeStamp(ZoneId.systemDefault(), "yyyy.MM.dd") ==
                calendarDate?.format(DateTimeFormatter.ofPattern("yyyy.MM.dd"))
        }
    }

    @DrawableRes
    fun getDayDrawableRes(day: CalendarDay?): Int {
        return when (day?.owner) {
            DayOwner.THIS_MONTH -> {
                // In a THIS_MONTH cell the selected date wins over today, so a selected today gets
                // the selected circle.
                when (day!!.date) {
                    mutableSelectedDate.value -> R.drawable.bg_calendar_day_circle
                    LocalDate.now() -> R.drawable.bg_calendar_day_today
                    else -> R.drawable.bg_calendar_day_empty
                }
            }
            else -> R.drawable.bg_calendar_day_empty
        }
    }

    @ColorRes
    fun getDayTextColorRes(day: CalendarDay?): Int {
        return when (day?.owner) {
            DayOwner.THIS_MONTH -> {
                when (day!!.date) {
                    mutableSelectedDate.value -> R.color.calendar_day_text_selected
                    else -> R.color.calendar_day_text
                }
            }
            else -> R.color.calendar_day_text_other_month
        }
    }

    // Marker drawable for a day cell: hidden outside the current month, highlighted for the selected day
    @DrawableRes
    fun getDayIndicatorDrawableRes(day: CalendarDay?): Int {
        return when (day?.owner) {
            DayOwner.THIS_MONTH -> {
                when (day!!.date) {
                    mutableSelectedDate.value -> R.drawable.bg_calendar_day_circle_selected
                    else -> R.drawable.bg_calendar_day_circle
                }
            }
            else -> R.drawable.bg_calendar_day_empty
        }
    }

    fun getDayNumberText(day: CalendarDay?): String {
        // A null day gives the string "null", not an empty string.
        return day?.date?.dayOfMonth.toString()
    }

    fun clearScheduleCache() {
        scheduleCache.clear()
    }

    fun hasScheduleOnDay(day: CalendarDay?): Boolean {
        // Only days in the shown month can carry a marker, and only when the loaded list is not
        // empty.
        return day != null && day.owner == DayOwner.THIS_MONTH && !mutableScheduleItems.value.isNullOrEmpty() && findItemByDate(day.date) != null
    }

    fun onDateSelected(day: LocalDate) {
        // The epoch date is stored as the selection directly, without the month check. Any other
        // date outside the shown month only emits monthEvent and leaves the selection unchanged.
        if (day == LocalDate.ofEpochDay(0L)) {
            mutableSelectedDate.value = day
        } else {
            if (currentMonth == day.yearMonth) {
                mutableSelectedDate.value = day
            } else {
                monthEvent.value = day.yearMonth
            }
        }
    }

    fun getSelectedLabel(): String? {
        return selectedLabel
    }

    fun setSelectedLabel(label: String?) {
        selectedLabel = label
    }

    fun isFirstLoad(): Boolean {
        return firstLoad
    }

    fun setFirstLoad(firstLoad: Boolean) {
        this.firstLoad = firstLoad
    }

    fun getEngagementCount(schedule: Schedule): Long {
        return when (getScheduleType(schedule)) {
            // Video schedules use the video's like count, or 0 without a video; all others use
            // emotionCount.
            ScheduleType.VIDEO -> schedule.officialVideo?.likeCount ?: 0L
            else -> schedule.emotionCount
        }
    }

    fun getThumbnailUrl(schedule: Schedule): String {
        return (
            when (getScheduleType(schedule)) {
                ScheduleType.CELEB_BIRTHDAY -> schedule.author?.profileImageUrl
                // Normal schedules use their first photo. The missing-URL case falls back to an
                // empty string below.
                ScheduleType.NORMAL -> schedule.photos?.getOrNull(0)?.url
                ScheduleType.VIDEO -> schedule.officialVideo?.thumb
            }
            ) ?: ""
    }

    fun getDisplayTitle(model: Schedule): String {
        return when (getScheduleType(model)) {
            ScheduleType.NORMAL -> model.title
            // Video titles get an "upcoming" suffix until the video is on air. A missing video
            // title becomes empty.
            ScheduleType.VIDEO -> "${model.officialVideo?.getLocalizedTitle() ?: ""}${
            if (!isVideoOnAir(model)) " (${V.getContext().getString(R.string.schedule_video_upcoming)})" else ""
            }"
            ScheduleType.CELEB_BIRTHDAY -> V.getContext().getString(R.string.scdule_birth_title)
                .format(model.author?.officialName)
        }
    }

    fun getScheduleType(model: Schedule): ScheduleType {
        // An official video makes a schedule a VIDEO no matter what its declared type is.
        return if (model.officialVideo != null) ScheduleType.VIDEO else model.type
    }

    fun getShortWeekdayName(index: Int): String {
        // index follows DateFormatSymbols, where Sunday is 1 and slot 0 is empty. Outside the
        // Korean locale only the first letter of the US short name is shown, e.g. "S" for Sunday.
        return if (Locale.getDefault() == Locale.KOREA) {
            DateFormatSymbols.getInstance(Locale.KOREA).shortWeekdays[index]
        } else {
            DateFormatSymbols.getInstance(Locale.US).shortWeekdays[index].substring(0, 1)
        }
    }

    fun getItemPosition(date: LocalDate): Int? {
        return if (findItemByDate(date) != null) {
            // Returns the index of the first item on that date, or null when none matches or no
            // items are loaded.
            mutableScheduleItems.value?.indexOf(findItemByDate(date))
        } else {
            null
        }
    }

    fun canWriteComment(schedule: Schedule): Boolean {
        return when (getScheduleType(schedule)) {
            // Comments are always writable on video schedules; other types follow the schedule's
            // own flag.
            ScheduleType.VIDEO -> true
            else -> schedule.commentWritable
        }
    }
}
