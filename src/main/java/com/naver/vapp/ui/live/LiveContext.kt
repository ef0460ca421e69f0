package com.naver.vapp.ui.live

import android.net.Uri
import android.widget.FrameLayout

import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.R
import com.naver.vapp.model.PackageProduct
import com.naver.vapp.model.common.LiveStart
import com.naver.vapp.model.common.PPReservation
import com.naver.vapp.model.common.PrismFilter
import com.naver.vapp.model.common.PrismFilterCategory
import com.naver.vapp.model.gpop.PublishQualityPolicy
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.log.RecordLog
import com.naver.vapp.shared.rx.ObservableValue
import com.naver.vapp.ui.live.filter.AudioFilter
import com.naver.vapp.ui.live.fragments.LiveBroadcastFragment
import com.naver.vapp.ui.live.tool.VEncodePreset

import io.reactivex.subjects.PublishSubject

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Shared per-session state for a live broadcast screen: stream settings, observable UI values,
 * filters, quality policies and an event bus, all tied to the hosting LiveActivity.
 */
class LiveContext constructor(
        @JvmField val activity: LiveActivity,
        @JvmField val memberId: String,
        @JvmField val channelCode: String,
        @JvmField val channelName: String,
        @JvmField var boardId: Long = -1L) {
    @JvmField var streamUrl: String? = null
    @JvmField var streamKey: String? = null
    @JvmField var hashtags: List<String>? = null
    @JvmField var keywords: List<String>? = null
    @JvmField var packageProduct: PackageProduct? = null
    @JvmField var broadcastFragment: LiveBroadcastFragment? = null
    @JvmField var isCameraFront = false
    @JvmField var isFlashEnabled = false
    @JvmField var tempThumbnailUri: Uri = Uri.EMPTY

    @JvmField val title = ObservableValue.create("")
    @JvmField val subtitle = ObservableValue.create("")
    /**
     * Both sequence values start at -1 until params are applied.
     */
    @JvmField val videoSeq = ObservableValue.create(-1L)
    @JvmField val previousVideoSeq = ObservableValue.create(-1L)
    @JvmField val isReserved = ObservableValue.create(false)
    @JvmField val payRequired = ObservableValue.create(false)
    @JvmField val permissionResults: ObservableValue<RequestPermissionResult> = ObservableValue.createEmpty<RequestPermissionResult>()
    @JvmField val reservation = ObservableValue.createEmpty<PPReservation>()
    @JvmField val liveStart = ObservableValue.createEmpty<LiveStart>()
    @JvmField val statusCode = ObservableValue.create(0)
    @JvmField var recordedUri = Uri.EMPTY
    var videoUri = Uri.EMPTY
    @JvmField val shareUrl = ObservableValue.createEmpty<String>()

    @JvmField val likeCount = ObservableValue.create(0L)
    @JvmField val viewCount = ObservableValue.create(0L)
    @JvmField val shareCount = ObservableValue.create(0L)
    @JvmField val commentCount = ObservableValue.create(0L)
    @JvmField val repostCount = ObservableValue.create(0L)
    @JvmField val stickCounts: MutableMap<Stick, ObservableValue<Long>> = HashMap<Stick, ObservableValue<Long>>()

    @JvmField val previewContainer = ObservableValue.createEmpty<FrameLayout>()
    @JvmField val resizeMode = ObservableValue.createEmpty<Int>()
    @JvmField val aspectRatio = ObservableValue.createEmpty<Float>()
    @JvmField val encoderQuality: ObservableValue<EncoderQuality> = ObservableValue.createEmpty<EncoderQuality>()
    @JvmField val encodePreset: ObservableValue<VEncodePreset> = ObservableValue.createEmpty<VEncodePreset>()
    @JvmField val screenOrientation = ObservableValue.create(ScreenOrientation.Portrait)
    private val primaryCounterValue = ObservableValue.create(0)
    private val secondaryCounterValue = ObservableValue.create(0)
    @JvmField val focusIndex = ObservableValue.createEmpty<Int>()
    @JvmField val isFlashOn = ObservableValue.createEmpty<Boolean>()
    @JvmField val isRadioOn = ObservableValue.createEmpty<Boolean>()
    @JvmField val isChatOn = ObservableValue.createEmpty<Boolean>()
    @JvmField val isPreviewVisible = ObservableValue.create(true)
    @JvmField val filterCategories = ObservableValue.createEmpty<List<PrismFilterCategory>>()
    @JvmField val prismFilters = ObservableValue<List<PrismFilter>>()
    @JvmField val favoritePrismFilters = ObservableValue<List<PrismFilter>>()
    @JvmField val audioFilters: ObservableValue<List<AudioFilter>> = ObservableValue.createEmpty<List<AudioFilter>>()
    @JvmField val selectedFilter = ObservableValue.createEmpty<PrismFilter>()
    @JvmField val previewFilter = ObservableValue.createEmpty<PrismFilter>()
    @JvmField val selectedAudioFilter: ObservableValue<AudioFilter> = ObservableValue.createEmpty<AudioFilter>()
    @JvmField val defaultFilter = ObservableValue.create(PrismFilter())

    /**
     * A PublishSubject does not replay, so subscribers only see events posted after they
     * subscribe.
     */
    private val eventSubjectValue = PublishSubject.create<LiveEvent>()
    val eventSubject: PublishSubject<LiveEvent>
        get() = eventSubjectValue

    @JvmField val statusMessage = ObservableValue.create("")
    @JvmField var isReservedBroadcast = false
    @JvmField var isTutorialShown = false
    /** Set once the broadcast has started; filter changes are tracked only after that. */
    @JvmField var isCommentAllowed = false
    /** Dev-build debug overlay state, toggled from the status view's debug button. */
    @JvmField var debugMode = false
    @JvmField var debugCounter = 0
    /** Picks the alternative status and count icons. */
    @JvmField var useAltIcons = false

    @JvmField val isHdEnabled: Boolean
    @JvmField val isFullHdEnabled: Boolean
    @JvmField val isHevcEnabled: Boolean
    @JvmField val normalPolicy: PublishQualityPolicy
    @JvmField val fullHighPolicy: PublishQualityPolicy
    @JvmField val highPolicy: PublishQualityPolicy
    @JvmField val hevcNormalPolicy: PublishQualityPolicy
    @JvmField val hevcFullHighPolicy: PublishQualityPolicy
    @JvmField val hevcHighPolicy: PublishQualityPolicy
    private val nationalTagValue: String

    // Events that are additionally recorded through RecordLog
    private val loggableEvents = listOf(LiveEvent.SHOW_MESSAGE_BANDWIDTH, LiveEvent.SHOW_MESSAGE_UNSTABLE, LiveEvent.HIDE_MESSAGE, LiveEvent.CAMERA_FRONT, LiveEvent.CAMERA_BACK, LiveEvent.ROTATE_VERTICAL, LiveEvent.ROTATE_HORIZONTAL,
            LiveEvent.TOGGLE_FLASH, LiveEvent.TOGGLE_RADIO, LiveEvent.TOGGLE_CHAT, LiveEvent.SHOW_MESSAGE_EXPIRED, LiveEvent.SHOW_IMAGE_CHOICE,
            LiveEvent.HIDE_IMAGE_CHOICE, LiveEvent.SHOW_CHAT, LiveEvent.HIDE_CHAT, LiveEvent.SHOW_OPTION, LiveEvent.HIDE_OPTION, LiveEvent.LOTTIE_BROADCAST_COUNT_START, LiveEvent.LOTTIE_BROADCAST_COUNT_END)
    @JvmField var isInitialized = false
    @JvmField var isSessionStarted = false
    /**
     * The file lives in the app's internal files directory, so it is private to the app and
     * survives restarts.
     */
    @JvmField val tutorialClipPath = activity.filesDir.absolutePath + File.separator + TUTORIAL_CLIP_FILE_NAME

    @JvmField var sessionStartTime: Long = 0
    /**
     * Timestamps formatted here use the fixed GMT+9 zone set in init, not the device zone.
     */
    @JvmField val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    val primaryCounter: ObservableValue<Int>
        get() = primaryCounterValue

    val secondaryCounter: ObservableValue<Int>
        get() = secondaryCounterValue

    /**
     * Encodes bitrate and orientation, e.g. High in landscape gives "2000l". It falls back to
     * "1200p" when either value is still unset.
     */
    val qualityString: String
        get() {
            val quality = encoderQuality.value
            val orientation = screenOrientation.value

            return if (quality != null && orientation != null) {
                val qName = when (quality) {
                    EncoderQuality.FullHigh -> "4000"
                    EncoderQuality.High -> "2000"
                    EncoderQuality.Normal -> "1200"
                }

                qName + if (orientation.isPortrait()) "p" else "l"
            } else {
                "1200p"
            }
        }

    val nationalTag: String
        get() = nationalTagValue

    /**
     * Each remote flag defaults to true when it has no value.
     */
    init {
        isFullHdEnabled = GpopValue.optional_publish_fullHdEnabled.getBoolean(activity, true)
        isHdEnabled = GpopValue.optional_publish_hdEnabled.getBoolean(activity, true)
        nationalTagValue = ConnInfoManager.getInstance().urlNationalTag
        normalPolicy = GpopValue.optional_publish_policy_and_normal.get(activity, PublishQualityPolicy::class.java)
        fullHighPolicy = GpopValue.optional_publish_policy_and_fullHigh.get(activity, PublishQualityPolicy::class.java)
        highPolicy = GpopValue.optional_publish_policy_and_high.get(activity, PublishQualityPolicy::class.java)
        hevcNormalPolicy = GpopValue.optional_publish_policy_and_hevcNormal.get(activity, PublishQualityPolicy::class.java)
        hevcHighPolicy = GpopValue.optional_publish_policy_and_hevcHigh.get(activity, PublishQualityPolicy::class.java)
        hevcFullHighPolicy = GpopValue.optional_publish_policy_and_hevcFullHigh.get(activity, PublishQualityPolicy::class.java)
        isHevcEnabled = GpopValue.optional_publish_hevcEnabled.getBoolean(activity, true)

        // Pinning the zone keeps formatted times the same on every device, whatever its locale
        // settings.
        dateFormat.timeZone = TimeZone.getTimeZone("GMT+9")

        addDefaultAudioFilters()
        copyTutorialClip()
        // This runs last, so only events posted after construction are traced; the subject replays
        // nothing earlier.
        traceEvents()
    }

    // Copies the bundled tutorial clip from the assets into internal storage unless it is already there
    private fun copyTutorialClip() {
        var fileInputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        val file = File(tutorialClipPath)
        try {
            if (!file.exists()) {
                if (!file.parentFile.exists()) file.parentFile.mkdirs()

                fileInputStream = activity.assets.open(TUTORIAL_CLIP_ASSET_PATH)
                fileOutputStream = FileOutputStream(file)
                val buffer = ByteArray(1024)
                var length: Int

                // read returns -1 at end of stream. Only the bytes actually read are written, so a
                // short last chunk is not padded.
                do {
                    length = fileInputStream.read(buffer)
                    if (length == -1) {
                        break
                    }
                    fileOutputStream.write(buffer, 0, length)
                } while (true)
            }
        } catch (ex: Exception) {
            // Deletes a partly written file so it is not taken as complete next time, since an
            // existing file is never recopied.
            try {
                file.delete()
            } catch (ex: Exception) {
            }
        } finally {
            try {
                fileInputStream?.close()
            } catch (ex: Exception) {
            }

            // Both streams are closed even when the copy fails. Close errors are ignored so that
            // construction does not fail.
            try {
                fileOutputStream?.flush()
                fileOutputStream?.close()
            } catch (ex: Exception) {
            }
        }
    }

    private fun addDefaultAudioFilters() {
        val filters = ArrayList<AudioFilter>()
        filters.add(AudioFilter(1001, "Helium", R.drawable.Td, 170))
        filters.add(AudioFilter(1002, "Robot", R.drawable.Ud, 70))

        audioFilters.value = filters
    }

    private fun traceEvents() {
        eventSubject.subscribe {
            LogManager.log(TAG, "[EVENT]" + it.name)
        }
    }

    /**
     * The URI string is used as a plain file path. File errors are swallowed, but streamUrl and
     * recordedUri are always reset.
     */
    fun clearRecording() {
        try {
            if (recordedUri != Uri.EMPTY) {
                val f = File(recordedUri.toString())
                if (f.exists()) f.delete()
            }
        } catch (_: Exception) {
        }
        streamUrl = null
        recordedUri = Uri.EMPTY
    }

    fun postEvent(event: LiveEvent) {
        // The event is recorded before it is emitted, so the log entry exists even if a subscriber
        // throws.
        if (loggableEvents.contains(event)) {
            RecordLog.logScreen("LiveEvent", event.name)
        }
        // Subscribers run on the caller's thread. Use postToMainThread for UI work.
        eventSubject.onNext(event)
    }

    /**
     * Matches ignore case, and the first matching category is returned. Returns null when none
     * match.
     */
    fun findCategoryById(categoryId: String): PrismFilterCategory? {
        filterCategories.value.forEach { category ->
            if (category.categoryId.equals(categoryId, true)) {
                return category
            }
        }

        return null
    }

    fun applyParams(params: LiveParams) {
        isReservedBroadcast = params.isUser
        isCameraFront = params.isRehearsal
        isFlashEnabled = params.isHevc
        streamUrl = params.thumb
        boardId = params.boardId
        hashtags = params.includedCountries
        keywords = params.excludedCountries
        packageProduct = params.packageProduct
        streamKey = params.fromWhere

        title.value = params.title
        videoSeq.value = params.videoSeq
        previousVideoSeq.value = params.previousVideoSeq
        isReserved.value = params.isReserved
        isTutorialShown = params.isContinue
        payRequired.value = params.board?.payRequired ?: false
    }

    /**
     * Resets only the filter and encoder-quality observables. Counters, title and session fields
     * keep their values.
     */
    fun clearObservables() {
        selectedFilter.takeValue()
        previewFilter.takeValue()
        selectedAudioFilter.takeValue()
        defaultFilter.takeValue()
        encoderQuality.takeValue()
        prismFilters.takeValue()
        favoritePrismFilters.takeValue()
        filterCategories.takeValue()
    }

    /**
     * runOnUiThread runs the task at once when already on the UI thread, otherwise it is queued.
     */
    fun postToMainThread(runnable: Runnable?) {
        activity.runOnUiThread(runnable)
    }

    companion object {
        const val ASPECT_RATIO_9_16 = 9f / 16f
        /**
         * Written as a rounded decimal for 16/9, the reciprocal of ASPECT_RATIO_9_16.
         */
        const val ASPECT_RATIO_16_9 = 1.77777f

        private val TAG = LiveContext::class.java.simpleName
        const val TUTORIAL_CLIP_ASSET_PATH = "tutorial/tutorial_clip.mov"
        const val TUTORIAL_CLIP_FILE_NAME = "tutorial_clip.mov"
    }
}
