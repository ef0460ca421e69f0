package com.naver.vapp.ui.playback.menu

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import com.naver.media.nplayer.cast.CastManager
import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.vapp.R
import com.naver.vapp.base.extension.AuthorLanguageFilterEx
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.playback.utils.VideoTrackStreamComparator
import com.naver.vapp.base.reallightstick.RealLightStickManager
import com.naver.vapp.base.util.Null
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager
import com.naver.vapp.shared.api.managers.InitModel
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.util.PerformanceUtils
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.menu.playlist.VideoListFragment
import com.naver.vapp.ui.playback.model.Timeline
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject

/**
 * Builds the item lists for the playback bottom sheets and the "more" menu, reading current state
 * from PlaybackContext each time a list is requested.
 */
class PlaybackBottomMenu @Inject constructor(
    private val playbackContext: PlaybackContext,
    private val authorLanguageFilterManager: AuthorLanguageFilterManager,
    private val realLightStickManager: RealLightStickManager,
    private val playerManager: PlayerManager,
    @ApplicationContext private val context: Context
) {
    val disposables = CompositeDisposable()

    companion object {
        val TAG: String = PlaybackBottomMenu::class.java.simpleName
        val PLAYBACK_SPEEDS = floatArrayOf(0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
        // Shared, mutable map from list position to track id; caption and video-quality lists both
        // clear and refill it, so it only describes whichever list was built last.
        val CAPTION_IDS = SparseArray<String>()
    }

    fun getCaptionMenuItems(): List<BottomViewItem<*>> {
        val items: MutableList<BottomViewItem<*>> = ArrayList()
        // Cleared before refilling so positions from an earlier list (e.g. video tracks) cannot
        // leak into the caption mapping.
        CAPTION_IDS.clear()
        val captionData: MutableList<CaptionData> = ArrayList()
        // Position 0 is always the "no caption" row; real tracks start at position 1.
        captionData.add(CaptionData(context.getString(R.string.X6), "")) // no caption item.
        val selectedCaptionTrackId = playbackContext.selectedSubtitleTrackId.get()
        // Starts at 1 because the no-caption row already occupies position 0, keeping CAPTION_IDS
        // keys aligned with row positions.
        var index = captionData.size
        // Stays 0 when no track matches the selected id, so the no-caption row is checked in that
        // case.
        var i = 0
        // Position 0 maps to the empty track id, standing for captions off.
        CAPTION_IDS.put(0, "")
        for (track in playbackContext.subtitleTracks.get()) {
            val trackId = track.id
            if (selectedCaptionTrackId == trackId) {
                i = index
            }
            CAPTION_IDS.put(index, trackId)
            val displayName: CharSequence =
                PlaybackUtils.getTrackDisplayName(context, track, playbackContext.isLive())
            // Only "FAN" tracks get a label: the track's own name, or a default string when it is
            // null or empty.
            val labels = if ("FAN".equals(track.type, ignoreCase = true)) {
                if (track.fanName.isNullOrEmpty()) {
                    context.getString(R.string.Ly)
                } else {
                    track.fanName!!
                }
            } else {
                ""
            }
            captionData.add(CaptionData(displayName.toString(), labels))
            index++
        }
        var position = 0
        for (data in captionData) {
            items.add(
                CaptionMenuItem(
                    CaptionItemBody(
                        data, position == i
                    )
                )
            )
            position++
        }
        return items
    }

    fun getChatLanguageItems(): List<BottomViewItem<*>> {
        val items: MutableList<BottomViewItem<*>> = ArrayList()

        var selectedIndex = 0
        val languages = authorLanguageFilterManager.getCboxLanguages()
        val chatLanguageCode = playbackContext.chatLanguage.get()
        // Starts at 1 because the "all languages" row is inserted at position 0 after the loop.
        var index = 1
        for (language in languages) {
            if (chatLanguageCode == language.languageCode) {
                // When two languages share the code, the later one wins, but the earlier row was
                // already built with checked=false, so only the last match is checked.
                selectedIndex = index
            }
            items.add(SampleBodyItem(Body(description = language.languageLabel, selected = selectedIndex == index), true))
            index++
        }

        // Inserted last because selectedIndex is only known after the loop; it is checked only
        // when no language matched.
        items.add(0, SampleBodyItem(Body(description = context.getString(R.string.N9), selected = selectedIndex == 0), true))

        return items
    }

    fun getVideoTrackItems(): List<BottomViewItem<*>> {
        val items: MutableList<BottomViewItem<*>> = ArrayList()
        // Reuses CAPTION_IDS for video track ids; any caption mapping is lost here.
        CAPTION_IDS.clear()
        val list: MutableList<MediaStream> = ArrayList()
        for (stream in playbackContext.videoTracks.get()) {
            var isEnabled = true
            // Without an init model every stream is kept; with one, a stream is kept if its
            // quality is in the allowed list or j().h() is true. Non-VideoTrack streams test -1
            // against the list.
            if (ModelManager.INSTANCE.initModel != null) {
                val initModel: InitModel = ModelManager.INSTANCE.initModel
                isEnabled =
                    initModel.qualityList.contains((stream.track as? VideoTrack)?.resolution ?: -1)
                    || stream.track.isAdaptive
            }
            if (isEnabled) {
                list.add(stream)
            }
        }
        val sortedList = ArrayList(list)
        sortedList.sortWith(VideoTrackStreamComparator.defaultComparator)
        val selectedTrackName = playbackContext.selectedVideoTrackId.get()
        for (i in 0 until sortedList.size) {
            // Non-VideoTrack entries are skipped but still use up an index i, so CAPTION_IDS keys
            // match sortedList positions, not row positions.
            val track = sortedList[i].track as? VideoTrack ?: continue
            var trackDisplayName =
                if (track.id == "video_auto") {
                    context.getString(R.string.nZ)
                } else {
                    track.displayName.uppercase(Locale.getDefault())
                }
            // Only when there is a single track does an empty upper-cased name fall back to the
            // lower-cased form.
            if (trackDisplayName.isEmpty() && sortedList.size == 1) {
                trackDisplayName = track.displayName.lowercase(Locale.US)
            }
            items.add(
                SampleBodyItem(
                    Body(
                        description = trackDisplayName,
                        selected = track.id == selectedTrackName
                    ), true
                )
            )
            // Keyed by sorted position, so lookups by row position are only aligned when every
            // sorted stream is a VideoTrack.
            CAPTION_IDS.put(i, track.id)
        }
        return items
    }

    fun sharePositionMenuItems(onCheck: (Boolean) -> Unit): List<BottomViewItem<*>> = mutableListOf<BottomViewItem<*>>().apply {
        // Live playback shares from position 0; VOD shares the current progress position.
        add(CheckSharePositionMenuItem(CheckSharePositionMenuItemBody(if (playbackContext.isLive()) 0 else playbackContext.playbackPosition.get().position, onCheck)))
        add(PlaybackMoreItem(MoreItem(R.drawable.Rp, R.string.EM)))
    }

    fun getPlaybackSpeedItems(): List<BottomViewItem<*>> {
        val items: MutableList<BottomViewItem<*>> = ArrayList()
        // playbackSpeed is stored as a percentage, e.g. 125 becomes 1.25f.
        val selectedSpeed = playbackContext.playbackSpeed.get() / 100f
        for (speed in PLAYBACK_SPEEDS) {
            val speedString: String =
                PlaybackUtils.formatPlaybackSpeed(context, speed)
            // Exact float comparison; a stored speed not in PLAYBACK_SPEEDS (e.g. 110 -> 1.1f)
            // leaves no row checked.
            items.add(SampleBodyItem(Body(description = speedString, selected = selectedSpeed == speed), true))
        }
        return items
    }

    private fun isSecureMode(): Boolean {
        return playbackContext.isSecureMode()
    }

    private fun isLiveChat(): Boolean {
        return playbackContext.isLiveChat()
    }

    private fun hasRealLightSticks(): Boolean {
        return playbackContext.getPlayerSource()?.let { !it.video.realLightSticks.isEmpty() } ?: false
    }

    /**
     * Hidden for non-controllable timelines, when there are no tracks, during cast playback, or in
     * restricted mode.
     */
    private fun createVideoQualityItem(timeline: Timeline): PlaybackMoreItem? {
        // video quality.
        return if (timeline.isControllable() && playbackContext.videoTracks.get()
                .isNotEmpty() && !playerManager.isInCastPlayback() && !playbackContext.isRestrictedMode()
        ) {
            var trackName = ""
            val stream = playbackContext.videoTracks.get()
            val selectedTrackName = playbackContext.selectedVideoTrackId.get()
            // find the selected video stream.
            var selectedStream = stream.firstOrNull {
                selectedTrackName == it.id
            }

            // if not found, get the first stream.
            if (selectedStream == null && stream.isNotEmpty()) {
                selectedStream = stream[0]
            }

            // initialize the track name to be displayed.
            selectedStream?.track?.run {
                val selectedTrack = this as? VideoTrack

                trackName = if (selectedTrack != null) {
                    // Quality 0 is shown as the auto label; here auto is detected by p() == 0,
                    // while getVideoTrackItems checks id "video_auto".
                    if (selectedTrack.resolution == 0) {
                        context.getString(R.string.nZ)
                    } else {
                        selectedTrack.displayName.uppercase(Locale.getDefault())
                    }
                } else {
                    ""
                }
            }

            PlaybackMoreItem(MoreItem(R.drawable.Op, R.string.FI, trackName))
        } else {
            null
        }
    }

    /**
     * Returns null when there is no video model, as well as when the timeline is not LIVE or low
     * latency is unavailable.
     */
    private fun createLatencyItem(timeline: Timeline): PlaybackMoreItem? = playbackContext.getVideoModel()?.run {
        if (timeline == Timeline.LIVE &&
            playerManager.isSupportLowLatency(this) &&
            !playerManager.isInCastPlayback() &&
            !playbackContext.isRestrictedMode()) {
            val latencyMode = V.Preference.latencyOnPlayback.get(context)
            val latencyText = context.getString(playbackContext.latency.get().text)

            PlaybackMoreItem(MoreItem(R.drawable.vp, R.string.wM, latencyText, latencyMode))
        } else {
            null
        }
    }

    /**
     * Preview timelines and videos without real light sticks never show this item.
     */
    private fun createRealLightStickItem(timeline: Timeline): PlaybackMoreItem? {
        if (timeline != Timeline.PREVIEW && hasRealLightSticks()) {
            // For live video the item also needs liveRealLightStickEnable; non-live video skips
            // that check.
            if (playbackContext.isLive()) {
                if (!playbackContext.isLive()) {
                    return null
                }

                if (!playbackContext.liveRealLightStickEnable.get()) {
                    return null
                }
            }

            // Uses only the first light stick; its name is shown only when useNameYn is true, and
            // a null name becomes empty.
            val nickName = if (playbackContext.getPlayerSource()!!.video.realLightSticks[0].useNameYn == true) {
                playbackContext.getPlayerSource()!!.video.realLightSticks[0].name ?: ""
            } else {
                ""
            }
            // When not connected, the item carries a prompt message naming the stick; a blank
            // nickname yields an empty message.
            val connected = realLightStickManager.isConnected.get()
            if (!connected) {
                val message = if (nickName.isNotBlank()) {
                    String.format(context.getString(R.string.Np), nickName)
                } else {
                    ""
                }
                return PlaybackMoreItem(MoreItem(
                    R.drawable.up,
                    R.string.gv,
                    "",
                    false,
                    message,
                    true
                ))
            }
            return PlaybackMoreItem(MoreItem(R.drawable.up, R.string.Vp))
        } else {
            return null
        }
    }

    private fun createRatioItem(timeline: Timeline): PlaybackMoreItem? {
        return if (timeline.isControllable() && playbackContext.isScalable() && !playbackContext.isRestrictedMode()) {
            // Ratio index 0 shows the first label; null or any other value shows the second,
            // matching getRatioItems.
            val index: Int? = playbackContext.ratio.get()
            PlaybackMoreItem(
                MoreItem(
                    R.drawable.tp, R.string.jv,
                    if (index == 0) {
                        context.getString(R.string.kv)
                    } else {
                        context.getString(R.string.lv)
                    }
                )
            )
        } else {
            null
        }
    }

    private fun createMomentItem(): PlaybackMoreItem? {
        LogManager.debug(
            TAG,
            "getMomentItem: moment: ${V.Config.supportsFeatureV}, " +
                    "pref: ${V.Preference.moment.get(context)}, " +
                    "support: ${playbackContext.getVideoModel()?.isSupportMoment}, " +
                    "ch: ${playbackContext.getVideoModel()?.isChannelPlusChannel}, " +
                    "isPaidVideo: ${playbackContext.getVideoModel()?.isPaidVideo}, " +
                    "isComing: ${playbackContext.getVideoModel()?.isComingSoon}, " +
                    "liveViewType: ${playbackContext.getVideoModel()?.liveViewType}"
        )
        // Moment needs the feature flag and user preference, no cast playback or active cast
        // session, and no power saving; the video must also support it and no error UI may be
        // showing.
        return if (V.Config.supportsFeatureV &&
            V.Preference.moment.get(context) &&
            !playerManager.isInCastPlayback() &&
            !CastManager.isAvailable(context) &&
            !PerformanceUtils.isPowerSaving(context)) {
            val model = playbackContext.getVideoModel()
            if (model?.isSupportMoment == true &&
                !playbackContext.isShowing(PlaybackContext.UiComponent.ERROR)) {
                PlaybackMoreItem(MoreItem(R.drawable.Sl, R.string.Fu, ""))
            } else {
                null
            }
        } else {
            null
        }
    }

    private fun createLanguageItem(timeline: Timeline): PlaybackMoreItem? {
        // The chat language item only applies to LIVE and COMING_SOON timelines.
        return if (timeline == Timeline.LIVE || timeline == Timeline.COMING_SOON) {
            val currentTranslateLanguage = playbackContext.chatLanguage.get()
            PlaybackMoreItem(
                MoreItem(
                    R.drawable.Ci,
                    R.string.M9,
                    if (currentTranslateLanguage.isEmpty()) {
                        context.getString(R.string.N9)
                    } else {
                        (authorLanguageFilterManager.getLanguageFilter(authorLanguageFilterManager.getCboxLanguages(), currentTranslateLanguage) ?: AuthorLanguageFilterEx.getAllLanguage(context)).languageLabel
                    }
                )
            )
        } else {
            null
        }
    }

    private fun createSpeedItem(timeline: Timeline): PlaybackMoreItem? {
        // Speed control is offered only for VOD.
        if (timeline != Timeline.VOD) {
            return null
        }
        val currentSpeed = playbackContext.playbackSpeed.get() / 100f
        val speedText = PlaybackUtils.formatPlaybackSpeed(context, currentSpeed)

        return PlaybackMoreItem(MoreItem(R.drawable.Vp, R.string.WC, speedText))
    }

    private fun createCaptionItem(timeline: Timeline): PlaybackMoreItem? {
        return if (timeline.isControllable() && playbackContext.subtitleTracks.get().isNotEmpty()) {
            var caption: String? = null
            playbackContext.selectedSubtitleTrackId.get().also { selectedTrackId ->
                caption = playbackContext.subtitleTracks.get().find {
                    it.id == selectedTrackId
                }?.let {
                    PlaybackUtils.getTrackDisplayName(
                        context,
                        it,
                        playbackContext.isLive()
                    ).toString()
                }
            }
            // No track matching the selected id, including when captions are off, shows the "no
            // caption" label.
            if (caption == null) {
                caption = context.getString(R.string.X6)
            }
            PlaybackMoreItem(MoreItem(R.drawable.ii, R.string.W6, caption!!))
        } else {
            null
        }
    }

    @SuppressLint("CheckResult")
    fun getMoreItems(video: IVideoModel<*>): MutableList<BottomViewItem<*>> {
        // Item order follows the order of the calls below, which sets the order of rows in the
        // menu.
        val items: MutableList<BottomViewItem<*>> = ArrayList()

        val timeline = playbackContext.timeline.get()
        LogManager.debug(TAG, "timeline: $timeline")

        createLatencyItem(timeline)?.let {
            items.add(it)
        }

        createVideoQualityItem(timeline)?.let {
            items.add(it)
        }

        createRealLightStickItem(timeline)?.let {
            items.add(it)
        }

        createRatioItem(timeline)?.let {
            items.add(it)
        }

        createMomentItem()?.let {
            items.add(it)
        }

        createLanguageItem(timeline)?.let {
            items.add(it)
        }

        createSpeedItem(timeline)?.let {
            items.add(it)
        }

        createCaptionItem(timeline)?.let {
            items.add(it)
        }

        // Bookmark row appears only outside live chat and secure mode and when bookmarks are
        // enabled; its icon and text depend on whether the post is already bookmarked.
        if (!isLiveChat() && !isSecureMode() && !playbackContext.isBookmarkDisabled()) {
            if ((video.model as? Post)?.isViewerBookmarked == true) {
                items.add(
                    PlaybackMoreItem(MoreItem(R.drawable.Qf, R.string.LD))
                )
            } else {
                items.add(
                    PlaybackMoreItem(MoreItem(R.drawable.Nf, R.string.HD))
                )
            }
        }

        items.add(
            PlaybackMoreItem(MoreItem(R.drawable.fl, R.string.KS))
        )

        if (!isSecureMode()) {
            // Hidden in secure mode.
            items.add(
                PlaybackMoreItem(MoreItem(R.drawable.Rp, R.string.EM))
            )
        }

        return items
    }

    fun createVideoListFragment(): Fragment = VideoListFragment.newInstance()

    fun dispose() {
        disposables.clear()
    }

    fun getLatencyItems(): List<BottomViewItem<*>> = mutableListOf<BottomViewItem<*>>().apply {
        val current = playbackContext.latency.get()
        // One row per Latency value in declaration order; the current value is checked.
        PlaybackContext.Latency.values().forEach {
            add(
                LatencyBodyItem(
                    LatencyBody(
                        context.getString(it.text),
                        context.getString(it.descriptionText),
                        it == current
                    )
                )
            )
        }
    }

    /**
     * Row 0 is a fixed first entry; device rows start at 1, so the connected device's index is i +
     * 1.
     */
    fun getCastDeviceItems(): List<BottomViewItem<*>> = mutableListOf<BottomViewItem<*>>().apply {
        add(
            SampleBodyItem(Body(description = context.getString(R.string.K6)), true)
        )

        val connectedDevice = CastOn.connectedDevice
        val devices = CastOn.devices
        var index = -1
        // With no devices, only the fixed first row is returned.
        if (devices.isNullOrEmpty()) {
            return@apply
        }
        devices.forEachIndexed { i, device ->
            if (connectedDevice != null && connectedDevice.id == device.id) {
                // Set before the row is added, so only the connected device's row is checked.
                index = i + 1
            }
            add(
                SampleBodyItem(Body(description = device.label ?: device.name, selected = index == i + 1), true)
            )
        }
    }

    fun getRatioItems(): List<BottomViewItem<*>> = mutableListOf<BottomViewItem<*>>().apply {
        val ratioIndex: Int? = playbackContext.ratio.get()
        // Null or any non-zero ratio index counts as horizontal; only 0 selects the first row.
        val horizontal = ratioIndex == null || ratioIndex != 0
        add(
            SampleBodyItem(Body(description = context.getString(R.string.kv), selected = !horizontal), true)
        )
        add(
            SampleBodyItem(Body(description = context.getString(R.string.lv), selected = horizontal), true)
        )
    }
}
