package com.naver.vapp.ui.playback

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.navGraphViewModels
import androidx.palette.graphics.Palette
import com.naver.vapp.base.playback.utils.PlaybackUtils
import app.stick.util.StickUtils
import tv.vlive.log.analytics.AnalyticsLogger
import com.naver.zentemex.Media
import com.naver.zentemex.MediaText
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.metadata.WowzaTimestamp
import com.naver.zentemex.player.ErrorType
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.LiveLatencyMode
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.toPriorityString
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.video.DisplayMode
import com.naver.zentemex.videoadvertise.AdErrorEvent
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdGroup
import com.naver.vapp.R
import com.naver.vapp.base.ImageTransform
import com.naver.vapp.base.extension.observeNetwork
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.playback.zentemex.error.UiPlaybackError
import com.naver.vapp.base.playback.zentemex.util.findVideoStream
import com.naver.vapp.base.playback.zentemex.util.videoStreams
import com.naver.vapp.base.player.util.timeline
import com.naver.vapp.base.reallightstick.RealLightStickManager
import com.naver.vapp.base.util.ImageUtil
import com.naver.vapp.base.util.Null
import com.naver.vapp.base.util.event.ChannelLeaveEvent
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.FragmentVideoBinding
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.model.end.EndLiveStatusModel
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.board
import com.naver.vapp.shared.api.exception.officialVideo
import com.naver.vapp.shared.api.exception.playlist
import com.naver.vapp.shared.api.exception.postId
import com.naver.vapp.shared.extension.isPaidVideo
import com.naver.vapp.shared.extension.isPurchased
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.StickManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.model.VideoModelType
import com.naver.vapp.shared.playback.zentemex.PlaybackDebug
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.playback.zentemex.error.AccessDeniedException
import com.naver.vapp.shared.playback.zentemex.error.LiveEndException
import com.naver.vapp.shared.playback.zentemex.error.UpcomingException
import com.naver.vapp.shared.playback.zentemex.product
import com.naver.vapp.shared.playback.zentemex.playerSource
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.setting.Language
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.ListUtils
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.ModelComparators
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.end.model.toPlayInfoSpriteModel
import com.naver.vapp.ui.playback.PlaybackViewModel
import com.naver.vapp.ui.playback.widget.ScaleEventType
import com.naver.vapp.ui.playback.model.PlaybackStatus
import com.naver.vapp.ui.playback.model.Timeline
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class VideoFragment : Hilt_VideoFragment(R.layout.fragment_video), EventListener, AnalyticsListener {
    private var castView: View? = null
    private var debugView: View? = null
    private var networkAlertDialog: Dialog? = null

    private var playerFocus: PlayerFocus? = null
    private var pendingPlayWhenReady: Boolean? = null
    private var playbackStarted = false
    private var lastSlideOffset: Float? = null
    private var enteredBackgroundPlayback = false

    lateinit var binding: FragmentVideoBinding

    @Inject
    lateinit var stickManager: StickManager

    @Inject
    lateinit var pc: PlaybackContext

    @Inject
    lateinit var playerManager: PlayerManager

    @Inject
    lateinit var realLightStickManager: RealLightStickManager
    private val logger = Logger.forTag("VideoFragment")
    private val backgroundColor = Color.parseColor("#14141a")
    private val dimColor = Color.parseColor("#66000000")

    private val playbackViewModel: PlaybackViewModel by navGraphViewModels(R.id.ZC)

    private var scaleFactor: Float = 1.0F
    private val subTitleMaxWidthPortrait: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.subtitle_max_width_portrait)
    }
    private val subTitleMaxWidthLandscape: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.subtitle_max_width_landscape)
    }
    private var currentAdTag = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.playerView.onPostTouchListener = View.OnTouchListener { _, _ -> false }
        if (PlaybackDebug.isEnabled(requireContext())) {
            binding.playbackDebugStub.setOnInflateListener { _, inflated ->
                debugView = inflated
                initDebug()
            }
            binding.playbackDebugStub.viewStub?.isVisible = true
        }

        binding.playbackCastStub.setOnInflateListener { _, inflated ->
            castView = inflated
            updateCastUi()
        }
        takePlayerFocus("onCreateView")
        initObservable()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // The player focus was lost while paused, so playback is restarted from the current source
        // with a reset rather than resumed.
        if (playbackStarted && getZenteMex() == null) {
            getCurrentPlayerSource()?.let { startPlayback(it, true) }
        } else {
            resumeIfPending()
        }
    }

    override fun onStop() {
        super.onStop()
        logger.verbose("onStop")
        // The dialog state is read before it is dismissed, because the dismissal clears it.
        val show = networkAlertDialog?.isShowing == true
        dismissNetworkDialog()

        // enter background
        if (canEnterBackground() && isForegroundTask() && isScreenInteractive() && !show) {
            // A coming-soon timeline has no stream, so there is nothing to keep playing in the
            // background.
            if (obtainPlaybackContext().timeline.get() != Timeline.COMING_SOON) {
                // This is set before the attempt because losing focus to the background session
                // checks it in takePlayerFocus. It is cleared again below when neither cast nor
                // audio is entered.
                enteredBackgroundPlayback = true
                if (isCastPlaybackAvailable()) {
                    val entered = tryEnterCastPlayback()
                    if (entered) {
                        CastOn.stop()
                        logger.debug("Enter CastPlayback")
                        // Low latency is dropped to normal once playback moves to a cast device.
                        if (obtainPlaybackContext().latency.get() == PlaybackContext.Latency.LOW) {
                            obtainPlaybackContext().latency.set(PlaybackContext.Latency.NORMAL)
                        }
                        // Returning here skips the pause below, so cast or background audio keeps
                        // playing.
                        return
                    }
                } else {
                    val entered = tryEnterBackgroundAudio()
                    if (entered) {
                        logger.debug("Enter BG Audio")
                        return
                    }
                }
                enteredBackgroundPlayback = false
            }
        }
        // Records whether playback should resume once the fragment is visible again. A finished
        // player is not resumed, but a Google IMA ad is always marked pending so that it continues
        // after returning.
        pendingPlayWhenReady =
            (getZenteMex()?.playWhenReady == true && getZenteMex()?.state != ZenteMex.State.FINISHED) || isGoogleImaAd()
        getZenteMex()?.pause()
    }

    override fun onStart() {
        super.onStart()
        // A service session owns the player outside picture-in-picture, so the UI is rebuilt from
        // that player instead of loading again.
        if (playerManager.isInServicePlayback() && !obtainPlaybackContext().isInPictureInPicture()) {
            observeNetwork()
            resumeFromService()
        } else {
            // Preview content is driven by the error path that set it, not by a restart here.
            if (obtainPlaybackContext().timeline.get() == Timeline.PREVIEW) return
            // A player that is already started and focused only needs resuming; everything else
            // starts from the current source.
            if (playbackStarted && PlayerFocus.current != null) {
                if (isStreamingAvailable(obtainPlaybackContext().currentSource())) {
                    resumeIfPending()
                } else {
                    // Without wifi or mobile-data consent the user is asked first. Accepting
                    // stores consent and resumes; refusing closes the playback.
                    disposeOnDestroy(showNetworkAlertDialog("onStart()")
                        .subscribe {
                            if (it) {
                                VSettings.setMobileDataAllowed(true)
                                resumeIfPending()
                            } else {
                                obtainPlaybackContext().close()
                            }
                        })
                }
            } else {
                getCurrentPlayerSource()?.let { startPlayback(it, true) }
            }
        }
    }

    companion object {
        const val GOOGLE_IMA_TAG = "GOOGLE_IMA"

        /**
         * Copies the player's tracks, sprite, product and speed into the playback context. It is
         * called on LOADED and PLAYING, so every step must tolerate running more than once.
         */
        private fun bindPlayer(videoFragment: VideoFragment, player: ZenteMex?) {
            player?.videoStreams?.let { videoStreams ->
                videoFragment.obtainPlaybackContext().videoTracks.update(videoStreams)
            }

            player?.media?.mediaTexts?.let {
                val textTracks = ArrayList<MediaText>()
                for (text in it) {
                    // In preview every subtitle track is dropped, so the list becomes empty and
                    // the subtitle view is hidden below.
                    if (videoFragment.obtainPlaybackContext().timeline.get() != Timeline.PREVIEW) {
                        textTracks.add(text)
                    }
                }
                videoFragment.obtainPlaybackContext().subtitleTracks.update(
                    if (videoFragment.obtainPlaybackContext().video.get().isVod) {
                        PlaybackUtils.sortVodCaptions(textTracks)
                    } else {
                        PlaybackUtils.sortLiveCaptions(textTracks)
                    }
                )

                // The saved subtitle language is matched case-insensitively against either
                // language field of each track; the first match is selected.
                PlaybackUtils.getSubtitleLanguage(videoFragment.requireContext())?.let {
                    var selectedText: CharSequence = ""
                    if (it.isNotEmpty()) {
                        for (text in textTracks) {
                            if (text.locale
                                    .equals(it, true) || text.language.equals(it, true)
                            ) {
                                videoFragment.logger.debug("init setText : ${text.locale}")

                                // When a track is already selected, only that same track may
                                // match; other tracks in the saved language are skipped so the
                                // user's current choice is kept.
                                if (player.mediaText != null && player.mediaText?.id != text.id) {
                                    continue
                                }
                                // Clears the current selection before selecting the new track.
                                if (player.mediaText != null) player.mediaText = null
                                player.mediaText = text
                                selectedText = text.id
                                videoFragment.obtainPlaybackContext().selectedSubtitleTrackId.set(text.id)
                                break
                            }
                        }
                    }
                    // No match, or an empty saved language, leaves subtitles hidden.
                    if (selectedText.isEmpty()) {
                        videoFragment.binding.subtitleView.isVisible = false
                    }
                }
            }

            player?.media?.resource?.sprite?.let {
                videoFragment.obtainPlaybackContext().sprite.update(toPlayInfoSpriteModel(it))
            }

            player?.media?.let { media ->
                media.product?.let {
                    videoFragment.obtainPlaybackContext().product.set(it)
                }
            }
            player?.playbackSpeed?.let {
                videoFragment.obtainPlaybackContext().playbackSpeed.set(it)
            }
        }
    }

    override fun onError(error: ZenteMexException) {
        super.onError(error)
        logger.error("Playback.onError: $error, selectedDevice: ${CastOn.connectedDevice}", error)
        setShutterVisibility(true, true)
        when (val cause = error.cause) {
            is UpcomingException -> {
                handleUpcoming(cause)
            }
            is AccessDeniedException -> {
                handleAccessDenied(cause)
            }
            is FanshipApiException -> {
                handleFanshipApiException(cause)
            }
            is LiveEndException -> {
                handleLiveEnd(cause)
            }
            else -> {
                handlePlayerException(error)
            }
        }
    }

    private fun handleFanshipApiException(e: FanshipApiException) {
        // Only this API error code carrying an official video is turned into a preview. A preview
        // is built for paid, unpurchased content that allows it.
        if (e.apiErrorCode == 702 && e.officialVideo != null) {
            val officialVideo = checkNotNull(e.officialVideo)
            if (officialVideo.previewYn && officialVideo.isPaidVideo() && !officialVideo.isPurchased()) {
                // An empty post id throws in debug builds and is only logged in release, after
                // which the preview still starts.
                if (e.postId.isEmpty()) {
                    if (V.Config.isDebug()) {
                        throw IllegalStateException("postId is empty")
                    }
                    LogManager.error(
                        "Preconditions", "postId is empty",
                        IllegalStateException("postId is empty")
                    )
                }
                val post = Post(
                    officialVideo = officialVideo,
                    postId = e.postId,
                    board = e.board,
                    playlist = e.playlist
                )
                val videoModel = post.toVideo(VideoModelType.OfficialVideo, e.apiErrorCode)
                // The preview flag on the source asks for preview playback of the same video.
                val newContext =
                    PlayerSource.create(PlayerSource.Parameters(videoModel)).copyWith<IVideo> { it.copy(preview = true) }
                obtainPlaybackContext().timeline.set(Timeline.PREVIEW)
                obtainPlaybackContext().video.set(videoModel)
                startPlayback(newContext)
                return
            }
        }
        // This runs only when no preview was started, so the error state is recorded.
        handlePlayerException(ZenteMexException.from(e))
    }

    private fun handlePlayerException(error: ZenteMexException) {
        obtainPlaybackContext().error.set(error)
        // The bad-broadcast toast appears only while connected, so an offline failure is not
        // mistaken for a broadcast fault.
        if (NetworkUtil.getInstance().isNetworkAvailable() &&
            obtainPlaybackContext().playbackError()?.reason == UiPlaybackError.Reason.BAD_BROADCAST
        ) {
            Toast.makeText(
                activity,
                getString(R.string.playback_bad_broadcast),
                Toast.LENGTH_SHORT
            ).show()
        }
        obtainPlaybackContext().stopLoading()
        obtainPlaybackContext().showComponent(PlaybackContext.UiComponent.ERROR)
    }

    override fun onRenderedFirstFrame() {
        logger.info("Playback.onRenderedFirstFrame, selectedDevice: ${CastOn.connectedDevice}")
        obtainPlaybackContext().sendEvent(PlaybackContext.Event.PLAYER_RENDERED_1ST_FRAME)
        if (!obtainPlaybackContext().isPlaying()) {
            obtainPlaybackContext().play()
        }
        // The player is rotated to landscape only on the first frame while still idle, in the full
        // player, for a landscape video that is shown in portrait.
        if (shouldRotateToLandscape() && obtainPlaybackContext().isFullPlayer() &&
            obtainPlaybackContext().playerState.get() == ZenteMex.State.IDLE
        ) {
            obtainPlaybackContext().setLandscape(true)
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun updateUi(offset: Float) {
        logger.debug("updateUi: $offset, isPortrait=${isPortrait()}, pictureInPicture= ${obtainPlaybackContext().isInPictureInPicture()}, ratio= ${obtainPlaybackContext().videoRatio.get()}")
        val video = obtainPlaybackContext().video.get()
        // The slide offset only takes effect in portrait, for videos the popup player supports;
        // otherwise it is 0 and the UI is drawn fully expanded.
        val slideOffset = if (isPortrait() && video != null) {
            when {
                playerManager.isSupportPopupPlayer(video) -> offset
                else -> 0.0F
            }
        } else {
            0.0F
        }
        // In picture-in-picture the overlays are hidden. Otherwise they fade as the player slides,
        // so an offset of 0.25 gives an alpha of 0.75.
        val alpha = if (obtainPlaybackContext().isInPictureInPicture()) 0.0F else (1 - slideOffset)
        binding.subtitleView.alpha = alpha
        val originMaxWidth = binding.subtitleView.maxWidth
        val maxWidth =
            if (isPortrait()) subTitleMaxWidthPortrait else subTitleMaxWidthLandscape
        if (originMaxWidth != maxWidth) {
            binding.subtitleView.maxWidth = maxWidth
        }
        debugView?.alpha = alpha
        castView?.alpha = alpha

        val width = binding.videoContainer.width
        val height = binding.videoContainer.height
        // The container must be laid out before a snapshot size or resize makes sense.
        if (width > 0 && height > 0) {
            // A background colour is derived on the first layout and whenever sliding starts from
            // rest (0 to above 0).
            if (lastSlideOffset == null || (lastSlideOffset == 0F && slideOffset > 0F)) {
                disposeOnDestroy(
                    obtainPlaybackContext().snapshot
                        .filter {
                            // Snapshots taken during moment pick or preview are skipped because
                            // they do not show the playing video.
                            !obtainPlaybackContext().momentPickMode.get() &&
                                    !obtainPlaybackContext().momentPreviewing.get()
                        }
                        .timeout(2, TimeUnit.SECONDS)
                        .take(1)
                        .flatMap { bitmap ->
                            Observable.fromCallable { Palette.from(bitmap).generate() }
                        }
                        .map {
                            val now = it.getMutedColor(backgroundColor)
                            now
                        }
                        .onErrorReturn { backgroundColor }
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe {
                            // The muted palette colour is blended half and half with the
                            // translucent dim colour.
                            binding.playbackBlackBackground.setBackgroundColor(
                                ColorUtils.blendARGB(
                                    it,
                                    dimColor,
                                    0.5F
                                )
                            )
                        }
                )
                val isPortrait = obtainPlaybackContext().isPortraitVideo()
                if (obtainPlaybackContext().snapshot.get() == null) {
                    // A snapshot is requested only when none is cached, at 360x640 for portrait
                    // video and 640x360 otherwise.
                    obtainPlaybackContext().requestSnapshot(
                        if (isPortrait) 360 else 640,
                        if (isPortrait) 640 else 360
                    )
                }
            }
            if (lastSlideOffset == null) {
                lastSlideOffset = slideOffset
            }
            binding.playbackBlackBackground.alpha = slideOffset
            val isPortrait = obtainPlaybackContext().isPortraitVideo()
            binding.playbackBlackBackground.alpha = slideOffset
            // Sliding uses scale mode 3 for portrait video and 0 for landscape. At rest (offset 0)
            // the user's chosen scale mode is restored.
            val targetScaleMode = if (isPortrait) 3 else 0
            binding.playerView.videoView?.let { videoView ->
                val targetResize = if (slideOffset == 0F) {
                    obtainPlaybackContext().videoRatio.get()
                } else {
                    targetScaleMode
                }
                videoView.setScale(slideOffset, targetResize)
            }
            lastSlideOffset = slideOffset
        }
    }

    private fun resumeFromService() {
        if (obtainPlaybackContext().playerSource.get() != null) {
            val focus = PlayerFocus.current
            val state = focus?.player?.state
            // A service player that is in error reports that error here, and its session is
            // stopped rather than resumed.
            if (state == ZenteMex.State.ERROR) {
                PlayerFocus.current?.player?.exception?.let {
                    onError(it)
                    startPlaybackService()
                }
                return
            }

            PlayerFocus.current?.player?.media?.let { media ->
                val source = media.playerSource
                source?.let { source2 ->
                    if (!isSameVideoAsPlayer()) {
                        logger.debug("Source Changed in Service")
                        obtainPlaybackContext().reset()
                        setContextFromMedia(PlayerFocus.current?.player?.media, true)
                        bindPlayer(this, PlayerFocus.current?.player)
                        // The completed flag is cleared unless the service player has already
                        // finished or stopped.
                        if (state != ZenteMex.State.FINISHED && state != ZenteMex.State.STOPPED) {
                            obtainPlaybackContext().completed.set(false)
                        }
                        if (obtainPlaybackContext().isShowing(PlaybackContext.UiComponent.MOMENT_TAIL)) {
                            obtainPlaybackContext().hideComponent(PlaybackContext.UiComponent.MOMENT_TAIL)
                        }
                        if (obtainPlaybackContext().isShowing(PlaybackContext.UiComponent.ERROR)) {
                            obtainPlaybackContext().hideComponent(PlaybackContext.UiComponent.ERROR)
                        }
                    } else {
                        obtainPlaybackContext().completed.set(false)
                    }
                    state?.let {
                        obtainPlaybackContext().timeline.set(
                            PlayerFocus.current?.player?.timeline
                        )
                    }
                    if (state != obtainPlaybackContext().playerState.get()) {
                        obtainPlaybackContext().playerState.set(state)
                    }
                    // Since the same source was already loaded, this usually resumes without
                    // reloading.
                    startPlayback(source2)
                }
            }
        }
    }

    private fun resumeIfPending(): Boolean {
        var resumed = false
        logger.debug("resumeIfPending: pendingPlayWhenReady=$pendingPlayWhenReady")
        // The flag is consumed so a pending resume happens at most once.
        if (pendingPlayWhenReady == true) {
            pendingPlayWhenReady = null
            getZenteMex()?.play()
            // A live stream is moved to the buffered edge after a pause, so it does not resume
            // behind live.
            if (obtainPlaybackContext().timeline.get() == Timeline.LIVE) {
                getZenteMex()?.seekTo(getZenteMex()?.bufferedPosition ?: 0L)
            }
            resumed = true
        }
        return resumed
    }

    override fun onRelease(eventSnippet: EventSnippet) {
        super.onRelease(eventSnippet)
        obtainPlaybackContext().close()
    }

    override fun onReset(eventSnippet: EventSnippet) {
        super.onReset(eventSnippet)
        obtainPlaybackContext().sendEvent(PlaybackContext.Event.PLAYER_RESET)
    }

    override fun onDestroyView() {
        releasePlayerFocus("onDestroyView")
        if (realLightStickManager.isConnected.get() == true) {
            playbackViewModel.disconnectRealLightStick(requireContext())
        }
        super.onDestroyView()
    }

    override fun onCueText(text: String) {
        super.onCueText(text)
        binding.subtitleView.apply {
            if (!text.isBlank() && !obtainPlaybackContext().isSubtitleHidden()) {
                isVisible = true
                setText(text)
            } else {
                isVisible = false
            }
        }
    }

    override fun onLiveStatusChanged(liveStatus: LiveStatus, oldStatus: LiveStatus?) {
        val timeline = getZenteMex()?.timeline
        val media: Media? = getZenteMex()?.media
        logger.debug("onLiveStatusChanged CurrentTimeline : $timeline, pc.timeline: ${obtainPlaybackContext().timeline.get()}, status : $liveStatus")

        if (obtainPlaybackContext().timeline.get() != timeline) {
            obtainPlaybackContext().timeline.set(timeline)
        }

        when (liveStatus) {
            LiveStatus.BOOKED -> {
                setContextFromMedia(media)
            }
            LiveStatus.ENDED,
            LiveStatus.STOPPED -> {
                if (obtainPlaybackContext().timeline.get() != Timeline.LIVE) {
                    setContextFromMedia(media)
                    obtainPlaybackContext().timeline.set(Timeline.LIVE)
                }

                obtainPlaybackContext().playerState.set(ZenteMex.State.FINISHED)
                setShutterVisibility(true)
            }
            else -> {}
        }
    }

    override fun onLiveMetadataChanged(meta: Any) {
        logger.debug("onLiveMetaChanged , $meta")
        if (meta is EndLiveStatusModel) {
            updateStatus(PlaybackStatus.from(meta))
            logger.debug("onLiveMetaChanged , $meta, liveStatus: ${meta.liveStatus}")
        }
    }

    override fun onPrivateEvent(action: String, obj: Any?) {
        super.onPrivateEvent(action, obj)
        when (action) {
            "vod-status" -> {
                updateStatus(PlaybackStatus.from(obj))
            }
        }
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        val player = getZenteMex()
        player?.let {
            updatePlaybackPosition(it)
        }
    }

    override fun onMetadataChanged(metadata: List<Metadata>) {
        // Only a Wowza timestamp in the first metadata entry updates the live UTC time; any other
        // metadata is ignored.
        val wowzaTimestamp = metadata.firstOrNull() as? WowzaTimestamp
        if (wowzaTimestamp != null) {
            logger.debug("liveUtc : ${wowzaTimestamp.utc}")
            obtainPlaybackContext().liveUtc.set(wowzaTimestamp.utc)
        }
    }

    override fun onPlaybackSpeedChanged(playbackSpeed: Int) {
        obtainPlaybackContext().playbackSpeed.set(playbackSpeed)
    }

    private fun getCurrentPlayerSource(): PlayerSource<*>? {
        // The current source is preferred, with its media taken from its own video. If there is no
        // source, a new one is built from the current video.
        return obtainPlaybackContext().currentSource()?.let { source ->
            source.copyWith { it.copy(video = source.video) }
        } ?: obtainPlaybackContext().currentVideo()?.let {
            PlayerSource.create(PlayerSource.Parameters(video = it))
        }
    }

    private fun startPlayback(source: PlayerSource<*>, needReset: Boolean = false) {
        LogManager.info(
            "Preconditions",
            "startPlayback, source: $source, needReset: $needReset"
        )
        source.let {
            // Context preparation always runs first, so the network prompt below acts on the
            // source that was just stored.
            prepareToPlay(it, needReset)
            if (isStreamingAvailable(it)) {
                startStreamingPlayback(it, needReset)
            } else {
                // Service sessions are stopped even while waiting for network consent, so audio
                // does not continue behind the prompt.
                startPlaybackService()
                disposeOnDestroy(showNetworkAlertDialog("startPlayback()")
                    .subscribe {
                        if (it) {
                            VSettings.setMobileDataAllowed(true)
                            if (playbackStarted && PlayerFocus.current != null) {
                                resumeIfPending()
                            } else {
                                startStreamingPlayback(obtainPlaybackContext().currentSource(), true)
                            }
                        } else {
                            obtainPlaybackContext().close()
                        }
                    })
            }
        }
    }

    private fun getZenteMex(): ZenteMex? {
        return playerFocus?.player
    }

    private fun startStreamingPlayback(source: PlayerSource<*>?, forceToLoad: Boolean = false) {
        logger.info("startStreamingPlayback: $source, forceToLoad: $forceToLoad")
        takePlayerFocus("startStreamingPlayback")
        // The service is stopped before the null check on source, so a stale session ends even
        // when there is nothing to play.
        val serviceStopped = startPlaybackService()
        source ?: return

        playbackStarted = true
        withPlayer(StreamingPlaybackStarter(serviceStopped, forceToLoad, source))
    }

    private fun captureVideoFrame(width: Int, height: Int) {
        val videoView = binding.playerView.videoView
        val bitmap = videoView?.getCurrentFrame(width, height)
        bitmap?.let { originalBitmap ->
            obtainPlaybackContext().snapshot.update(originalBitmap)
        }
    }

    private fun takePlayerFocus(reason: String) {
        if (playerFocus == null) {
            logger.info("take PlayerFocus: `$reason`")
            // Focus is requested with priority 100. The callback attaches this fragment as a
            // listener and binds the view on gain, and detaches both on loss.
            PlayerFocus.request(100) { playerFocus, focus, player ->
                this@VideoFragment.playerFocus = playerFocus
                if (focus) {
                    player.addListener(this@VideoFragment)
                    player.addAnalyticsListener(this@VideoFragment)
                    binding.playerView.attachPlayer(player)
                    setShutterVisibility(false)
                } else {
                    player.removeListener(this@VideoFragment)
                    player.removeAnalyticsListener(this@VideoFragment)
                    binding.playerView.detachPlayer()
                    setShutterVisibility(true)
                    // Losing focus to the background session after entering background playback
                    // releases focus entirely, so returning goes through resumeFromService.
                    if (enteredBackgroundPlayback) {
                        releasePlayerFocus("Lose focus by PlaybackService.Session #${PlayerFocus.currentPriority.toPriorityString()}")
                    }
                }
            }
        }
    }

    private fun tryEnterBackgroundAudio(): Boolean {
        val backgroundAudioMode: Boolean
        // Ads and moment modes never go to background audio.
        if (obtainPlaybackContext().timeline.get() == Timeline.AD ||
            obtainPlaybackContext().momentPickMode.get() ||
            obtainPlaybackContext().momentPreviewing.get()
        ) {
            backgroundAudioMode = false
        } else {
            backgroundAudioMode = playerManager.startBackgroundAudio({}, {})
        }
        return backgroundAudioMode
    }

    private fun handleAccessDenied(cause: AccessDeniedException) {
        cause.product?.let { obtainPlaybackContext().product.set(it) }
        cause.video?.let { obtainPlaybackContext().video.set(it) }
        obtainPlaybackContext().timeline.set(Timeline.PREVIEW)
        // When a preview exists the state is left idle so it can be played; otherwise the state is
        // finished.
        if (cause.canPlayPreview) {
            obtainPlaybackContext().playerState.set(ZenteMex.State.IDLE)
        } else {
            obtainPlaybackContext().playerState.set(ZenteMex.State.FINISHED)
        }
    }

    private fun tryEnterCastPlayback(): Boolean {
        return playerManager.startCastPlaybackOnBackground({}, {})
    }

    private fun handleLiveEnd(cause: LiveEndException) {
        setContextWithVideoRelated(cause.video, product = null)
        obtainPlaybackContext().timeline.set(Timeline.LIVE)
        obtainPlaybackContext().playerState.set(ZenteMex.State.STOPPED)
    }

    private fun handleUpcoming(cause: UpcomingException) {
        val product = cause.product
        setContextWithVideoRelated(cause.video, product = product)
        obtainPlaybackContext().timeline.set(Timeline.COMING_SOON)
        obtainPlaybackContext().playerState.set(ZenteMex.State.IDLE)
    }

    private fun verifyLightStick(video: IVideoModel<*>?, media: Media?) {
        if (video == null) return
        val lastDownloadStick = stickManager.getLastDownloadStick(video.lightSticks)
        val list = PlaybackContext.StickList()
        list.addAll(video.lightSticks)
        // Without a downloaded stick the raw list is published. With one, the stick in the media
        // metadata replaces the entry with the same stickSeq.
        if (lastDownloadStick == null) {
            obtainPlaybackContext().stickList.update(list)
        } else {
            val currentMedia = media ?: getZenteMex()?.media
            if (currentMedia != null) {
                val stick = currentMedia.extras["Stick"]
                if (stick != null && stick is Stick) {
                    val index = list.indexOfFirst { it.stickSeq == stick.stickSeq }
                    if (index >= 0) {
                        list[index] = stick
                    }
                    obtainPlaybackContext().stickList.update(list)
                    // An auto-selectable stick is chosen only when the user has made no choice and
                    // nothing is selected yet.
                    if (StickUtils.hasRight(stick) &&
                        !obtainPlaybackContext().stickSelected.get() &&
                        obtainPlaybackContext().activeStick.get() == Null.nullStick
                    ) {
                        obtainPlaybackContext().activeStick.update(stick)
                        obtainPlaybackContext().stickSelected.update(true)
                    }
                }
            }
        }
    }

    private fun initDebug() {
        logger.debug("initDebug")
        if (PlaybackDebug.isButtonEnabled) {
            debugView?.findViewById<Button>(R.id.debug_button)?.visibility = View.VISIBLE
            debugView?.findViewById<Button>(R.id.debug_button)?.setOnClickListener {
                obtainPlaybackContext().wifiConnected.set(!obtainPlaybackContext().wifiConnected.get())
            }
        }
        disposeOnDestroy(
            Observable.merge(
                obtainPlaybackContext().playerState,
                obtainPlaybackContext().maximized,
                obtainPlaybackContext().orientation.changes(),
                obtainPlaybackContext().popupPlayerSlideOffset
            ).subscribe {
                // The debug overlay is shown only in the fully expanded player, with permission
                // and without controls.
                val visible = obtainPlaybackContext().isPlaying() &&
                        !obtainPlaybackContext().isControllerShowing() &&
                        obtainPlaybackContext().isFullPlayer() &&
                        obtainPlaybackContext().popupPlayerSlideOffset.get() == 0.0F
                debugView?.findViewById<TextView>(R.id.debug_text)?.let { debugText ->
                    fadeView(debugText, visible)
                }
            },
            Observable.merge(obtainPlaybackContext().bitrate, obtainPlaybackContext().trackInfo).subscribe {
                val bitrate = obtainPlaybackContext().bitrate.get()
                val averageBitrate = obtainPlaybackContext().averageBitrate.get()
                val trackInfo = obtainPlaybackContext().trackInfo.get()
                // The bitrate is divided by 1000, so 2500000 shows as 2500.0.
                var debugText = "Bitrate: ${bitrate / 1000.0}\n" +
                        "Avg Bitrate ${averageBitrate / 1000.0}\n" +
                        "ABR Policy: ${if (V.Preference.ABR_BUFFER_POLICY.get(activity)) "buffer" else "bandwidth"}\n"
                val streams = obtainPlaybackContext().videoTracks.get()
                if (!streams.isNullOrEmpty()) {
                    debugText += "\n"
                    for (stream in streams) {
                    }
                }
                debugView?.findViewById<TextView>(R.id.debug_text)?.text = debugText
            }
        )
    }

    private fun initObservable() {
        disposeOnDestroy(
            Observable.merge(obtainPlaybackContext().networkConnected.changes(), obtainPlaybackContext().wifiConnected)
                .subscribe { onCheckNetwork() })
        disposeOnDestroy(
            Observable.merge(
                obtainPlaybackContext().popupPlayerSlideOffset.changes(),
                obtainPlaybackContext().pictureInPictureState
            )
                .map { obtainPlaybackContext().popupPlayerSlideOffset.get() }
                .subscribe { updateUi(it) })
        disposeOnDestroy(
            Observable.merge(obtainPlaybackContext().videoSize, obtainPlaybackContext().orientation)
                .debounce(400L, TimeUnit.MILLISECONDS, RxSchedulers.mainThread())
                .subscribe { updateUi(obtainPlaybackContext().popupPlayerSlideOffset.get()) })
        disposeOnDestroy(obtainPlaybackContext().actions().subscribe { action ->
            when (action.type) {
                // For START_PLAYBACK, an arg1 above zero requests a reset.
                PlaybackContext.Action.START_PLAYBACK -> startPlayback(action.payload as PlayerSource<*>, action.arg1 > 0L)
                PlaybackContext.Action.PLAY -> getZenteMex()?.play()
                PlaybackContext.Action.PAUSE -> getZenteMex()?.pause()
                PlaybackContext.Action.REPLAY -> replay()
                PlaybackContext.Action.SEEK_TO -> getZenteMex()?.seekTo(action.arg1)
                PlaybackContext.Action.SEEK_BY -> getZenteMex()?.let { player ->
                    player.seekTo(minOf(maxOf(0L, player.currentPosition + action.arg1), player.duration))
                }
                PlaybackContext.Action.CHANGE_VIDEO_RATIO -> applyScaleMode(action.arg1.toInt())
                PlaybackContext.Action.CHANGE_VIDEO_TRACK -> selectVideoTrack(action.payload as String)
                PlaybackContext.Action.CHANGE_SUBTITLE_TRACK -> selectTextTrack(action.payload as String?)
                PlaybackContext.Action.TRY_BACKGROUND_PLAYBACK -> tryEnterBackgroundAudio()
                PlaybackContext.Action.TAKE_CAPTURE -> captureVideoFrame(action.arg1.toInt(), action.arg2.toInt())
                PlaybackContext.Action.PLAYBACK_SPEED -> setPlaybackSpeed(action.payload as Int)
                PlaybackContext.Action.VR_DISPLAY_MODE -> setDisplayMode(action.payload as DisplayMode)
                PlaybackContext.Action.LATENCY -> changeLatency(action.payload as PlaybackContext.Latency)
                PlaybackContext.Action.UPDATE_POSITION -> getZenteMex()?.let { player ->
                    obtainPlaybackContext().playbackPosition.set(
                        PlaybackContext.PlaybackPosition(
                            player.currentPosition,
                            player.bufferedPosition,
                            player.duration
                        )
                    )
                }
                else -> {}
            }
        })
        disposeOnDestroy(obtainPlaybackContext().videoTracks.subscribe { list ->
            if (list.isNullOrEmpty()) return@subscribe
            // The focused player is preferred over this fragment's own player, so a service player
            // is also read.
            val player = PlayerFocus.current?.player ?: getZenteMex()
            if (player != null) {
                logger.debug("selected video track : ${player.videoTrack?.id}")
                // Without a chosen track, the selection falls back to "video_auto".
                obtainPlaybackContext().selectedVideoTrackId.set(player.videoTrack?.id ?: "video_auto")
            }
        })
        disposeOnDestroy(obtainPlaybackContext().subtitleTracks.subscribe { list ->
            if (list.isNullOrEmpty()) return@subscribe
            val player = PlayerFocus.current?.player ?: getZenteMex()
            if (player != null) {
                logger.debug("selected subtitle track : ${player.mediaText?.id}")
                obtainPlaybackContext().selectedSubtitleTrackId.set(player.mediaText?.id ?: Null.empty)
                val language = PlaybackUtils.getSubtitleLanguage(requireContext())
                if (language != null) {
                    val locale = Language(language).locale
                    // No track matching the saved locale leaves the player's current selection in
                    // place.
                    val text = list.firstOrNull { it.locale?.equals(locale) == true } ?: return@subscribe
                    player.mediaText = text
                    obtainPlaybackContext().selectedSubtitleTrackId.set(text.id)
                }
            }
        })
        // Leaving moment pick mode clears the flag on the stored source and requests permission
        // again.
        disposeOnDestroy(obtainPlaybackContext().momentPickMode.subscribe {
            if (!it) {
                obtainPlaybackContext().playerSource.set(
                    obtainPlaybackContext().playerSource.get().copyWith<IVideo> { parameters ->
                        parameters.copy(makeMoment = false)
                    })
                obtainPlaybackContext().play()
            }
        })
        disposeOnDestroy(
            obtainPlaybackContext().popupPlayerSlideOffset.changes()
                .filter { obtainPlaybackContext().timeline.get() == Timeline.AD }
                .subscribe { offset ->
                    binding.shutter.visibility = View.VISIBLE
                    binding.shutter.alpha = offset
                })
        disposeOnDestroy(
            obtainPlaybackContext().pictureInPictureState
                .map { it == PlaybackContext.PictureInPictureState.SHOWING }
                .distinctUntilChanged()
                .subscribe { movePlayerFocus("pictureInPicture changed") })
    }

    private fun initObservers() {
        playbackViewModel.liveScaleEvent.observe(viewLifecycleOwner, EventObserver<Pair<ScaleEventType, Float>> { pair ->
            when (pair.first) {
                ScaleEventType.ON_SCALE -> onScale(pair.second)
                ScaleEventType.FINISH_SCALE -> onScaleEnd()
                ScaleEventType.ON_SCALE_UPDATE -> onScaleUpdate()
                else -> {}
            }
        })
        playbackViewModel.liveShowShutterWithThumbnail.observe(viewLifecycleOwner, Observer<Boolean> {
            setShutterVisibility(true, true)
        })
        globalEvent.pipSettingsEvents.observe(viewLifecycleOwner, EventObserver<Unit> {
            logger.debug("request permission currentFocus : ${PlayerFocus.currentPriority}")
            // The request is handled only while the focus priority used by this fragment is
            // current.
            if (PlayerFocus.currentPriority == 100) {
                obtainPlaybackContext().play()
            }
        })
    }

    private fun updatePlaybackPosition(player: ZenteMex) {
        obtainPlaybackContext().playbackPosition.set(
            PlaybackContext.PlaybackPosition(
                player.currentPosition,
                player.bufferedPosition,
                player.duration
            )
        )
    }

    private fun isSameVideo(compare1: IVideoModel<*>?, compare2: IVideoModel<*>?): Boolean {
        return compare1 != null && compare2 != null && ModelComparators.VIDEO.compare(compare1, compare2) == 0
    }

    private fun isGoogleImaAd(): Boolean {
        return currentAdTag == GOOGLE_IMA_TAG && obtainPlaybackContext().timeline.get() == Timeline.AD
    }

    private fun isCastPlaybackAvailable(): Boolean {
        return playerManager.isSupportCastPlayback() && playerManager.isInCastPlayback()
    }

    private fun canEnterBackground(): Boolean {
        return true
    }

    private fun isSameVideoAsPlayer(): Boolean {
        // Without a stored video sequence the result is always false. The player's sequence comes
        // from its media, or else from live status in its first metadata entry.
        val videoSeq = obtainPlaybackContext().playerSource.get()?.video?.videoSeq ?: return false
        val playerVideoSeq: Long? =
            PlayerFocus.current?.player?.media?.playerSource?.video?.videoSeq
                ?: (PlayerFocus.current?.player?.metadata?.get(0)?.data as? EndLiveStatusModel)?.videoSeq
        return playerVideoSeq != null && videoSeq == playerVideoSeq
    }

    private fun isStreamingAvailable(source: PlayerSource<*>?): Boolean {
        // Downloaded sources play offline; other sources need wifi or stored mobile-data consent.
        if (source != null && source.isOffline) {
            return true
        }
        logger.verbose("isStreamingPlaybackAvailable / isWifi :  ${NetworkUtil.getInstance().isNetworkAvailable()} / ${isWifiConnected()}")
        return isWifiConnected() || VSettings.isMobileDataAllowed()
    }

    private fun isWifiConnected(): Boolean {
        return obtainPlaybackContext().wifiConnected.get()
    }

    private fun movePlayerFocus(reason: String) {
        logger.info("move PlayerFocus: `$reason`")
        // In picture-in-picture the focus priority is 30, otherwise it is 100.
        playerFocus = playerFocus?.move(if (playerManager.isInPictureInPicture()) 30 else 100)
    }

    private fun shouldRotateToLandscape(): Boolean {
        if (obtainPlaybackContext().currentVideo() != null &&
            obtainPlaybackContext().currentVideo()!!.screenOrientation != null &&
            !playerManager.isInBackgroundPlayback() &&
            !playerManager.isInPopupPlayback() &&
            !playerManager.isInPictureInPicture()
        ) {
            val video = obtainPlaybackContext().currentVideo()
            if ((video?.let { !it.isPortrait } ?: false) && isPortrait()) {
                return true
            }
        }
        return false
    }

    private fun onCheckNetwork() {
        logger.verbose("onCheckNetwork  networkConnected : ${obtainPlaybackContext().networkConnected.get()}")
        // While offline nothing is prompted; the check runs again when the connection returns.
        if (!obtainPlaybackContext().networkConnected.get()) return
        if (isStreamingAvailable(obtainPlaybackContext().currentSource())) {
            networkAlertDialog?.let {
                if (it.isShowing) it.dismiss()
            }
            resumeIfPending()
        } else {
            // A started, playing player is paused and its play state saved before the prompt, so
            // accepting resumes it.
            if (playbackStarted && networkAlertDialog?.isShowing != true) {
                getZenteMex()?.let { player ->
                    if (player.state == ZenteMex.State.PLAYING) {
                        pendingPlayWhenReady = player.playWhenReady
                        player.pause()
                    }
                }
                showNetworkAlert("onCheckNetwork playbackStarted")
                return
            }
            showNetworkAlert("onCheckNetwork")
        }
    }

    private fun onScale(scaleFactor: Float) {
        this.scaleFactor = scaleFactor
        binding.playerView.videoView?.let { videoView ->
            videoView.setScaling(true)
            val width = videoView.currentWidth * scaleFactor
            val height = videoView.currentHeight * scaleFactor
            // A scale step is applied only while the height stays between a third of the view
            // height and the maximum height.
            if (!(height > videoView.maxHeight) && !(height < videoView.height / 3.0F)) {
                videoView.currentWidth = width.toInt()
                videoView.currentHeight = height.toInt()
                videoView.requestLayout()
            }
        }
    }

    private fun onScaleEnd() {
        binding.playerView.videoView?.let { videoView ->
            videoView.scaleMode =
                if ((videoView.y > videoView.maxX / 3.0F && scaleFactor < 1) ||
                    !(videoView.y < videoView.maxX / 3.0F * 2.0F) ||
                    !(scaleFactor > 1)
                ) 0 else 2
            videoView.setScaling(false)
            videoView.requestLayoutAnimated(true)
        }
    }

    private fun onScaleUpdate() {
        val scaleMode = binding.playerView.scaleMode
        if (scaleMode == 0 || scaleMode == 2) {
            obtainPlaybackContext().videoRatio.set(scaleMode)
        }
    }

    private fun prepareToPlay(source: PlayerSource<*>, needReset: Boolean = false) {
        if (needReset) {
            getZenteMex()?.stop()
            obtainPlaybackContext().resetWith(source)
        }
        val current = obtainPlaybackContext().playerSource.get()
        val sameVideo = ModelComparators.VIDEO.compare(source.video, current?.video) == 0
        // The same video without a forced reload keeps the current context, adopting low latency
        // from the service session when possible, and clears the text track.
        if (current != null && !source.replay && sameVideo) {
            if (playerManager.isInServicePlayback()) {
                val servicePlayerSource = playerManager.playerSource
                if (servicePlayerSource != null && servicePlayerSource.isLowLatency &&
                    obtainPlaybackContext().latency.get() == PlaybackContext.Latency.NORMAL
                ) {
                    obtainPlaybackContext().latency.set(PlaybackContext.Latency.LOW)
                }
            }
            if (obtainPlaybackContext().latency.get().isLowLatency() && playerManager.isSupportLowLatency()) {
                obtainPlaybackContext().playerSource.set(source.copyWith<IVideo> { it.copy(lowLatency = true) })
            }
            getZenteMex()?.mediaText = null
            return
        }
        // A new video starts with reset speed and playback info.
        obtainPlaybackContext().playbackSpeed.reset()
        obtainPlaybackContext().playerSource.update(source)
        obtainPlaybackContext().video.update(source.video)
        obtainPlaybackContext().playbackInfo.reset()
    }

    // Stops running playback service sessions; returns whether any was running.
    private fun startPlaybackService(): Boolean {
        var stopped = false
        // Two session ids are checked; a session running on either one is stopped, and the result
        // is true if at least one was running.
        for (sessionId in listOf(0, 64)) {
            if (PlaybackService.hasSession(sessionId)) {
                // The flag only records that some session was stopped, so later sessions in the
                // loop leave it true.
                if (!stopped) {
                    stopped = true
                }
                PlaybackService.stop(context ?: V.self(), sessionId)
            }
        }
        return stopped
    }

    private fun releasePlayerFocus(reason: String) {
        // Cleared even when no focus is held, so a later focus loss is not treated as background.
        enteredBackgroundPlayback = false
        playerFocus?.let {
            logger.info("release PlayerFocus: `$reason`")
            playerFocus = null
            it.release()
        }
    }

    private fun replay() {
        val leaveEvent = globalViewModel.channelObject.leaveEvent.value
        val channelLeft = leaveEvent?.channelCode == obtainPlaybackContext().currentVideo()?.channelCode
        val source = obtainPlaybackContext().currentSource()
        obtainPlaybackContext().completed.set(false)
        source?.let {
            startPlayback(it.copyWith<IVideo> { parameters ->
                parameters.copy(keepChannelInfo = !channelLeft, replay = true)
            }, false)
        }
    }

    private fun applyScaleMode(targetScaleMode: Int) {
        binding.playerView.videoView?.scaleMode = targetScaleMode
        binding.playerView.videoView?.setScaling(false)
    }

    private fun setContextFromMedia(media: Media?, needReset: Boolean = false) {
        if (media == null) return
        val source = media.playerSource ?: return
        val video = source.video ?: return
        obtainPlaybackContext().playerSource.set(source)
        setContextWithVideoRelated(video, media, media.product, needReset)
    }

    private fun <T : IVideo> setContextWithVideoRelated(
        video: IVideoModel<T>,
        media: Media? = null,
        product: Product?,
        needReset: Boolean = false
    ) {
        obtainPlaybackContext().video.update(video)
        obtainPlaybackContext().currentSource()
            ?.copyWith { it.copy(video = video) }
            ?.let { obtainPlaybackContext().playerSource.update(it) }
        verifyLightStick(video, media)
        product?.let { obtainPlaybackContext().product.set(it) }
        // Counts never go down unless needReset is set; zero counts from the model are ignored.
        if (video.playCount > 0L) {
            obtainPlaybackContext().playCount.set(
                maxOf(video.playCount, if (needReset) 0L else obtainPlaybackContext().playCount.get())
            )
        }
        if (video.commentCount > 0L) {
            obtainPlaybackContext().chatCount.set(
                maxOf(video.commentCount, if (needReset) 0L else obtainPlaybackContext().chatCount.get())
            )
        }
        if (video.likeCount > 0L) {
            obtainPlaybackContext().likeCount.set(
                maxOf(video.likeCount, if (needReset) 0L else obtainPlaybackContext().likeCount.get())
            )
        }
        val nextSource = playerManager.getNextSource(video)
        val prevSource = playerManager.getPrevSource(video)
        nextSource?.let { obtainPlaybackContext().nextSource.set(it) }
        prevSource?.let { obtainPlaybackContext().prevSource.set(it) }
    }

    private fun setPlaybackSpeed(speed: Int) {
        getZenteMex()?.playbackSpeed = speed
    }

    private fun updateStatus(status: PlaybackStatus) {
        // Status for another video is ignored.
        if (!isSameVideoAsPlayer()) return
        if (status.playCount > 0L) {
            obtainPlaybackContext().playCount.set(status.playCount)
        }
        if (status.commentCount > 0L) {
            obtainPlaybackContext().chatCount.set(status.commentCount)
        }
        // Likes only increase, while play and comment counts take any positive value.
        if (status.likeCount > 0L && status.likeCount > obtainPlaybackContext().likeCount.get()) {
            obtainPlaybackContext().likeCount.set(status.likeCount)
        }
        val newSticks = status.sticks
        if (!newSticks.isNullOrEmpty()) {
            val video = obtainPlaybackContext().currentVideo()
            if (video != null && video.hasLightStick()) {
                val list = obtainPlaybackContext().stickList.get()
                var changed = false
                for (stick in list) {
                    for (newStick in newSticks) {
                        if (stick.stickSeq == newStick.stickSeq) {
                            // Stick like counts are updated in place and only upward. The list is
                            // republished only when something rose.
                            if (stick.likeCount < newStick.likeCount) {
                                stick.likeCount = newStick.likeCount
                                changed = true
                            }
                            break
                        }
                    }
                }
                if (changed) {
                    obtainPlaybackContext().stickList.update(list)
                }
            }
        }
        status.realLightStickStatus?.let {
            obtainPlaybackContext().liveRealLightStickEnable.set(it.enableAnd)
            obtainPlaybackContext().liveRealLightStickCorrectionMillis.set(it.correctionMillis)
        }
    }

    private fun changeLatency(latency: PlaybackContext.Latency?) {
        if (latency == null || obtainPlaybackContext().latency.get() == latency) return
        val wasLowLatency = obtainPlaybackContext().latency.get().isLowLatency()
        obtainPlaybackContext().latency.set(latency)
        val video = obtainPlaybackContext().currentVideo()
        when (latency) {
            PlaybackContext.Latency.NORMAL -> {
                V.Preference.LOW_LATENCY_GUIDE.set(requireContext(), false)
                video?.let {
                    AnalyticsLogger.get().logNormalLatency(it.channelName, it.isChannelPlusChannel, it.title, it.type)
                }
            }
            PlaybackContext.Latency.LOW -> {
                V.Preference.LOW_LATENCY_GUIDE.set(requireContext(), false)
                ToastUtil.show(context, R.string.low_latency_enabled)
                video?.let {
                    AnalyticsLogger.get().logLowLatency(it.channelName, it.isChannelPlusChannel, it.title, it.type)
                }
            }
            else -> {}
        }
        // The player mode is switched only when low-latency-ness actually changes.
        if (wasLowLatency != latency.isLowLatency()) {
            if (latency.isLowLatency()) {
                getZenteMex()?.liveLatencyMode = LiveLatencyMode.LOW_LATENCY
            } else {
                getZenteMex()?.liveLatencyMode = LiveLatencyMode.REDUCED_LATENCY
            }
        }
    }

    private fun selectTextTrack(trackId: String?) {
        var name = "Off"
        var language: String? = null
        if (trackId != null) {
            // An unknown track id is ignored entirely, including tracking and prefs.
            val text = obtainPlaybackContext().subtitleTracks.get().firstOrNull { it.id == trackId } ?: return
            getZenteMex()?.mediaText = text
            obtainPlaybackContext().selectedSubtitleTrackId.set(text.id)
            text.displayName?.let { name = it }
            language = text.locale?.toString() ?: text.language
        } else {
            getZenteMex()?.mediaText = null
            obtainPlaybackContext().selectedSubtitleTrackId.set(Null.empty)
        }
        AnalyticsLogger.get().logSubtitleSelected(name, obtainPlaybackContext().currentVideo())
        PlaybackUtils.setSubtitleLanguage(requireContext(), language)
    }

    private fun setDisplayMode(displayMode: DisplayMode) {
        if (binding.videoView.displayMode == displayMode) return
        binding.videoView.displayMode = displayMode
        if (displayMode == DisplayMode.VR) {
            obtainPlaybackContext().setLandscape(true)
            obtainPlaybackContext().showComponent(PlaybackContext.UiComponent.CARDBOARD_OVERLAY)
        }
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        obtainPlaybackContext().videoSize.set(
            PlaybackContext.VideoSize(
                width,
                height,
                pixelWidthHeightRatio
            )
        )
    }

    override fun onStateChanged(state: ZenteMex.State) {
        super.onStateChanged(state)
        val player = getZenteMex()

        player?.let {
            logger.debug("onStateChanged : $state , timeline : ${player.timeline}, preview: ${obtainPlaybackContext().timeline.get() == Timeline.PREVIEW}")

            if (playerManager.isSupportCastPlayback()) {
                val castPlayback = obtainPlaybackContext().mediaCasting.get()
                val isInCastPlayback = playerManager.isInCastPlayback()
                if (castPlayback != isInCastPlayback) {
                    obtainPlaybackContext().mediaCasting.set(isInCastPlayback)
                    updateCastUi()
                }
            }

            // The previous state is saved before the update, so the BUFFERING branch below can
            // tell where it came from.
            obtainPlaybackContext().previousPlayerState.set(obtainPlaybackContext().playerState.get())
            obtainPlaybackContext().playerState.set(state)

            val timeline = player.timeline

            if (obtainPlaybackContext().timeline.get() != timeline) {
                obtainPlaybackContext().timeline.update(timeline)
            }

            // The ad tag is only meaningful during an ad, so it is cleared on any other timeline.
            if (timeline != Timeline.AD) {
                currentAdTag = ""
            }

            when (state) {
                ZenteMex.State.IDLE,
                ZenteMex.State.LOADING,
                ZenteMex.State.INITIAL_BUFFERING -> {
                    binding.subtitleView.isVisible = false
                    setShutterVisibility(true)
                }
                ZenteMex.State.LOADED -> {
                    setShutterVisibility(true)
                    setContextFromMedia(player.media, false)
                    bindPlayer(this, player)
                }
                ZenteMex.State.PLAYING -> {
                    if (player.isPlayingAd) {
                        if (isCastPlaybackAvailable()) {
                            binding.adLayout.isVisible = false
                        } else {
                            binding.adLayout.isVisible = true
                        }
                    }
                    setShutterVisibility(false)
                    bindPlayer(this, player)
                }
                ZenteMex.State.PAUSED -> {
                    setShutterVisibility(false)
                }
                ZenteMex.State.BUFFERING -> {
                    obtainPlaybackContext().bufferingStartTime.set(System.currentTimeMillis())
                    setShutterVisibility(false)
                    updatePlaybackPosition(player)
                }
                ZenteMex.State.FINISHED -> {
                    setShutterVisibility(true, true)
                }
                else -> {
                    if (obtainPlaybackContext().previousPlayerState.get() == ZenteMex.State.BUFFERING) {
                        val timeStamp = obtainPlaybackContext().bufferingStartTime.get()
                        val duration = System.currentTimeMillis() - timeStamp
                        val bufferCycle = obtainPlaybackContext().bufferCycle.get()
                    }
                    setShutterVisibility(false)
                }
            }
        }
    }

    private fun updateCastUi() {
        val castBinding = castView
        val castPlayback = obtainPlaybackContext().mediaCasting.get()
        logger.debug("updateCastUi: casting=$castPlayback, castBinding")
        // The first call inflates the stub, and the inflate listener calls this again with the
        // view.
        if (castBinding == null) {
            binding.playbackCastStub.viewStub?.isVisible = true
            return
        }
        if (castPlayback != true) {
            fadeView(castBinding, false)
            return
        }

        fadeView(castBinding, true)
        castBinding.alpha = 1F
        obtainPlaybackContext().currentVideo()?.let { media ->
            ImageUtil.loadImageWithListener(
                castBinding.findViewById<ImageView>(R.id.playback_cast_thumbnail),
                media.thumb,
                "HALF",
                null,
                null,
                false,
                null
            )
        }

        castBinding.findViewById<TextView>(R.id.playback_cast_playing_on).text =
            CastOn.connectedDevice?.let { device ->
                String.format(getString(R.string.playing_on), device.name ?: device.id)
            } ?: ""
    }

    private fun selectVideoTrack(trackId: String) {
        if (activity == null) return
        getZenteMex()?.let { player ->
            obtainPlaybackContext().videoTracks.get().find { it.trackId == trackId }
                ?.track?.let {
                    if (it is VideoTrack) {
                        with(it) {
                            // Auto quality is stored as 0,0. Otherwise the smaller of n() and p()
                            // is stored along with a().
                            if (isAdaptive) {
                                PlaybackUtils.setQualityPreference(requireActivity(), 0, 0)
                            } else {
                                PlaybackUtils.setQualityPreference(
                                    requireActivity(),
                                    width.coerceAtMost(height),
                                    bitrate
                                )
                            }
                        }
                        player.findVideoStream(trackId, PlaybackUtils.getInitialQuality(requireContext(), obtainPlaybackContext().currentVideo(), playerManager).first)
                            ?.let { stream ->
                                player.videoTrack = stream.track as? VideoTrack
                                obtainPlaybackContext().selectedVideoTrackId.set(stream.trackId)
                            }
                    }
                }
        }
    }

    private fun showNetworkAlertDialog(caller: String): Observable<Boolean> {
        // The prompt is not stacked, and it is skipped in picture-in-picture; an empty stream
        // means callers get no answer.
        if (networkAlertDialog?.isShowing == true ||
            obtainPlaybackContext().pictureInPictureState.get() == PlaybackContext.PictureInPictureState.SHOWING
        ) {
            logger.verbose("showNetworkAlertDialog: already shown..., caller=$caller")
            return Observable.empty()
        }
        logger.verbose("showNetworkAlertDialog!, caller=$caller")
        obtainPlaybackContext().isNetworkAlertDialogShowing.set(true)
        return Observable.create { emitter ->
            networkAlertDialog = VDialogBuilder(activity)
                .setMessageRes(R.string.network_alert_message)
                .setPositiveButton(R.string.network_alert_play, DialogInterface.OnClickListener { _, _ ->
                    emitter.onNext(true)
                })
                .setNegativeButton(R.string.network_alert_cancel, DialogInterface.OnClickListener { _, _ ->
                    emitter.onNext(false)
                })
                .setOnCancelListener(DialogInterface.OnCancelListener {
                    emitter.onNext(false)
                })
                .setOnDismissListener(DialogInterface.OnDismissListener {
                    logger.verbose("showNetworkAlertDialog dismissed!")
                    networkAlertDialog = null
                    // Completion on dismiss ends the subscription after the single answer.
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                    obtainPlaybackContext().isNetworkAlertDialogShowing.set(false)
                })
                .show()
        }
    }

    private fun observeNetwork() {
        val source = obtainPlaybackContext().currentSource()
        if (source != null && source.isOffline) return
        disposeOnDestroy(NetworkUtil.getInstance().observeNetwork().subscribe({
            obtainPlaybackContext().wifiConnected.set(NetworkUtil.getInstance().isWifiConnected())
            obtainPlaybackContext().networkConnected.set(NetworkUtil.getInstance().isNetworkAvailable())
        }, {
            obtainPlaybackContext().wifiConnected.set(NetworkUtil.getInstance().isWifiConnected())
            obtainPlaybackContext().networkConnected.set(NetworkUtil.getInstance().isNetworkAvailable())
            // A failure in network observation is reported as a playback error, and the focused
            // player is stopped.
            onError(ZenteMexException(ErrorType.UNKNOWN, "NetworkError", Throwable("NetworkError")))
            PlayerFocus.current?.player?.stop()
        }))
    }

    private fun showNetworkAlert(reason: String = "") {
        disposeOnDestroy(showNetworkAlertDialog(reason)
            .subscribe {
                if (it) {
                    VSettings.setMobileDataAllowed(true)
                    if (playbackStarted && PlayerFocus.current != null) {
                        resumeIfPending()
                    } else {
                        startStreamingPlayback(obtainPlaybackContext().currentSource(), true)
                    }
                } else {
                    obtainPlaybackContext().close()
                }
            })
    }

    private fun dismissNetworkDialog() {
        if (networkAlertDialog?.isShowing == true) {
            networkAlertDialog?.dismiss()
            networkAlertDialog = null
        }
    }

    private fun withPlayer(block: (ZenteMex) -> Unit) {
        playerFocus?.player?.let { block(it) }
    }

    private fun setShutterVisibility(show: Boolean, thumb: Boolean = false) {
        logger.debug("showOrHideShutter(), show: $show, thumb: $thumb")
        // The thumbnail is used only when showing with thumb; every other case clears the image.
        if (show && thumb) {
            val media = obtainPlaybackContext().currentVideo()
            media?.thumb?.let {
                ImageUtil.loadImageWithListener(
                    binding.shutter,
                    it,
                    ImageUtil.ImageType.FULL.name,
                    ImageTransform.CenterCrop,
                    null,
                    false,
                    null
                )
            }
        } else {
            binding.shutter.setImageDrawable(null)
        }
        fadeView(binding.shutter, show)
    }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.AdEventType.SCHEDULED -> {
                (adEvent.adMeta as? List<AdGroup>)?.let { adGroups ->
                    var preAdCount = 0
                    var midAdCount = 0
                    var postAdCount = 0
                    for (adGroup in adGroups) {
                        when (adGroup.roll) {
                            "pre" -> {
                                preAdCount++
                                logger.debug("[AD]: \uc804\uad11\uace0 #$preAdCount")
                            }
                            "mid" -> {
                                midAdCount++
                                logger.debug("[AD]: \uc911\uae34\uad11\uace0 #${midAdCount} offset=${adGroup.offset / 1000L}\ucd08")
                            }
                            "post" -> {
                                postAdCount++
                                logger.debug("[AD]: \ud6c4\uad11\uace0 #${postAdCount}")
                            }
                        }
                    }
                }
            }
            AdEvent.AdEventType.AD_META_LOADED -> {
                logger.debug("[AD]: \ub9ac\ub9c8\uc778\ub4dc \ud0c0\uc785 #${adEvent.adData["adNonLinearType"]}")
            }
            else -> {
                logger.debug("[AD]: ${adEvent.type}, tag: ${adEvent.adInfo?.tag}")
                // The tag from the latest ad event is kept so isGoogleImaAd can resume IMA ads
                // after stop.
                currentAdTag = adEvent.adInfo?.tag ?: ""
            }
        }
    }

    override fun onAdError(eventSnippet: EventSnippet, adError: AdErrorEvent) {
        logger.warn("ad-error: $adError, errorCode: ${adError.getErrorCode()}, errorType: ${adError.adErrorType}")
    }
}
