package com.naver.vapp.ui.channeltab.schedule.post

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import com.naver.vapp.R
import com.naver.vapp.base.extension.getUtcTimeStamp
import com.naver.vapp.base.extension.getZonedDateTime
import com.naver.vapp.base.extension.networkAvailabilityObservable
import com.naver.vapp.base.uploader.PhotoUploader
import com.naver.vapp.base.uploader.UploadRepository
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.util.addSources
import com.naver.vapp.model.schedule.Alarm
import com.naver.vapp.model.schedule.Location
import com.naver.vapp.model.schedule.PostActionType
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.model.schedule.UnitType
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.extension.isExistTimeZone
import com.naver.vapp.shared.feature.upload.ImageConfiguration
import com.naver.vapp.shared.feature.upload.ImageServer
import com.naver.vapp.shared.feature.upload.exception.NoNetworkException
import com.naver.vapp.shared.feature.upload.util.UploadInfraUtils
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.ListLiveData
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.channeltab.channelhome.ChannelRepository
import com.naver.vapp.ui.channeltab.schedule.ScheduleParam
import com.naver.vapp.ui.channeltab.schedule.ScheduleRepository
import com.naver.vapp.ui.channeltab.schedule.post.item.PhotoItem
import io.reactivex.Single
import java.util.Calendar
import java.util.TimeZone
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class PostScheduleViewModel @ViewModelInject constructor(
    @Assisted val bundle: SavedStateHandle,
    private val scheduleRepo: ScheduleRepository,
    private val uploadRepo: UploadRepository,
    private val channelRepo: ChannelRepository
) : DisposableViewModel() {
    // context
    var memberId: String = ""
    val scheduleId: String?
    val channelCode: String
    val channelName: String
    val actionType: PostActionType

    private var schedule: Schedule? = null

    // form data
    val titleInput = MutableLiveData<String>(schedule?.title?.trim() ?: "")
    /**
     * The cast relies on Transformations.map returning a MediatorLiveData, which is a
     * MutableLiveData subclass; the field is typed mutable but is only a derived value.
     */
    val titleValid: MutableLiveData<Boolean> =
        Transformations.map(titleInput) { it.trim().length < 200 } as MutableLiveData<Boolean>
    val descriptionInput = MutableLiveData<String>(schedule?.description ?: "")
    val descriptionValid: MutableLiveData<Boolean> =
        Transformations.map(descriptionInput) { (it?.length ?: 0) < 10000 } as MutableLiveData<Boolean>
    val locationInput = MutableLiveData<String>(schedule?.location?.name ?: "")
    val locationValid: MutableLiveData<Boolean> =
        Transformations.map(locationInput) { (it?.length ?: 0) < 200 } as MutableLiveData<Boolean>

    val formValid = MediatorLiveData<Boolean>().apply {
        addSources(
            titleValid, descriptionValid, locationValid
        ) {
            // The title must be non-blank after trimming; the three validity flags are
            // force-unwrapped, so this lambda assumes each source has emitted before it is
            // evaluated.
            titleInput.value?.trim()?.isNotEmpty() == true &&
                    titleValid.value!! &&
                    descriptionValid.value!! &&
                    locationValid.value!!
        }
    }
    val commentWritable = MutableLiveData<Boolean>(false)

    // 사진 업로드 상태 관리
    private val photoUploaderLazy = lazy { createPhotoUploader() }
    private val imageConfigLazy = lazy { createImageConfiguration() }

    // 사진 데이터
    private val photoList = ListLiveData<Photo>()
    val photoListVisible: LiveData<Boolean> = Transformations.map(photoList) { list -> !list.isNullOrEmpty() }
    val photoItems: LiveData<List<PhotoItem>> = Transformations.map(photoList) { list ->
        list.filterNotNull().toPhotoItems()
    }
    var photoCount = 0

    // 에러 이벤트
    val errorEvent = SingleLiveEvent<Throwable>()

    // 기존 날짜 설정
    var startTime: Long = bundle.get<Long>(ScheduleParam.SELECTED_DATE.key)
        ?: ZonedDateTime.now().getUtcTimeStamp()

    // 시간 설정 여부
    private val timeUsing = MutableLiveData<Boolean>(false)
    val timeUsingLive: LiveData<Boolean> = timeUsing

    // 일정 날짜 문자열
    private val dateText = MutableLiveData("")
    val dateTextLive: LiveData<String> = dateText

    // 일정 시간 문자열
    private val timeText = MutableLiveData("")
    val timeTextLive: LiveData<String> = timeText

    // 타임 존 설정
    private val timeZone = MutableLiveData(TimeZone.getDefault())
    val timeZoneNameLive: LiveData<String> = Transformations.map(timeZone) {
        timeZone.value?.displayName ?: TimeZone.getDefault().displayName
    }

    // 알림 설정
    private val alarm = MutableLiveData(Alarm())
    val alarmTextLive: LiveData<String> = Transformations.map(alarm) {
        when (it.unitType) {
            UnitType.NONE -> V.self().getString(R.string.alarm_none)
            UnitType.MINUTE -> String.format(
                V.self().getString(R.string.scdule_before_m),
                it.amount
            )
            UnitType.HOUR -> String.format(V.self().getString(R.string.scdule_before_h),
                it.amount)
            UnitType.DAY -> String.format(V.self().getString(R.string.scdule_before_d),
                it.amount)
            UnitType.WEEK -> String.format(V.self().getString(R.string.scdule_before_w),
                it.amount)
            else -> V.self().getString(R.string.alarm_none)
        }
    }

    init {
        // A missing key leaves scheduleId null, so the CREATE branch below is taken when the
        // stored value is absent or an empty string.
        scheduleId = bundle.get<String>(ScheduleParam.SCHEDULE_ID.key)
        channelCode = bundle.get<String>(ScheduleParam.CHANNEL_CODE.key).toString()
        channelName = bundle.get<String>(ScheduleParam.CHANNEL_NAME.key).toString()
        // CREATE vs UPDATE decides both how the schedule is loaded and which repository call saves
        // it, so this must be set before loadSchedule runs.
        actionType =
            if (scheduleId.isNullOrEmpty()) PostActionType.CREATE else PostActionType.UPDATE

        loadSchedule()
    }

    private fun formatTime(zonedDateTime: ZonedDateTime): String {
        // The "a" pattern puts the AM/PM marker first, for example "PM 3:05".
        return zonedDateTime.format(DateTimeFormatter.ofPattern("a h:mm"))
    }

    fun getTimeZoneId(): String = timeZone.value?.id ?: TimeZone.getDefault().id

    fun getAlarm(): Alarm? = alarm.value

    /**
     * 이미지 업로더 관련
     */
    private fun getPhotoUploader(): PhotoUploader {
        return photoUploaderLazy.value
    }

    /**
     * The uploader takes the photo list as it is when first used, so it is created lazily, once,
     * at upload time.
     */
    private fun createPhotoUploader(): PhotoUploader =
        PhotoUploader(uploadRepo,
            PhotoUploader.UploadType.SCHEDULE,
            UploadInfraUtils.toChannelKey(channelCode),
            photoList.value as List<Photo>,
            getImageConfiguration(),
            { })

    private fun getImageConfiguration(): ImageConfiguration = imageConfigLazy.value

    private fun createImageConfiguration(): ImageConfiguration {
        return ImageConfiguration().apply {
            server = when {
                V.Config.isReal -> ImageServer.Real
                V.Config.isStage() -> ImageServer.Real
                else -> ImageServer.Test
            }
        }
    }

    fun uploadImagesAndSave(pushChecked: Boolean): Single<Unit> {
        // network availability check
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            return Single.error(NoNetworkException())
        }

        // Uploading is skipped only when the list is known to be empty; a null list goes through
        // the uploader.
        val completable = if (photoList.value?.isEmpty() == true) Single.just(true) else {
            getPhotoUploader().requestUpload()
        }

        // The schedule is saved only after every photo upload succeeds, so saved photo entries can
        // point at uploaded files.
        return completable.flatMap {
            saveSchedule(pushChecked)
        }
    }

    private fun saveSchedule(pushNotification: Boolean): Single<Unit> {
        // network availability check
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            return Single.error(NoNetworkException())
        }

        // Form state is copied into the schedule right before the request, so edits made after
        // loading are included.
        applyToSchedule(pushNotification)

        // The save fails when loading never completed and no schedule was bound.
        val schedule = schedule ?: throw Exception()
        return if (actionType == PostActionType.CREATE) {
            scheduleRepo.createSchedule(
                memberId,
                channelCode,
                schedule
            )
        } else {
            scheduleRepo.updateSchedule(
                memberId,
                schedule
            )
        }
    }

    private fun formatDate(zonedDateTime: ZonedDateTime): String {
        return zonedDateTime.run {
            format(DateTimeFormatter.ofPattern(
                when (ModelManager.INSTANCE?.initModel?.isKorea) {
                    true -> "yyyy.MM.dd."
                    else -> "MM.dd.yyyy."
                }
            ))
        }
    }

    /**
     * UI 액션 리액션 정의
     */
    fun getCalendarValue(calendarField: Int): Int {
        // The stored UTC timestamp is read in the selected zone, so the date parts shown match
        // that zone rather than the device zone.
        val time = startTime.getZonedDateTime(ZoneId.of(timeZone.value?.id))
        return when (calendarField) {
            Calendar.YEAR -> time.year
            // This returns a one-based month, while the Calendar.MONTH convention is zero-based,
            // so callers must expect 1 to 12.
            Calendar.MONTH -> time.monthValue
            Calendar.DAY_OF_MONTH -> time.dayOfMonth
            else -> 0
        }
    }

    fun setDate(year: Int, month: Int, day: Int) {
        var time = startTime.getZonedDateTime(ZoneId.of(timeZone.value?.id))
        val hour: Int = time.hour
        val minute: Int = time.minute
        // DatePicker months are zero-based and ZonedDateTime months are one-based, so month 0
        // becomes January; hour and minute are kept from the current start time.
        time = ZonedDateTime.of(year,
            month + 1,
            day,
            hour,
            minute,
            0,
            0,
            ZoneId.of(timeZone.value?.id))
        startTime = time.getUtcTimeStamp()
        dateText.value = formatDate(time)
    }

    fun setTime(hour: Int, minute: Int) {
        // The first time a specific time is chosen after all-day mode, the alarm is reset to one
        // hour before.
        if (timeUsing.value == false) {
            timeUsing.value = true
            // setting default alarm
            setAlarm(Alarm(UnitType.HOUR, 1))
        }

        val time = startTime.getZonedDateTime(ZoneId.of(timeZone.value?.id))
        val year: Int = time.year
        val month: Int = time.monthValue
        val day: Int = time.dayOfMonth

        // Only hour and minute change; the date is taken from the current start time in the
        // selected zone.
        val nextTime = ZonedDateTime.of(year,
            month,
            day,
            hour,
            minute,
            0,
            0,
            ZoneId.of(timeZone.value?.id))
        startTime = nextTime.getUtcTimeStamp()
        timeText.value = formatTime(nextTime)
    }

    fun setAllDay() {
        var time = startTime.getZonedDateTime(ZoneId.of(timeZone.value?.id))
        // Seconds and nanoseconds are left unchanged; only hour and minute are cleared to mark the
        // day's start.
        time = time.withHour(0)
        time = time.withMinute(0)
        startTime = time.getUtcTimeStamp()
        timeText.value = V.self().getString(R.string.all_day)
        timeUsing.value = false
        // All-day schedules default to an alarm two hours before midnight of that day.
        setAlarm(Alarm(UnitType.HOUR, 2))
    }

    fun setTimeZoneId(timezoneId: String) {
        timeZone.value = TimeZone.getTimeZone(timezoneId)
    }

    fun setAlarm(alarm: Alarm) {
        this.alarm.value = alarm
    }

    fun toggleCommentWritable() {
        commentWritable.value = commentWritable.value?.let { !it }
    }

    fun addPhoto(photo: Photo) {
        photoList.addItem(photo)
    }

    fun removePhoto(
        photo: Photo
    ) {
        // Photos are matched by URL; when duplicates exist only the first match is removed.
        val removedItems = photoList.value?.filterNotNull()?.filter { item ->
            item._url == photo._url
        }

        if (!removedItems.isNullOrEmpty()) {
            photoList.removeItem(removedItems[0])
        }
    }

    override fun onCleared() {
        // Reading the lazy value here creates an uploader even if none was ever used, just so
        // cancelUpload can be called.
        photoUploaderLazy.value.cancelUpload()
        super.onCleared()
    }

    fun loadSchedule() {
        // For CREATE the schedule is built locally with time enabled and a one-hour alarm; for
        // UPDATE it is fetched by id.
        val loadData: Single<Schedule> = if (actionType == PostActionType.CREATE) {
            val alarm = Alarm(UnitType.HOUR, 1)
            val timeZoneId = ZoneId.systemDefault().id.let {
                // If the device zone is not in the accepted zone list, "Asia/Seoul" is used as the
                // schedule's time zone.
                if (it.isExistTimeZone) {
                    ZoneId.systemDefault().id
                } else {
                    "Asia/Seoul"
                }
            }

            Single.just(
                Schedule(
                    startAt = startTime,
                    timezoneId = timeZoneId,
                    timeUsing = true,
                    alarm = alarm
                )
            )
        } else {
            scheduleRepo.getScheduleDetail(
                scheduleId!!
            )
        }

        // network availability check
        Single.fromObservable(NetworkUtil.getInstance().networkAvailabilityObservable())
            .flatMap {
                // The member id loaded here is required by both create and update calls, so the
                // schedule load is chained after it rather than run in parallel.
                channelRepo.loadMyMemberInfo(channelCode) // member id is needed to save the schedule
            }
            .subscribeOn(RxSchedulers.computation())
            .observeOn(RxSchedulers.ui())
            .doOnSuccess { data ->
                val memberInfo = data.myMemberInfo
                // A missing member record leaves memberId empty instead of failing the chain; the
                // later save then receives the empty id.
                memberId = memberInfo?.memberId ?: ""
            }
            .flatMap { data ->
                loadData
            }
            .observeOn(RxSchedulers.ui())
            .subscribe({ data ->
                    bindSchedule(data)
                },
                {
                    errorEvent.value = it
                })
            .bind(this)
    }

    private fun bindSchedule(result: Schedule?) {
        schedule = result
        result?.run {
            // title is force-unwrapped, so a loaded schedule without a title ends the subscription
            // with an exception.
            titleInput.value = title!!.trim()
            descriptionInput.value = description ?: ""
            this@PostScheduleViewModel.commentWritable.value = result.commentWritable
            locationInput.value = result.location?.name ?: ""

            this@PostScheduleViewModel.timeUsing.value = result.timeUsing

            val time = result.startAt.getZonedDateTime(ZoneId.of(result.timezoneId))
            timeText.value = if (result.timeUsing) {
                formatTime(time)
            } else {
                V.self().getString(R.string.all_day)
            }
            dateText.value = formatDate(time)

            setTimeZoneId(result.timezoneId)
            // A schedule stored without an alarm shows a two-hour alarm, matching the all-day
            // default in setAllDay.
            setAlarm(result.alarm ?: Alarm(UnitType.HOUR, 2))

            // 사진 초기화
            result.photos?.let {
                for (photo in it) {
                    // Only on update are loaded photos marked as not new, so the uploader skips
                    // photos that are already on the server.
                    if (actionType == PostActionType.UPDATE) {
                        // 기존 사진들은 모두 업로드 대상이 아님.
                        photo.isNew = false
                    }
                }
                photoList.addAllItems(result.photos as MutableList<Photo>)
            }
        }
    }

    private fun List<Photo>.toPhotoItems(
    ): List<PhotoItem> {
        this.apply {
            // photoCount is updated as a side effect whenever the photo list is mapped to items.
            photoCount = this.size
        }

        val array = mutableListOf<PhotoItem>()
        val viewModel: PostScheduleViewModel = this@PostScheduleViewModel
        this.forEach {
            array.add(PhotoItem(it, viewModel))
        }
        return array
    }

    private fun applyToSchedule(notificationSending: Boolean) {
        schedule?.run {
            title = titleInput.value ?: ""
            description = descriptionInput.value ?: ""
            photos = photoList.value?.filterNotNull()
            location = Location(locationInput.value ?: "")
            timezoneId = timeZone.value?.id ?: TimeZone.getDefault().id
            alarm = this@PostScheduleViewModel.alarm.value
            startAt = startTime
            // The all-day state follows timeUsing; null is saved as all-day.
            timeUsing = this@PostScheduleViewModel.timeUsingLive.value ?: false
            commentWritable = this@PostScheduleViewModel.commentWritable.value ?: false
            this.notificationSending = notificationSending
            // Author is cleared before sending.
            author = null
        }
    }
}
