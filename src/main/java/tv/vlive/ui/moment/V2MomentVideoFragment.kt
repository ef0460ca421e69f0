package tv.vlive.ui.moment

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnRepeat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.naver.zentemex.ClippingSource
import com.naver.zentemex.Loader
import com.naver.zentemex.Media
import com.naver.zentemex.MediaText
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexCache
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.ui.ZenteMexView
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.model.v.common.isPortrait
import com.naver.vapp.setting.VSettings
import com.naver.vapp.ui.common.ActivityUtils
import com.naver.vapp.utils.LogManager
import com.naver.vapp.utils.NetworkUtil
import com.navercorp.vlive.uisupport.utils.RxBus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject

import com.naver.vapp.shared.V
import tv.vlive.feature.playback.PlaybackSettings
import tv.vlive.feature.playback.zentemex.MediaCache
import tv.vlive.feature.playback.zentemex.PlayerLoader
import tv.vlive.feature.playback.zentemex.PlayerSource
import tv.vlive.feature.playback.zentemex.error.UiPlaybackError
import tv.vlive.log.analytics.AnalyticsLogger
import tv.vlive.model.Null
import tv.vlive.ui.model.MomentModel
import tv.vlive.util.GlideUtils
import tv.vlive.util.Logger

class V2MomentVideoFragment : MomentBaseFragment(), EventListener, AnalyticsListener {
    private val tag = "V2MomentVideoFragment"
    private val logger = Logger.forTag(tag)
    private var state: State = State.IDLE
    private val disposables = CompositeDisposable()
    val lock = Any()
    var scaleMode = 0
        private set
    private var moment: MomentModel? = null
    private var playerFocus: PlayerFocus? = null
    private var playbackStarted: Boolean = false
    private var errorShown: Boolean = false
    private var shutterVisible: Boolean = false
    private var visible: Boolean = false
    private var shutterAnimator: ValueAnimator? = null
    private lateinit var touchHandler: MomentPlaybackTouchHandler
    private var pendingFlag = false

    /**
     * Auto-play needs no error on screen, the config switch, and either the setting checked by
     * isChatAlarm or a Wi-Fi connection.
     */
    private fun isAutoPlayAllowed(): Boolean {
        return !errorShown && V.Config.autoPlayEnabled && (VSettings.isChatAlarm() || NetworkUtil.isWifiConnected())
    }

    private enum class State {
        IDLE,
        STOP,
        // player resource isn't allocated
        READY,
        // player resource is allocated
        PLAYING
    }

    private fun doNothing() {
    }

    private fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Saves the tracks, then picks the one whose language matches the stored subtitle language,
     * ignoring case. Subtitles are turned off when nothing matches or no language is stored.
     */
    private fun applySubtitleLanguage() {
        player?.also {
            val tracks = it.mediaTexts
            if (tracks == null) {
                return
            }
            val context = momentContext
            PlaybackSettings.setMediaTexts(activity, tracks)
            context.mediaTexts.set(tracks)
            val language = PlaybackSettings.getSubtitleLanguage(this@V2MomentVideoFragment.activity)
            if (!language.isNullOrEmpty()) {
                var track = ""
                for (mediaText: MediaText in tracks) {
                    if (mediaText.language.equals(language, true)) {
                        track = mediaText.id
                        selectSubtitleTrack(mediaText.id)
                        break
                    }
                }
                // No matching language was found, so subtitles are turned off rather than keeping
                // a previous track.
                if (track.isBlank()) {
                    it.selectTextTrack(null)
                }
                return
            }
            it.selectTextTrack(null)
            context.text.set("")
        }
    }

    /**
     * IDLE means there is no moment. READY means the moment should play but the player focus is
     * not held yet. PLAYING means the focus is held. STOP covers being hidden or not allowed to
     * auto-play.
     */
    private fun computeState(): State {
        val moment = moment
        return when {
            moment == null -> State.IDLE
            visible && isAutoPlayAllowed() -> {
                if (playerFocus == null) State.READY else State.PLAYING
            }
            else -> State.STOP
        }
    }

    private val player: ZenteMex?
        get() = playerFocus?.player

    private fun loadMomentModel() {
        moment = MomentSharedContext.getMoment(momentNumber)
        // Only the page at the shared position starts out visible.
        if (momentNumber == MomentSharedContext.position) {
            visible = true
        }
        preloadMedia()
    }

    private fun subscribeEvents() {
        disposeOnDestroy(
                lifecycle().subscribe({ event ->
                    when (event) {
                        3 -> {
                            visible = true

                            // If playback already began on the current page, it only resumes the
                            // player. Otherwise the state is recomputed, because visibility may
                            // have changed.
                            if (playbackStarted && momentNumber == MomentSharedContext.position) {
                                player?.also { it.play() }
                            } else {
                                transitionState("resume")
                            }
                        }
                        5 -> {
                            hideShutter()
                            if (momentNumber == MomentSharedContext.position) {
                                player?.also { it.resume() }
                            }
                        }
                        6 -> {
                            logger.verbose("onDestroy : $momentNumber")
                            // moment is cleared first, so the transition computes IDLE before the
                            // player is stopped and released.
                            moment = null
                            transitionState("destroy", false)
                            releasePlayerFocus()
                            player?.also { it.stop(); it.release() }
                        }
                    }
                }, { error ->                     MomentEvent.logError(tag, error)
                })
        )
        disposeOnDestroy(RxBus.observe(VApplication.getContext())
                .filter { it is MomentEvent.PlayPauseEvent }
                .cast(MomentEvent.PlayPauseEvent::class.java)
                .subscribe({ event ->
                    handlePlayPause(event)
                }, { error ->                     MomentEvent.logError(tag, error)
                })
        )

        disposeOnDestroy(momentContext.getActionsOf()
                .filter { player != null }
                .subscribe({ action ->
                    when (action.type) {
                        1 -> {
                            if (momentNumber == action.value as Int) {
                                playbackStarted = false
                                startPlayback()
                            }
                        }
                        3 -> {
                            if (momentNumber == action.value as Int) {
                                player?.play()
                            }
                        }
                        4 -> {
                            if (momentNumber == action.value as Int) {
                                player?.pause()
                            }
                        }
                        5 -> {
                            if (momentNumber == action.value as Int) {
                                playbackStarted = false
                                startPlayback(true)
                            }
                        }
                        15 -> {
                            selectSubtitleTrack(action.payload as String?)
                        }
                        16 -> {
                            moment?.also { moment ->
                                if (momentNumber == MomentSharedContext.position) {
                                    ActivityUtils.playVideoModelAtPosition(activity, moment.video,
                                            moment.momentStartSec * 1000L)
                                    this@V2MomentVideoFragment.activity?.finish()
                                }
                            }
                        }
                    }
                }, { error ->                     MomentEvent.logError(tag, error)
                })
        )

        disposeOnDestroy(momentContext.playbackException.filter {
            momentContext.playbackError != null
        }.subscribe({
            if (NetworkUtil.isNetworkAvailable()
                    && momentContext.playbackError.reason == UiPlaybackError.Reason.BAD_BROADCAST) {
                Toast.makeText(
                        requireContext(),
                        getString(R.string.vod_https_toast), Toast.LENGTH_SHORT
                ).show()
            }
            try {
                // Null.EXCEPTION clears the error, so the overlay is removed. Any other exception
                // pauses playback and shows an overlay.
                if (it == Null.EXCEPTION) {
                    if (childFragmentManager.findFragmentByTag("ERROR_TAG") != null)
                        childFragmentManager.beginTransaction().remove(
                                childFragmentManager.findFragmentByTag("ERROR_TAG")!!
                        ).setCustomAnimations(R.anim.fade_in, R.anim.fade_out).commitAllowingStateLoss()
                } else {
                    player?.also {
                        it.pause()
                    }
                    val shutterImage = requireView().findViewById<ImageView>(R.id.shutterImage)
                    // When a thumbnail is already shown, the thumbnail overlay is used and passed
                    // true. Otherwise a deleted moment gets its own overlay.
                    if (shutterImage.drawable != null) {
                        childFragmentManager.beginTransaction().replace(R.id.moment_error_layer,
                                MomentErrorOverlayFragment.newThumbnailInstance(arguments, true),
                                "ERROR_TAG")
                                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out).commitAllowingStateLoss()
                    } else {
                        childFragmentManager.beginTransaction().replace(R.id.moment_error_layer,
                                if (momentContext.playbackError.reason == UiPlaybackError.Reason.DELETED_MOMENT)
                                    MomentErrorOverlayFragment.newDeletedInstance(arguments, true)
                                else
                                    MomentErrorOverlayFragment.newThumbnailInstance(arguments, false),
                                "ERROR_TAG")
                                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out).commitAllowingStateLoss()
                    }
                }
            } catch (e: Exception) {
                LogManager.error("FragmentTransactionError", "MomentVideoFragment.error", e)
            }

        }, { error ->                     MomentEvent.logError(tag, error)
        }))

        disposeOnDestroy(
                touchHandler.observeTaps()
                        .subscribe {
                            momentContext.postEvent(MomentContext.Event.TAP)
                        },
                momentContext.events.filter { it == MomentContext.Event.TAP }
                        .subscribe({
                            // Each tap toggles the shared refreshing flag.
                            MomentSharedContext.refreshing.set(!MomentSharedContext.refreshing.get())
                        }, {
                            MomentEvent.logError(tag, it)
                        })
        )
    }

    private fun attachTouchHandler() {
        view?.findViewById<ZenteMexView>(R.id.playerView)?.also { player ->
            player.videoView?.also { videoView ->
                videoView.setOnTouchListener(touchHandler)
            }
        }
    }

    private fun isNetworkError(): Boolean {
        val playbackError = momentContext.playbackError
        return NetworkUtil.isNetworkAvailable() && playbackError != null && (
                playbackError.reason == UiPlaybackError.Reason.NETWORK
                        || playbackError.reason == UiPlaybackError.Reason.DISCONNECTED)
    }

    private fun preloadMedia() {
        val clipping = buildClippingSource(moment) ?: return
        moment?.also {
            // Seconds are converted to milliseconds for the cache position, for example 12 s
            // becomes 12000 ms.
            val momentStartMills = it.momentStartSec * 1000L
            disposables.add(
                    PlayerLoader.load(clipping, Loader.Parameter.DEFAULT)
                            .filter { prepared: Media -> !prepared.streams.isEmpty() }
                            .subscribe(
                                    { pair: Media ->
                                        val cacheId = ZenteMexCache.preload(requireActivity(), pair, momentStartMills)
                                        // The cache entry is tied to disposables, so clearing them
                                        // removes the preloaded media. That happens on the IDLE
                                        // and PLAYING transitions.
                                        if (cacheId != null) {
                                            disposables.add(Disposables.fromAction { ZenteMexCache.remove(cacheId) })
                                        }
                                    },
                                    { }
                            )
            )
        }
    }

    private fun releasePlayerFocus() {
        logger.info("releasePlayerFocus : $momentNumber")
        // playerFocus is cleared before release(), so anything called back during release already
        // sees no focus and will not release it a second time.
        playerFocus?.also {
            playerFocus = null
            it.release()
        }
    }

    private fun layoutSubTitle() {
        moment?.also {
            val isPortrait = it.video.isPortrait
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // Height and width are read into w and h the other way round on purpose: after the
            // 90-degree rotation below, the subtitle box's width runs along the screen's height.
            val w = dm.heightPixels
            val h = dm.widthPixels
            val subTitleView = requireView().findViewById<ConstraintLayout>(R.id.subTitle)

            if (!isPortrait) {
                subTitleView.layoutParams = ConstraintLayout.LayoutParams(w, h)
                subTitleView.rotation = 90f
                // The view is laid out with width and height swapped and then rotated 90 degrees
                // around its centre, so it must be shifted back by half the size difference. On a
                // 1080x1920 screen, w=1920 and h=1080, so temp=(1080-1920)/2=-420, giving
                // translationX -420 and translationY +420.
                val temp = (h - w) / 2
                subTitleView.translationX = temp.toFloat()
                subTitleView.translationY = -temp.toFloat()
            }

            subTitleView.visibility = View.GONE
        }
    }

    private fun stopPlayback() {
        if (!playbackStarted) {
            return
        }
        if (requireActivity().isFinishing) {
            return
        }
        playbackStarted = false
        logger.verbose("stopPlayback : $momentNumber")
        releasePlayerFocus()
        Glide.with(requireActivity()).clear(
                requireView().findViewById<ConstraintLayout>(R.id.shutter)
        )
    }

    private fun takePlayerFocus() {
        if (playerFocus != null) {
            return
        }
        logger.verbose("takePlayerFocus")
        // The callback runs once focus is granted and again if it is taken away. In both cases the
        // focus is stored before anything else, so computeState sees the current holder.
        PlayerFocus.acquire(100) { playerFocus: PlayerFocus, gained: Boolean, player: ZenteMex ->
            this.playerFocus = playerFocus
            if (gained) {
                player.addEventListener(this)
                player.addAnalyticsListener(this)
                view?.findViewById<ZenteMexView>(R.id.playerView)?.videoView?.bind(player)
                view?.findViewById<ZenteMexView>(R.id.playerView)?.videoView?.setRotationMode(1)
                view?.findViewById<ZenteMexView>(R.id.playerView)?.videoView?.setRotationDegree(90)
                view?.findViewById<ZenteMexView>(R.id.playerView)?.setScaleMode(scaleMode)
                view?.findViewById<ZenteMexView>(R.id.playerView)?.keepScreenOn = true
                logger.verbose("gotFocus : $momentNumber")
                layoutSubTitle()
                // Once playerFocus is set, computeState moves from READY to PLAYING, and that
                // transition starts playback.
                transitionState("gotFocus")
            } else {
                player.removeEventListener(this)
                player.removeAnalyticsListener(this)
                view?.findViewById<ZenteMexView>(R.id.playerView)?.videoView?.also {
                    it.unbind()
                }
                logger.verbose("loseFocus : $momentNumber")
                // visible is cleared before transitionState so the lost focus leads to STOP rather
                // than to READY, which would ask for focus again straight away.
                visible = false
                transitionState("loseFocus")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        touchHandler = MomentPlaybackTouchHandler(requireActivity())
        loadMomentModel()
        subscribeEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_v2_moment_video, container, false)
    }

    override fun onCueText(text: String) {
        super.onCueText(text)
        view?.findViewById<ConstraintLayout>(R.id.subTitle)?.also { view ->
            when {
                text.isBlank() -> view.visibility = View.GONE
                else -> {
                    view.visibility = View.VISIBLE

                    view.also { requireView().findViewById<TextView>(R.id.subtitleView).text = text }
                }
            }
        }
    }

    override fun onError(e: ZenteMexException) {
        super.onError(e)
        logger.debug("Playback.onError: $e")
        showShutter()
        // The exception is published so the error subscriber can pause and show an overlay.
        momentContext.playbackException.set(e)
    }

    override fun onStateChanged(state: ZenteMex.State) {
        super.onStateChanged(state)
        momentContext.playerState.set(state)
        when (state) {
            ZenteMex.State.LOADED -> {
                applySubtitleLanguage()
            }
            // Any of these states means frames are coming, so the thumbnail shutter fades out.
            ZenteMex.State.BUFFERING, ZenteMex.State.PLAYING, ZenteMex.State.PAUSED -> {
                hideShutter()
            }
            ZenteMex.State.FINISHED -> {
                if (momentNumber == MomentSharedContext.position) {
                    if (MomentSharedContext.isMorePopupVisible.get()) {
                        playbackStarted = false
                        // Forcing the stored state to READY makes the next transition differ from
                        // it whenever computeState gives PLAYING. The moment then replays instead
                        // of going to the next page while the more popup is open.
                        this.state = State.READY
                        transitionState("isMorePopupVisible&Replay")
                        return
                    }
                }
                MomentEvent.goToNextPage()
            }
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachTouchHandler()
        loadThumbnail()
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        player?.also {
            momentContext.time.set(MomentContext.PlaybackPosition(it.currentPosition, it.duration, it.bufferedPosition))
        }
    }

    override fun onHide() {
        super.onHide()
        visible = false
    }

    /**
     * Each time the page is shown, error and playback flags are reset. A network error that is
     * still present keeps the overlay and blocks auto-play through errorShown.
     */
    override fun onShow() {
        super.onShow()
        visible = true
        errorShown = false
        playbackStarted = false
        if (isNetworkError()) {
            errorShown = true
        } else {
            removeErrorOverlay("ERROR_TAG")
        }
        transitionState("onShow")
    }

    private fun loadThumbnail() {
        val thumb = moment?.thumb
        if (thumb.isNullOrEmpty()) {
            return
        }
        if (requireActivity().isFinishing) {
            // Activity is finishing
            return
        }
        val glide = Glide.with(requireActivity())
        val requestOptions = RequestOptions()
        val isPortrait = moment?.video?.isPortrait ?: false
        if (!isPortrait)
            requestOptions.b(GlideUtils.Rotate(90f))
        // The thumbnail is capped at 500x500 pixels and rotated for landscape videos, to match the
        // rotated player.
        requestOptions.override(500, 500)
        glide.load(moment?.thumb)
                .apply(requestOptions)
                .into(requireView().findViewById<ImageView>(R.id.shutterImage))
        // The shutter shows the thumbnail at once, with no fade, until playback hides it.
        showShutter(false)
    }

    private fun removeErrorOverlay(fragmentTag: String) {
        try {
            val fragment = childFragmentManager.findFragmentByTag(fragmentTag)
            if (fragment != null) {
                childFragmentManager.beginTransaction().remove(fragment)
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .commitAllowingStateLoss();
            }
        } catch (e: Exception) {
            LogManager.error("FragmentTransactionError", "MomentVideoFragment.onShow", e)
        }
    }

    private fun hideShutter(animated: Boolean = true) {
        if (!shutterVisible) {
            return
        }
        shutterVisible = false
        if (!animated) {
            view?.findViewById<ConstraintLayout>(R.id.shutter)?.alpha = 0f
            view?.findViewById<ConstraintLayout>(R.id.shutter)?.visibility = View.GONE
            return
        }
        shutterAnimator?.cancel()
        // The fade starts from the current alpha, so a fade cut short by the opposite one
        // continues smoothly.
        shutterAnimator = ValueAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.shutter).alpha, 0f).apply {
            duration = 400
            addUpdateListener {
                view?.findViewById<ConstraintLayout>(R.id.shutter)?.alpha = it.animatedValue as Float
            }
            doOnRepeat {
                shutterAnimator = null
                view?.findViewById<ConstraintLayout>(R.id.shutter)?.visibility = View.GONE
            }
            start()
        }
    }

    private fun showShutter(animated: Boolean = true) {
        if (shutterVisible) {
            return
        }
        shutterVisible = true
        view?.findViewById<ConstraintLayout>(R.id.shutter)?.visibility = View.VISIBLE
        if (!animated) {
            view?.findViewById<ConstraintLayout>(R.id.shutter)?.alpha = 1f
            return
        }
        shutterAnimator?.cancel()
        shutterAnimator = ValueAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.shutter).alpha, 1f).apply {
            duration = 300
            addUpdateListener {
                view?.findViewById<ConstraintLayout>(R.id.shutter)?.alpha = it.animatedValue as Float
            }
            doOnRepeat {
                shutterAnimator = null
            }
            start()
        }
    }

    private fun startPlayback(fromStart: Boolean = false) {
        // This guard makes repeated PLAYING transitions or repeated actions harmless. Callers that
        // want a restart clear playbackStarted first.
        if (playbackStarted) {
            return
        }
        player?.also { player ->
            buildClippingSource(moment)?.also { clipped ->
                errorShown = false
                playbackStarted = true
                logger.verbose("startPlayback : " + playerFocus?.priority + " currentPosition : " + momentNumber)
                player.setVolume(1f)
                // A restart from the start keeps the shared context values. Only a fresh start
                // resets them.
                if (!fromStart) {
                    momentContext.resetValues()
                }
                player.prepare(clipped)
                player.play()
                applySubtitleLanguage()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Selects a subtitle track.
     */
    private fun selectSubtitleTrack(trackId: String?) {
        val player = player ?: return
        var language = "Off"
        var storedLanguage: String? = null
        if (!trackId.isNullOrEmpty()) {
            // An id not in the known tracks returns early, without logging or changing the stored
            // language.
            val found = momentContext.mediaTexts.get().firstOrNull { it.id == trackId } ?: return
            player.selectTextTrack(found.id)
            momentContext.text.set(found.id)
            // A track with no name is logged as "Off". The stored language stays null when the
            // track has none.
            language = found.name ?: "Off"
            storedLanguage = found.language?.toString()
        } else {
            player.selectTextTrack(null)
            momentContext.text.set("")
        }
        moment?.also {
            val video = it.video
            if (video != null) {
                AnalyticsLogger.getInstance().logSubtitle(language, video.channelSeq.toLong(), video.channelName)
            }
        }
        PlaybackSettings.setSubtitleLanguage(activity, storedLanguage)
    }

    private fun handlePlayPause(event: MomentEvent.PlayPauseEvent?) {
        val player = player ?: return
        if (event == null) {
            return
        }
        when {
            // Play applies only to the page that is currently shown. Every other page pauses,
            // whatever the event says.
            event.playing && momentNumber == MomentSharedContext.position ->
                player.play()
            else ->
                player.pause()
        }
    }

    /**
     * A state change only has effects when computeState gives something different from the stored
     * state. Calling this again with nothing changed does nothing, so every caller must update
     * visible, moment or playerFocus first.
     */
    private fun transitionState(reason: String, animated: Boolean = true) {
        logger.verbose("currentPosition : $momentNumber, invoke reason : $reason")
        val newState = computeState()
        logger.verbose("currentPosition : $momentNumber, prevState : $state, newState : $newState")
        if (state == newState) {
            return
        }
        state = newState
        when (newState) {
            State.IDLE -> {
                showShutter(animated)
                // Clearing disposables also removes the preloaded cache entries registered in
                // preloadMedia.
                clearDisposables()
                stopPlayback()
                releasePlayerFocus()
            }
            State.STOP -> {
                stopPlayback()
                releasePlayerFocus()
                showShutter()
                // A stopped page preloads its clip again, so it can start quickly when it becomes
                // visible.
                preloadMedia()
            }
            State.READY -> {
                takePlayerFocus()
                showShutter(animated)
            }
            // Pending preload work and its cache entries are dropped here, because the player now
            // loads the clip itself.
            State.PLAYING -> {
                clearDisposables()
                startPlayback()
            }
        }
    }

    /**
     * 현재 MomentModel 을 바탕으로 만들 수 있는 ClippingSource 리턴
     */
    private fun buildClippingSource(model: MomentModel?): ClippingSource? {
        if (model == null) return null
        val video = model.video
        val source = PlayerSource.create(video)
        // Verification is skipped when the play info is already in the media cache.
        val isCachedMedia = MediaCache.getCachedMedia(source) != null
        return ClippingSource(source.transform { parameters: PlayerSource.Parameters ->
            parameters.copy(
                    ad = false,
                    readFromPlayInfoCache = true,
                    writeToPlayInfoCache = true,
                    shouldVerify = !isCachedMedia,
                    moment = model
            )
        },
                (model.momentStartSec * 1000.toFloat()).toLong(),
                (model.momentEndSec * 1000.toFloat()).toLong())
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): V2MomentVideoFragment {
            val fragment = V2MomentVideoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private inner class MomentPlaybackTouchHandler(activity: Activity)
        : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {
        private val gestureDetector: GestureDetector = GestureDetector(activity, this)
        private val tapSubject: PublishSubject<Int> = PublishSubject.create()
        val tapEvent = 1
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            tapSubject.onNext(tapEvent)
            return true
        }

        /**
         * Every touch is consumed, so the video view handles no touches itself. Only confirmed
         * single taps are sent out, and long press is turned off.
         */
        override fun onTouch(v: View, ev: MotionEvent) = true.also {
            gestureDetector.onTouchEvent(ev)
        }

        fun observeTaps(): Observable<Int> {
            return tapSubject.filter { it == tapEvent }
        }

        init {
            gestureDetector.setIsLongpressEnabled(false)
        }
    }
}
