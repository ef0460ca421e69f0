package com.naver.vapp.ui.playback

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.navigation.navOptions
import app.analytics.tracking.GaTracker
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastOn
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.safeNavigate
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.playback.zentemex.error.UiPlaybackError
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.reallightstick.RealLightStickManager
import com.naver.vapp.base.util.IntentUtil
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.base.util.applyWindowInsets
import com.naver.vapp.base.widget.bottomsheet.BottomSheetUtil
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.SelectableItem
import com.naver.vapp.base.widget.bottomsheet.VideoEndBottomSheetDialogFragment
import tv.vlive.ui.dialog.AutoDismissDialog
import tv.vlive.ui.share.ShareDialogHelper
import com.naver.vapp.base.widget.share.ShareInterfaceUtil
import com.naver.vapp.databinding.FragmentPlaybackBinding
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.V
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.gson.GsonUtil
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.getPixelSize
import com.naver.vapp.shared.extension.isInPictureInPictureModeSafe
import com.naver.vapp.shared.extension.resName
import com.naver.vapp.shared.log.formatCallerStack
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.Flags
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.globaltab.GlobalTab
import com.naver.vapp.ui.home.FeedLazyRequest
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.playback.component.ConnectRealLightStickFragment
import com.naver.vapp.ui.playback.component.CountEffectOverlayFragment
import com.naver.vapp.ui.playback.component.PIPOverlayFragment
import com.naver.vapp.ui.playback.component.UpcomingOverlayFragment
import com.naver.vapp.ui.playback.component.chat.PlaybackLiveChatOverlayFragment
import com.naver.vapp.ui.playback.component.error.ErrorOverlayFragment
import com.naver.vapp.ui.playback.component.info.PlaybackInfoType
import com.naver.vapp.ui.playback.component.moment.MomentMoreTailFragment
import com.naver.vapp.ui.playback.component.moment.MomentPickedOverlayFragment2
import com.naver.vapp.ui.playback.component.seek.DoubleTapSeekFragment
import com.naver.vapp.ui.playback.menu.PlaybackMoreItem
import com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekViewModel
import com.naver.vapp.ui.playback.viewmodel.LikeOverlayViewModel
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel
import com.naver.vapp.ui.playback.widget.BadgeViewModel
import com.naver.vapp.ui.playback.widget.CountBarViewModel
import com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel
import com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel
import com.naver.vapp.ui.playback.widget.VideoMotionGestureDetector
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import javax.inject.Inject
import kotlin.coroutines.resume

@AndroidEntryPoint
class PlaybackFragment : Hilt_PlaybackFragment(R.layout.C3) {

    private lateinit var binding: FragmentPlaybackBinding

    private var backPressHandled = false

    fun isBackPressHandled(): Boolean {
        return backPressHandled
    }

    private var savedSystemUiVisibility = 0

    @Inject
    lateinit var realLightStickManager: RealLightStickManager

    @Inject
    lateinit var playerManager: PlayerManager

    @Inject
    lateinit var navigator: Navigator

    lateinit var gestureDetector: VideoMotionGestureDetector
        private set

    private var hasDeepLinkIntent: Boolean = false

    private val navArgs by navArgs<PlaybackFragmentArgs>()

    private val playbackViewModel: PlaybackViewModel by navGraphViewModels(R.id.ZC) {
        defaultViewModelProviderFactory
    }


    private var navController: NavController? = null
    private var navGraph: NavGraph? = null

    private val feedLazyRequest: FeedLazyRequest by activityViewModels()

    private val playbackMenuViewModel: PlaybackMenuViewModel by viewModels()
    private val playbackOverlayViewModel: PlaybackOverlayViewModel by viewModels()
    private val moreMenuViewModel: PlaybackMenuViewModel by viewModels()
    private val badgeViewModel: BadgeViewModel by viewModels()
    private val countBarViewModel : CountBarViewModel by viewModels()
    private val playbackInfoViewModel : PlaybackInfoViewModel by viewModels()
    private val likeOverlayViewModel: LikeOverlayViewModel by viewModels()
    private val thumbnailSeekViewModel: ThumbnailSeekViewModel by viewModels()

    private val videoEndBottomSheet: VideoEndBottomSheetDialogFragment by lazy {
        VideoEndBottomSheetDialogFragment(childFragmentManager).apply {
            // Closing the sheet hides every bottom-sheet component, since any of them may have
            // opened it.
            setOnCloseListener {
                playbackContext.hide(PlaybackContext.UiComponent.CAST_DEVICE_DIALOG)
                playbackContext.hide(PlaybackContext.UiComponent.MORE)
                playbackContext.hide(PlaybackContext.UiComponent.VIDEO_LIST)
                playbackContext.hide(PlaybackContext.UiComponent.PLAYBACK_SPEED_DIALOG)
                playbackContext.hide(PlaybackContext.UiComponent.CAPTION_DIALOG)
                playbackContext.hide(PlaybackContext.UiComponent.RESOLUTION_DIALOG)
                playbackContext.hide(PlaybackContext.UiComponent.LATENCY_DIALOG)
                playbackContext.hide(PlaybackContext.UiComponent.CHAT_LANGUAGE_DIALOG)
                playbackContext.hide(PlaybackContext.UiComponent.SCREEN_RATIO_DIALOG)
                playbackContext.hide(PlaybackContext.UiComponent.SHARE_DIALOG)
            }
        }
    }

    private var shareDialog: AutoDismissDialog? = null

    private val hideAnimDuration: Long by lazy {
        requireContext().resources.getInteger(android.R.integer.config_longAnimTime).toLong()
    }

    override fun onRestoreNavigationBar(window: Window) {
        setNavigationBarBlack(window)
    }

    override fun onRestoreStatusBar(window: Window) {
        setStatusBarBlack(window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingKeyboardAdjustResize = false

        val intent = arguments?.get(NavController.KEY_DEEP_LINK_INTENT)
        // Any deep-link intent argument marks this instance as started from a deep link.
        hasDeepLinkIntent = intent != null

        playbackContext.start()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The light stick is torn down only while it is connected, and a toast is shown.
        if (realLightStickManager.isConnected.get()) {
            destroyLightStick()
        }

        playerManager.releaseServiceSessions(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The gesture detector is released with the view; it is created again in setupUI on the
        // next onViewCreated.
        gestureDetector.clearDisposables()

        // The transition listener and max-to-min listener are cleared because they capture this
        // fragment and would outlive the view.
        binding.playbackContent.removeTransitionListener(transitionAdapter)
        binding.playbackContent.onMaxToMinListener = null
        // Portrait is restored on leaving the screen, so other destinations do not inherit a
        // landscape lock.
        setScreenOrientation(true)
        activity?.let { restoreSystemUi(it.window, navigator.destinationInfo?.key) }
    }

    override fun onPause() {
        super.onPause()
        realLightStickManager.pause()

        clearFeedLazyRequest()
    }

    override fun onResume() {
        super.onResume()
        // Marked active on resume; onStop clears it.
        playerManager.setPlaybackFragmentActive(true)

        realLightStickManager.resume()
        playbackViewModel.onResumed(requireContext())
    }

    override fun onStart() {
        super.onStart()

        if (playerManager.isSupportCastPlayback()) {
            CastOn.start()
        }
    }

    override fun onStop() {
        super.onStop()

        // The flag set in onResume is cleared, so the player manager sees the screen as inactive
        // while it is stopped.
        playerManager.setPlaybackFragmentActive(false)

        playbackContext.onStopped()

        videoEndBottomSheet.dialog?.dismiss()

        realLightStickManager.setPlayerStopped()

        CastOn.stop()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding<FragmentPlaybackBinding>()

        // This baseline is what updateImmersiveMode restores when immersive mode turns off.
        savedSystemUiVisibility = binding.playbackContent.systemUiVisibility

        if (V.Build.DEBUG && V.Preference.MOTION_DEBUG.get(requireContext())) {
            binding.playbackContent.setDebugMode(3)
        } else {
            binding.playbackContent.setDebugMode(MotionLayout.DEBUG_SHOW_NONE)
        }

        setupPlayerSource()

        setupUI()

        observeViewModel()
    }

    private fun observeViewModel() {
        playbackViewModel.liveVideoReady.observe(viewLifecycleOwner, Observer<IVideoModel<*>> { video ->
            onVideoReady(video)
        })

        playbackViewModel.liveShowOverlay.observe(viewLifecycleOwner, Observer<PlaybackContext.UiComponent> { component ->
            showOverlay(component)
        })

        playbackViewModel.liveHideOverlay.observe(viewLifecycleOwner, Observer<PlaybackContext.UiComponent> { component ->
            hideOverlay(component)
        })

        playbackViewModel.liveVideoRatio.observe(viewLifecycleOwner, Observer<Int> { speedValue ->
            PlaybackUtils.setSpeedPreference(requireContext(), speedValue)
        })

        playbackViewModel.liveResizeScreen.observe(viewLifecycleOwner, EventObserver<Boolean> {
            resizeScreen(it)
        })

        playbackViewModel.controllerVisible().distinctUntilChanged().observe(viewLifecycleOwner, Observer<Boolean> {
            playbackViewModel.onControllerVisibilityChanged(it)
        })

        playbackViewModel.liveImmersiveMode.observe(viewLifecycleOwner, Observer<Boolean> {
            updateImmersiveMode(it)
            updateStatusBar(it)
        })

        playbackViewModel.liveTopOffset.observe(viewLifecycleOwner, Observer<Int> { height ->
            binding.playbackContent.setPadding(0, height, 0, 0)
        })

        playbackViewModel.liveZoomable.distinctUntilChanged().observe(viewLifecycleOwner, Observer<Boolean> { dragEnabled ->
            gestureDetector.setScaleEnabled(dragEnabled)
        })

        playbackViewModel.collapseEvent().observe(viewLifecycleOwner, EventObserver<PlaybackContext.Action> {
            collapsePlayer()
        })

        playbackViewModel.playerActions.observe(viewLifecycleOwner, EventObserver<PlaybackContext.Action> {
            destroyPlaybackState()
        })

        playbackViewModel.playerEvents.observe(viewLifecycleOwner, EventObserver<PlayerManager.Event> {
            stopPlayback()
        })

        playbackViewModel.overlayActions.observe(viewLifecycleOwner, EventObserver<PlaybackContext.Action> {
            releaseAndExit()
        })

        playbackViewModel.timeBarChanged().observe(viewLifecycleOwner, Observer<Boolean> {
            updateTimeBarConstraint()
        })

        playbackViewModel.livePopupState.observe(viewLifecycleOwner, EventObserver<Unit> {
            clearFeedLazyRequest()
        })

        playbackViewModel.playbackEvent.clickEvents.observe(viewLifecycleOwner, EventObserver<PlaybackClickEvent> {
            onPlaybackItemClicked(it)
        })

        playbackViewModel.isInPIPMode.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) {
                videoEndBottomSheet.dialog?.dismiss()
            }
        })

        playbackViewModel.liveError.observe(viewLifecycleOwner, Observer<UiPlaybackError> { error ->
            handleError(error)
        })

        playbackViewModel.isPopUpTransitionOver87Per.observe(viewLifecycleOwner, Observer<Boolean> {
            val window = requireActivity().window
            if (it) {
                restoreNavigationBar(window, navigator.destinationInfo?.key)
            } else {
                setNavigationBarBlack(window)
            }
        })

        playbackViewModel.isPopUpTransitionOver60Per.observe(viewLifecycleOwner, Observer<Boolean> {
            val window = requireActivity().window
            if (it) {
                restoreStatusBar(window, navigator.destinationInfo?.key)
            } else {
                setStatusBarBlack(window)
            }
        })

        playbackViewModel.liveInteractionEnabled.observe(viewLifecycleOwner, Observer<Boolean> {
            setTransitionsEnabled(it)
        })

        globalViewModel.bottomHeight.observe(viewLifecycleOwner, Observer<Int> {
            updateBottomMenuConstraint(it)
        })
    }

    private fun setTransitionsEnabled(enable: Boolean) {
        binding.playbackContent.definedTransitions.forEach { it.setEnable(enable) }
    }

    private fun destroyLightStick() {
        realLightStickManager.destroy()
        ToastUtil.show(requireContext(), R.string.Wp)
    }

    private fun updateScreen(
        isPortrait: Boolean, // Video Orientation(ex.1080 x 1920)
        fullScreen: Boolean,
        changeOrientation: Boolean,
        reason: String
    ) {
        LogManager.debug(
            TAG,
            "updateScreen:" +
                    " video-orientation=${if (isPortrait) "portrait" else "landscape"}," +
                    " maximized=$fullScreen," +
                    " change-orientation=$changeOrientation," +
                    " reason='$reason'"
        )

        // The screen update is launched in the view lifecycle scope because changeOrientationAwait
        // suspends for up to 300 ms.
        viewLifecycleOwner.lifecycleScope.launch {
            updateScreenAsync(
                isPortrait = isPortrait,
                fullScreen = fullScreen,
                changeOrientation = changeOrientation,
            )
        }
    }

    private suspend fun updateScreenAsync(
        isPortrait: Boolean,
        fullScreen: Boolean,
        changeOrientation: Boolean,
    ) {
        if (changeOrientation) {
            // Portrait is requested for portrait video or for any non-fullscreen layout. Landscape
            // is requested only for a landscape video going fullscreen. Example: a landscape video
            // with fullScreen false gives true, which means portrait.
            changeOrientationAwait(isPortrait || !fullScreen)
        }
        // The constraint-state transition runs only after any orientation wait has finished, so it
        // animates in the new configuration rather than in the old one.
        binding.playbackContent.transitionToState(if (fullScreen) R.id.My else R.id.wz)
    }

    @SuppressLint("NewApi")
    private fun setScreenOrientation(portraitOrLandscape: Boolean) {
        activity?.let { activity ->
            val isInPipMode = requireActivity().isInPictureInPictureModeSafe()
            // Orientation is locked only on non-large screens, or on any screen in
            // picture-in-picture. The request is skipped when it already matches.
            if (!DeviceInfoUtil.isLargeScreen(activity) || isInPipMode) {
                val activityOrientation: Int = activity.requestedOrientation
                val targetActivityOrientation: Int = if (portraitOrLandscape) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
                if (activityOrientation != targetActivityOrientation) {
                    activity.requestedOrientation = targetActivityOrientation
                }
            }
        }
    }

    private fun setupUI() {
        // The view model gets the first chance at back. Otherwise fullscreen shrinks to normal,
        // the popup pops navigation behind the player, and the normal state collapses into the
        // popup.
        addBackPressedCallback {
            if (playbackViewModel.onBackPressed()) {
                return@addBackPressedCallback
            }

            val maximized = playbackContext.maximized.get()

            when {
                maximized -> resizeScreen(false)
                isInPopupPlayerMode() -> navigateBack() // 다른 탭으로 이동
                else -> collapsePlayer() // 작게 보도록 전환
            }
        }

        gestureDetector = VideoMotionGestureDetector(requireContext())

        binding.playbackContent.apply { captureChildView = binding.playbackOverlay }
        binding.playbackContent.addTransitionListener(transitionAdapter)
        binding.playbackContent.onMaxToMinListener = {
            resizeScreen(false)
        }
        binding.playbackOverlay.setMenuViewModel(moreMenuViewModel)
        binding.playbackOverlay.setCountBarViewModel(countBarViewModel)
        binding.playbackOverlay.setInfoViewModel(playbackInfoViewModel)
        binding.playbackOverlay.setBadgeViewModel(badgeViewModel)
        badgeViewModel.attachToLifecycle(viewLifecycleOwner)

        disposeOnDestroy(
            gestureDetector.getTaps().subscribe(Consumer<Int> { eventType ->
                playbackViewModel.onTap()

                // Every tap counts as user interaction, but only event type 1 toggles the overlay.
                if (eventType == 1) {
                    playbackOverlayViewModel.toggleOverlayVisible()
                }
            })
        )

        disposeOnDestroy(
            gestureDetector.scaleEvents.filter { !playbackContext.isMaximized() }
                .subscribe(Consumer {
                    playbackViewModel.onScaleEvent(it)
                })
        )

        if (V.Config.isHighPerformance(activity)) {
            binding.countEffectOverlay.visibility = View.VISIBLE
            replaceChildFragment(
                R.id.Qe,
                CountEffectOverlayFragment.create(),
                "CountEffectOverlay",
                0,
                0
            )
        } else {
            binding.countEffectOverlay.visibility = View.GONE
        }

        replaceChildFragment(R.id.nI, VideoFragment(), "Video", 0, 0)

        if (V.Config.PIP_OVERLAY_ENABLED) {
            replaceChildFragment(R.id.zH, PIPOverlayFragment.newInstance(), "PIPOverlay", 0, 0)
        }

        setupNavHost()

        observeOverlayTranslation()
    }

    private fun updateBottomMenuConstraint(bottomMenuHeight: Int) {
        // The video layer's bottom margin in the popup state equals the bottom menu height, so the
        // popup sits above the menu.
        val constraint = binding.playbackContent.getConstraintSet(R.id.DI)
        constraint.connect(
            binding.playbackVideoLayer.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            bottomMenuHeight
        )
        // applyTo changes the current layout, and updateState stores the set in MotionLayout.
        // Without updateState, the next transition into DI would bring back the old constraints.
        // The same pair is used in the other constraint updaters.
        constraint.applyTo(binding.playbackContent)
        binding.playbackContent.updateState(R.id.DI, constraint)
    }

    private fun updateWindow(window: Window) {
        setStatusBarBlack(window)
        setNavigationBarBlack(window)
    }

    private fun updateImmersiveMode(enabled: Boolean) {
        LogManager.debug(TAG, "updateImmersiveMode, enabled: $enabled")
        if (!V.Config.IMMERSIVE_MODE_ENABLED) {
            return
        }

        val pv = binding.playbackContent

        // Immersive mode adds fullscreen, hide-navigation, their layout variants and sticky
        // immersive on top of the current flags. Turning it off restores the flags saved in
        // onViewCreated, not the flags from before enabling.
        val oldFlags = pv.systemUiVisibility
        val newFlags = if (enabled) {
            Flags.addFlag(
                Flags.addFlag(
                    Flags.addFlag(
                        Flags.addFlag(
                            Flags.addFlag(oldFlags, View.SYSTEM_UI_FLAG_FULLSCREEN),
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        ),
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    ),
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                ),
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
        } else {
            savedSystemUiVisibility
        }

        pv.applyWindowInsets()
        // systemUiVisibility is written only when it changes, which avoids needless system UI
        // updates.
        if (newFlags != oldFlags) {
            pv.systemUiVisibility = newFlags
        }
    }

    private fun updateStatusBar(immersiveModel: Boolean) {
        if (immersiveModel) {
            setStatusBarColor(requireActivity().window, ContextCompat.getColor(requireContext(), R.color.jl))
        } else {
            if (playbackContext.isInPopupPlayerMode()) {
                restoreSystemUi(requireActivity().window, navigator.destinationInfo?.key)
            } else {
                updateWindow(requireActivity().window)
            }
        }
    }

    @Deprecated("pc.isInPopupPlayerMode")
    private fun isInPopupPlayerMode(): Boolean {
        return binding.playbackContent.currentState == R.id.DI
    }

    private fun updateTimeBarConstraint() {
        // The time-bar bottom margin is 20 dp when raised and 10 dp otherwise, converted to
        // pixels.
        val timeBarMargin = (if (playbackContext.isTimeBarRaised()) 20 else 10).dpToPxInt()
        val constraintSet = binding.playbackContent.getConstraintSet(R.id.My)
        constraintSet.connect(
            binding.layoutTimeBar.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            timeBarMargin
        )
        constraintSet.applyTo(binding.playbackContent)
        binding.playbackContent.updateState(R.id.My, constraintSet)
    }

    private fun updateCommonOverlayConstraints(full: Boolean) {
        val constraintSet = binding.playbackContent.getConstraintSet(R.id.wz)
        // When full, the common overlay reaches the parent bottom; otherwise it ends at the video
        // layer's bottom.
        if (full) {
            constraintSet.connect(
                binding.commonOverlay.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        } else {
            constraintSet.connect(
                binding.commonOverlay.id,
                ConstraintSet.BOTTOM,
                binding.playbackVideoLayer.id,
                ConstraintSet.BOTTOM
            )
        }
        constraintSet.applyTo(binding.playbackContent)
        binding.playbackContent.updateState(R.id.wz, constraintSet)
    }

    private fun resizeScreen(maximize: Boolean) {
        val video = obtainPlaybackContext().currentVideo()
        val isPortrait = if (video?.screenOrientation != null) video.isPortrait else isPortrait()
        updateScreen(
            isPortrait,
            fullScreen = maximize,
            changeOrientation = true,
            reason = "resize-screen"
        )
    }

    private val transitionAdapter = object : TransitionAdapter() {
        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
            // Only the transition toward the popup state updates popupOffset. progress runs from 0
            // in the normal state to 1 in the popup, so the offset tracks the drag fraction.
            if (endId == R.id.DI) {
                obtainPlaybackContext().popupOffset.set(progress)
                LogManager.info(
                    TAG,
                    "onTransitionChange, startId: ${context?.resName(startId)}" +
                            ", endId: ${context?.resName(endId)}, progress: $progress"
                )
            }
        }

        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            super.onTransitionStarted(motionLayout, startId, endId)
            LogManager.info(
                TAG,
                "onTransitionStarted, startId: ${context?.resName(startId)}" +
                        ", endId: ${context?.resName(endId)}"
            )
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            LogManager.info(TAG, "onTransitionCompleted, currentId: ${context?.resName(currentId)}")
            // Once a transition settles, popupOffset is pinned to exactly 1 in the popup state and
            // 0 in any other state. This clears a fractional value left by the last
            // onTransitionChange.
            obtainPlaybackContext().popupOffset.set(
                if (currentId == R.id.DI) {
                    1F
                } else {
                    0F
                }
            )
            // maximized is true only in the My state; every other settled state clears it.
            if (currentId == R.id.My) {
                playbackContext.maximized.update(true)
            } else {
                playbackContext.maximized.update(false)
                motionLayout?.apply {
                    // After leaving fullscreen, the active transition is reset to wz to DI.
                    // Progress 0 in the normal state and 1 in the popup keeps later drags starting
                    // from the right end.
                    setTransition(R.id.wz, R.id.DI)
                    if (currentId == R.id.wz) {
                        setProgress(0F)
                        // The normal state keeps black system bars. The popup state gives the bars
                        // back to the destination shown underneath.
                        activity?.let { updateWindow(it.window) }
                    } else { // popup
                        setProgress(1F)
                        activity?.let { restoreSystemUi(it.window, navigator.destinationInfo?.key) }
                    }
                }
            }
        }
    }

    private fun setupPlayerSource() {
        val vodList = getPlayerSource()
        LogManager.info(TAG, "video: ${vodList?.video?.videoSeq}")

        playbackViewModel.init(
            globalViewModel.initState,
            globalEvent.orientationObservable
        )

        // The source is parsed from the nav argument JSON. A missing or unparsable source fails
        // here with IllegalStateException.
        val source = checkNotNull(vodList)
        val isPortrait = isPortrait()
        val speedValue = PlaybackUtils.getSpeedPreference(requireContext(), 0)

        playbackViewModel.initPlaybackContext(
            source,
            isPortrait,
            speedValue,
            // Called through the Kotlin base class: seen through the Java Hilt_ class, Kotlin does not resolve it.
            (this as PlaybackBaseFragment).getConnectivitySubject(),
            globalEvent.orientationObservable,
            requireContext()
        )

        binding.setPlaybackViewModel(playbackViewModel)
        binding.setMenuViewModel(playbackMenuViewModel)
        binding.setOverlayViewModel(playbackOverlayViewModel)
        binding.setLikeOverlayViewModel(likeOverlayViewModel)
        binding.setThumbnailSeekViewModel(thumbnailSeekViewModel)
        binding.setViewLifecycleOwner(viewLifecycleOwner)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun getPlayerSource(): PlayerSource<*>? {
        return GsonUtil.fromJson(navArgs.extraSource, PlayerSource::class.java)
    }

    private fun handleError(error: UiPlaybackError) {
        // API error code 703 hides the child nav host and skips the constraint changes below.
        val isDummyUrlError =
            (error.cause as? FanshipApiException)?.apiErrorCode == 703

        binding.navChildHostFragment.isVisible = !isDummyUrlError

        if (isDummyUrlError) {
            return
        }

        // Constraints are changed only for the wz state. In fullscreen the layout is left as is.
        if (!playbackContext.isFullScreen()) {
            val constraint = binding.playbackContent.getConstraintSet(R.id.wz)
            // While the error overlay is showing, the nav host wraps its content with no bottom
            // anchor. Otherwise it is 0 height (match constraints) and stretches down to the error
            // overlay's top.
            if (playbackContext.isShowing(PlaybackContext.UiComponent.ERROR)) {
                constraint.constrainHeight(binding.navChildHostFragment.id, ConstraintSet.WRAP_CONTENT)
                constraint.clear(binding.navChildHostFragment.id, ConstraintSet.BOTTOM)
            } else {
                constraint.constrainHeight(binding.navChildHostFragment.id, 0)
                constraint.connect(binding.navChildHostFragment.id, ConstraintSet.BOTTOM, binding.errorOverlay.id, ConstraintSet.TOP)
            }

            constraint.applyTo(binding.playbackContent)
            binding.playbackContent.updateState(R.id.wz, constraint)
        }
    }

    // 작게 보기
    private fun collapsePlayer() {
        // A positive popupOffset means the player is already collapsing or collapsed into the
        // popup, so a second collapse is ignored.
        if (playbackContext.popupOffset.get() > 0) {
            return
        }

        if (playbackContext.isPopupDisabled()) {
            return
        }
        // The collapse runs in the view lifecycle scope because it suspends for the orientation
        // change. If the view is destroyed mid-wait, the coroutine is cancelled and binding is not
        // touched.
        viewLifecycleOwner.lifecycleScope.launch {
            val ret = changeOrientationAwait(true)

            // The wz to DI transition must be set before setProgress or transitionToEnd, or those
            // calls would act on whichever transition is current, such as the fullscreen one.
            binding.playbackContent.setTransition(R.id.wz, R.id.DI)

            // After a real rotation the layout has just changed, so the popup state is set at once
            // with progress 1. onTransitionCompleted is then called by hand because setProgress
            // alone does not go through the same completion path. Without a rotation, the popup
            // collapse animates with transitionToEnd.
            if (ret) {
                binding.playbackContent.apply {
                    setProgress(1F)
                    transitionAdapter.onTransitionCompleted(binding.playbackContent, R.id.DI)
                }
            } else {
                binding.playbackContent.transitionToEnd()
            }
        }
    }

    private fun stopPlayback() {
        LogManager.info(TAG, "stopPlayback!")
        playerManager.releaseServiceSessions(requireActivity())
    }

    private fun destroyPlaybackState() {
        binding.playbackContent.setTransition(R.id.wz, R.id.DI)
        binding.playbackContent.transitionToStart()
    }

    private fun releaseAndExit() {
        playerManager.releaseServiceSessions(requireActivity())

        backPressedCallback?.isEnabled = false

        (requireActivity() as? HomeActivity)?.popPlaybackBackStack()

        playbackContext.popupOffset.clear()
    }

    private fun onPlaybackItemClicked(event: PlaybackClickEvent) {
        LogManager.info(TAG, "onPlaybackItemClicked: $event")

        when (event) {
            PlaybackClickEvent.PinItemClickEvent -> {
            }
            PlaybackClickEvent.CopyUrlItemClickEvent -> {
                playbackContext.currentVideo()?.let { video ->
                    BottomSheetUtil.copyVideoUrl(requireContext(), video)
                }
            }
            is PlaybackClickEvent.ShareItemClickEvent -> {
                showShareDialog(event.sharePosition)
            }
            PlaybackClickEvent.MomentItemClickEvent -> {
                startCheckClick()
            }
            PlaybackClickEvent.RealLightStickItemClickEvent -> {
                realLightStickManager.destroy()
                ToastUtil.show(requireContext(), R.string.Wp)
            }
            PlaybackClickEvent.ChannelClickEvent -> {
                if (!playbackContext.isChannelNavigationBlocked()) {
                    if (playbackViewModel.channelCode.isNotEmpty()) {
                        navigator.openChannelTabSingleTop(
                            playbackViewModel.channelCode,
                            playbackContext.video.get().channelName
                        )
                        collapsePlayer()
                    }
                }
            }
            is PlaybackClickEvent.VideoClickEvent -> {
                playerManager.startPlayback(requireActivity(), event.source)
            }
            is PlaybackClickEvent.MemberClickEvent -> {
                if (videoEndBottomSheet.isOpened()) {
                    videoEndBottomSheet.dismiss()
                }
                if (playbackViewModel.channelCode.isNotEmpty()) {
                    if (!playbackContext.isChannelNavigationBlocked()) {
                        navigator.openMemberInChannel(playbackViewModel.channelCode, event.memberId)
                        collapsePlayer()
                    }
                }
            }
            is PlaybackClickEvent.BookmarkItemClickEvent -> {
                val postSeq = event.postId
                val isBookmarked = event.bookmark
                if (postSeq.isEmpty()) {
                    return
                }

                if (isBookmarked) {
                    BottomSheetUtil.bookmarkPostId(requireActivity(), postSeq)
                        .subscribe(Action {
                            (playbackContext.currentVideo()?.model as? Post)?.isViewerBookmarked = true
                            playbackViewModel.playbackEvent.setBookmarkSource(true)
                        }, Functions.emptyConsumer()) bind playbackViewModel
                } else {
                    BottomSheetUtil.deleteBookmarkPostId(requireActivity(), postSeq)
                        .subscribe(Action {
                            (playbackContext.currentVideo()?.model as? Post)?.isViewerBookmarked = false
                            playbackViewModel.playbackEvent.setBookmarkSource(false)
                        }, Functions.emptyConsumer()) bind playbackViewModel
                }
            }
            is PlaybackClickEvent.CommentItemClickEvent -> {
                navController?.safeNavigate2(R.id.UH)
            }
            is PlaybackClickEvent.CommentInputClickEvent -> {
                navController?.safeNavigate2(R.id.UH, bundleOf("SHOW_KEYBOARD" to true))
            }
            is PlaybackClickEvent.CommentInputStickerClickEvent -> {
                navController?.safeNavigate2(R.id.UH, bundleOf("SHOW_STICKER" to true))
            }
            is PlaybackClickEvent.ChatItemClickEvent -> {
                navController?.safeNavigate2(R.id.YH)
            }

            is PlaybackClickEvent.PlaylistItemClickEvent -> {
                playbackViewModel.onPlaylistItemSelected(event.data)
            }

            is PlaybackClickEvent.NoticeLinkClickEvent -> {
                openUrl(event.data)
            }
            else -> {}
        }
    }

    private fun openUrl(url: String) {
        collapsePlayer()
        IntentUtil.openUrl(requireActivity(), url)
    }

    /**
     * Outside the rp destination, the controllers that hold the current destination are popped
     * first, then those that hold its parent graph, stopping at the first pop that succeeds. At
     * the global tab's start destination the feed tab is selected. If none of these applies, or
     * the destination is rp, the playback is closed.
     */
    private fun navigateBack() {
        val destination = navigator.destinationInfo?.destination
        // With no current destination, -1 is used, which matches no node, so the loops pop
        // nothing.
        val currentDesId = destination?.id ?: -1
        val currentDesGraphId = destination?.parent?.id ?: -1
        LogManager.info(TAG, "popBackStack, currentDesId: ${context?.resName(currentDesId)}, currentDesGraphId: ${context?.resName(currentDesGraphId)}")
        if (currentDesId != R.id.rp) {
            val navControllers = listOfNotNull(
                navigator.mainController,
                navigator.globalTabController,
                navigator.channelController
            )
            // distinct() avoids trying the same controller twice when navigator fields point at
            // one instance.
            for (controller in navControllers.distinct().filter { it.graph.findNode(currentDesId) != null }) {
                if (controller.popBackStack()) {
                    return
                }
            }
            for (controller in navControllers.distinct().filter { it.graph.findNode(currentDesGraphId) != null }) {
                if (controller.popBackStack()) {
                    return
                }
            }

            if (navigator.globalTabController?.graph?.startDestination == currentDesId) {
                globalViewModel.setSelectedTab(GlobalTab.FEED)
                return
            }
        }

        playbackContext.close()
    }

    private fun clearFeedLazyRequest() {
        feedLazyRequest.triggerFeedNow()
    }

    private fun showBottomSheet(
        menuList: List<BottomViewItem<*>>? = null,
        anchorPosition: Int = -1,
        fragment: Fragment? = null,
        selectedListener: ((Int) -> Unit)? = null
    ) {
        videoEndBottomSheet.showWithContentFragment(menuList, 1, anchorPosition, fragment)
        videoEndBottomSheet.setOnItemSelectedListener { selectedListener?.invoke(it) }
    }

    private fun findSelectedIndex(list: List<BottomViewItem<*>>): Int {
        // The first selected item is the anchor; with none selected, -1 is coerced to 0.
        return list.indexOfFirst { (it as? SelectableItem)?.isSelected() ?: false }.coerceAtLeast(0)
    }

    /**
     * Checked one animation length after the hide. The shared overlay is hidden only if none of
     * the given components was shown again in the meantime, since they share commonOverlay.
     */
    private fun hideOverlayDelayed(view: View, vararg b: PlaybackContext.UiComponent) {
        view.postDelayed({
            val component = playbackContext
            if (!component.isShowing(*b)) {
                binding.commonOverlay.isGone = true
            }
        }, hideAnimDuration)
    }

    private fun hideOverlay(component: PlaybackContext.UiComponent) {
        LogManager.verbose(TAG, "onHideOverlay(): $component")

        // The child fragment tagged with the component name is removed before the
        // component-specific view or back-stack cleanup.
        removeChildFragment(
            component.name,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )

        when (component) {
            PlaybackContext.UiComponent.LIKE_BUTTON -> {
                binding.playbackLikeLayer.isGone = true
            }
            PlaybackContext.UiComponent.TIME_MARK -> {
                binding.thumbnailSeekLayer.isGone = true
            }
            PlaybackContext.UiComponent.DOUBLE_TAP_SEEK -> {
                binding.playbackSeekLayer.isGone = true
            }
            PlaybackContext.UiComponent.ERROR -> {
                binding.errorOverlay.isGone = true
            }
            PlaybackContext.UiComponent.STICK -> {
                navigator.popBackStackTo(navigator.playbackController, R.id.wR)
            }
            PlaybackContext.UiComponent.MKP -> {
                navigator.popBackStackTo(navigator.playbackController, R.id.uR)
            }
            PlaybackContext.UiComponent.BACKGROUND_PLAY -> {
                navigator.playbackController?.popBackStack(R.id.V8, true)
            }
            PlaybackContext.UiComponent.MORE_TAIL -> {
                navigator.playbackController?.popBackStack(R.id.mx, true)
            }
            PlaybackContext.UiComponent.UPCOMING,
            PlaybackContext.UiComponent.MOMENT_PICK,
            PlaybackContext.UiComponent.MOMENT_TAIL -> {
                hideOverlayDelayed(
                    binding.commonOverlay,
                    PlaybackContext.UiComponent.UPCOMING,
                    PlaybackContext.UiComponent.MOMENT_PICK,
                    PlaybackContext.UiComponent.MOMENT_TAIL,
                )
            }
            PlaybackContext.UiComponent.IMAGE_POST -> {
                navigator.playbackController?.popBackStack(R.id.be, true)
            }
            PlaybackContext.UiComponent.LIVE_CHAT -> {
                LogManager.info("Chat.$TAG", "onHideOverlay - chat videoType:${playbackContext.video.get().type?.name} title:${playbackContext.video.get()?.title}")
                removeChildFragment(component.name)
            }
            else -> {}
        }
    }

    private fun showOverlay(component: PlaybackContext.UiComponent) {
        LogManager.info(TAG, "onShowOverlay(): $component, timeline: ${playbackContext.timeline.get()}, playbackState: ${playbackContext.playerState.get()}")

        val data = obtainPlaybackContext().componentData(component)

        when (component) {
            PlaybackContext.UiComponent.LIVE_CHAT -> {
                LogManager.info("Chat.$TAG", "onShowOverlay - chat videoType:${playbackContext.video.get().type?.name} title:${playbackContext.video.get()?.title}")
                // The chat fragment is added only once, because it is hidden rather than removed
                // on hide.
                if (!hasChildFragment(component.name)) {
                    replaceChildFragment(
                        R.id.gI,
                        PlaybackLiveChatOverlayFragment(),
                        component.name,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                }
            }
            PlaybackContext.UiComponent.MORE -> {
                // With no more-menu items, nothing is shown.
                val menuList = playbackViewModel.moreMenuItems() ?: return
                showBottomSheet(menuList, 0) { index ->
                    (menuList[index] as? PlaybackMoreItem)?.let { item ->
                        playbackViewModel.onBottomMenuSelected(item)
                    }
                }
            }
            PlaybackContext.UiComponent.CAST_DEVICE_DIALOG -> {
                val menuList = playbackViewModel.castDeviceMenuItems()
                showBottomSheet(menuList, findSelectedIndex(menuList)) {
                    playbackViewModel.onCastDeviceSelected(it)
                }
            }
            PlaybackContext.UiComponent.PLAYBACK_SPEED_DIALOG -> {
                val menuList = playbackViewModel.speedMenuItems()
                showBottomSheet(menuList, findSelectedIndex(menuList)) {
                    playbackViewModel.onPlaybackSpeedSelected(it)
                }
            }
            PlaybackContext.UiComponent.CAPTION_DIALOG -> {
                val menuList = playbackViewModel.captionMenuItems()
                showBottomSheet(menuList, findSelectedIndex(menuList)) {
                    playbackViewModel.onCaptionSelected(it)
                }
            }

            PlaybackContext.UiComponent.RESOLUTION_DIALOG -> {
                val menuList = playbackViewModel.resolutionMenuItems()
                showBottomSheet(menuList, findSelectedIndex(menuList)) {
                    playbackViewModel.onResolutionSelected(it)
                }
            }

            PlaybackContext.UiComponent.LATENCY_DIALOG -> {
                // Opening the latency dialog clears its new badge for good.
                V.Preference.LATENCY_NEW_BADGE.set(requireContext(), false)
                val menuList = playbackViewModel.latencyMenuItems()
                showBottomSheet(menuList, findSelectedIndex(menuList)) {
                    playbackViewModel.onLatencySelected(it)
                }
            }
            PlaybackContext.UiComponent.CHAT_LANGUAGE_DIALOG -> {
                val menuList = playbackViewModel.chatLanguageMenuItems()
                showBottomSheet(menuList, findSelectedIndex(menuList)) {
                    playbackViewModel.onChatLanguageSelected(it)
                }
            }
            PlaybackContext.UiComponent.SCREEN_RATIO_DIALOG -> {
                val menuList = playbackViewModel.screenRatioMenuItems()
                showBottomSheet(menuList, findSelectedIndex(menuList)) {
                    playbackViewModel.onScreenRatioSelected(it)
                }
            }
            PlaybackContext.UiComponent.VIDEO_LIST -> {
                showBottomSheet(fragment = playbackViewModel.videoListFragment())
            }
            PlaybackContext.UiComponent.SHARE_DIALOG -> {
                // Live videos, and errors without a VOD preview, share right away; otherwise the
                // share menu sheet is shown first.
                if (playbackContext.isLive() || (playbackContext.isShowing(PlaybackContext.UiComponent.ERROR) && !playbackContext.video.get().vodPreviewYn)) {
                    playbackViewModel.onShareSelected()
                } else {
                    playbackViewModel.shareChecked = false
                    showBottomSheet(playbackViewModel.shareMenuItems()) {
                        playbackViewModel.onShareSelected()
                    }
                }
            }
            PlaybackContext.UiComponent.IMAGE_POST -> {
                navigator.playbackController?.safeNavigate2(R.id.be)
            }
            PlaybackContext.UiComponent.LIKE_BUTTON -> {
                binding.playbackLikeLayer.isVisible = true
            }
            PlaybackContext.UiComponent.DOUBLE_TAP_SEEK -> {
                binding.playbackSeekLayer.isVisible = true
                replaceChildFragment(
                    R.id.mI,
                    DoubleTapSeekFragment(),
                    component.name,
                    0,
                    0
                )
            }
            PlaybackContext.UiComponent.ERROR -> {
                LogManager.error(TAG, "error: ${playbackContext.getError().message}")
                binding.errorOverlay.isVisible = true
                binding.playbackLikeLayer.isGone = true
                replaceChildFragment(
                    R.id.kk,
                    ErrorOverlayFragment.newInstance(false),
                    component.name,
                    0,
                    0
                )
            }
            PlaybackContext.UiComponent.UPCOMING -> {
                binding.commonOverlay.isVisible = true
                updateCommonOverlayConstraints(false)
                replaceChildFragment(
                    R.id.Td,
                    UpcomingOverlayFragment.newInstance(),
                    component.name,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }
            PlaybackContext.UiComponent.MOMENT_PICK -> {
                binding.commonOverlay.isVisible = true
                updateCommonOverlayConstraints(true)
                binding.playbackLikeLayer.isGone = true
                replaceChildFragment(
                    R.id.Td,
                    MomentPickedOverlayFragment2(),
                    component.name,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }
            PlaybackContext.UiComponent.MOMENT_TAIL -> {
                binding.commonOverlay.isVisible = true
                updateCommonOverlayConstraints(false)
                replaceChildFragment(
                    R.id.Td,
                    MomentMoreTailFragment(),
                    component.name,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }

            PlaybackContext.UiComponent.STICK -> {
                navigator.playbackController?.safeNavigate2(R.id.wR)
            }

            PlaybackContext.UiComponent.REAL_LIGHT_STICK -> {
                (data as? Stick)?.let { stick ->
                    val stickSeq = stick.stickSeq
                    navigator.playbackController?.safeNavigate2(
                        R.id.Z1,
                        bundleOf("stickSeq" to stickSeq)
                    )
                }
            }

            PlaybackContext.UiComponent.CONNECT_REAL_LIGHT_STICK -> {
                if (!childFragmentManager.isStateSaved && !hasChildFragment(component.name)) {
                    ConnectRealLightStickFragment().show(childFragmentManager, component.name)
                }
            }

            PlaybackContext.UiComponent.MORE_TAIL -> {
                navigator.playbackController?.safeNavigate2(R.id.mx)
            }

            PlaybackContext.UiComponent.BACKGROUND_PLAY -> {
                navigator.playbackController?.safeNavigate2(R.id.V8)
            }
            else -> {}
        }
    }

    // ## 핵심 -> videoModel 변경 될때 동영상 사이즈 재설정
    private fun onVideoReady(video: IVideoModel<*>) {
        LogManager.info(TAG, "onVideoReady: $video")
        videoEndBottomSheet.dialog?.dismiss()

        activity?.apply { Keyboard.hideKeyboardFromActivity(this) }

        LogManager.debug(
            TAG,
            "onVideoReady:" +
                    " video-orientation=${if (video.isPortrait) "portrait" else "landscape"}" +
                    ", screen-orientation=${if (isPortrait()) "portrait" else "landscape"}" +
                    ", fullscreen=${obtainPlaybackContext().isFullScreen()}" +
                    ", popup-offset=${obtainPlaybackContext().popupOffset.get()}" +
                    ", timeline: ${obtainPlaybackContext().timeline.get()}" +
                    ", cs: ${formatCallerStack()}"
        )

        // In background or picture-in-picture playback the current fullscreen state is kept;
        // otherwise a new video starts non-fullscreen.
        val isInBg = playerManager.isInBackgroundPlaybackWith(video) || playerManager.isInPictureInPicture()
        var fullScreen = if (isInBg) obtainPlaybackContext().isFullScreen() else false

        val source = obtainPlaybackContext().playerSource.get()

        // Time-machine sources always keep the current fullscreen state, whatever the background
        // state is.
        if (obtainPlaybackContext().isTimeMachine.get()) {
            fullScreen = obtainPlaybackContext().isFullScreen()
        }

        // An audio source that is already fullscreen stays fullscreen.
        if (obtainPlaybackContext().isFullScreen() &&
            PlayerFocus.current?.player?.media?.mainStreams?.firstOrNull()?.isAudioOnly == true) {
            fullScreen = obtainPlaybackContext().isFullScreen()
        }

        // setVideo runs before the screen update and before the isLive comparison, so both see the
        // new video.
        playbackViewModel.onVideoWillBePlayed(video)

        // With auto-rotate on and the video and screen orientations different, a portrait video is
        // forced fullscreen and a rotation is requested. A landscape video leaves fullscreen, and
        // it rotates only if it was fullscreen before. In every other case a rotation is
        // requested, and changeOrientationAwait returns early when nothing needs to change.
        val changeOrientation = if (V.Preference.AUTO_ROTATE_VIDEO.get(requireContext()) && video.isPortrait != isPortrait()) {
            if (video.isPortrait) {
                fullScreen = true
                true // changeOrientation
            } else {
                fullScreen = false
                obtainPlaybackContext().isFullScreen() // changeOrientation
            }
        } else {
            true
        }

        updateScreen(
            video.isPortrait,
            fullScreen,
            changeOrientation,
            "video-ready"
        )
        // The info pane is navigated again only when the live/VOD type changed between videos.
        // setLiveInfo then records the new type for the next comparison.
        if (playbackContext.isLive() != playbackViewModel.isLive) {
            val args = bundleOf("infoType" to if (playbackContext.isLive()) PlaybackInfoType.LIVE else PlaybackInfoType.VOD)
            navController?.safeNavigate(
                R.id.XH,
                args,
                navOptions { },
            )
        }

        playbackViewModel.isLive = playbackContext.isLive()
    }

    private fun startCheckClick() {
        if (playbackContext.playerState.get() == ZenteMex.State.FINISHED) {
            Toast.makeText(requireContext(), R.string.Xu, Toast.LENGTH_SHORT).show()
        } else if (!V.Config.MOMENT_ENABLED) {
            Toast.makeText(requireContext(), R.string.Uu, Toast.LENGTH_SHORT).show()
        } else {
            val videoModel = playbackContext.video.get()
            GaTracker.event().videoClickNewmoment(
                videoModel.channelName,
                videoModel.channelSeq,
                videoModel.title,
                videoModel.videoSeq,
                (System.currentTimeMillis() - playbackContext.enteredTime.get()) / 1000,
            )
            countBarViewModel.countBarVisible.value = true
        }
    }

    suspend fun changeOrientationAwait(orientation: Boolean): Boolean {
        val activity = activity ?: return false
        val isInPipMode = requireActivity().isInPictureInPictureModeSafe()
        if (DeviceInfoUtil.isLargeScreen(activity) && !isInPipMode) {
            return false
        }
        val targetOrientation = if (orientation) {
            // true maps to fixed portrait. false maps to sensor landscape, so either landscape
            // side is allowed.
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        if (activity.requestedOrientation == targetOrientation) {
            return false
        }
        // Waits at most 300 ms for the new orientation to be applied.
        return withTimeoutOrNull(300L) {
            // The orientation is set inside the suspend block, so a timeout cancels only the wait
            // and never the request. The continuation resumes on the next decor-view post, which
            // runs after the pending layout pass.
            suspendCancellableCoroutine<Boolean> { continuation ->
                activity.requestedOrientation = targetOrientation
                activity.window.decorView.post {
                    // The post may run after withTimeoutOrNull has cancelled the continuation; the
                    // isActive check stops a resume on a cancelled continuation.
                    if (continuation.isActive) {
                        continuation.resume(true)
                    }
                }
            }
        } ?: false
    }

    private fun showShareDialog(sharePosition: Boolean) {
        // An open share dialog is dismissed before a new one is created, so only one is on screen.
        shareDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }

        // Live videos always share position 0; VOD shares the current playback position when asked
        // to.
        val videoPosition = if (playbackContext.isLive()) 0L else playbackContext.playbackTime.get().position
        val helper = ShareDialogHelper(requireContext(), ShareInterfaceUtil.createVideoShare(playbackContext.video.get()))
        if (sharePosition) helper.setPosition(videoPosition)

        shareDialog = helper.dialog
        shareDialog?.apply {
            // The reference is dropped on dismiss, so the next call does not touch a closed
            // dialog.
            setOnDismissListener { shareDialog = null }
            show()
        }?.also {
            addDialog(it)
        }
    }

    private fun setupNavHost() {
        val childFragment = childFragmentManager.findFragmentById(R.id.KC)
        if (childFragment is NavHostFragment) {
            // The child graph is set once per fragment instance. Setting it again would reset the
            // child back stack; navGraph marks it as already set.
            if (navGraph == null) {
                val infoType = if (playbackContext.isLive()) PlaybackInfoType.LIVE else PlaybackInfoType.VOD
                childFragment.navController.setGraph(R.navigation.m, bundleOf("infoType" to infoType))
                navController = childFragment.navController
                navGraph = childFragment.navController.graph
            }
            playbackViewModel.isLive = playbackContext.isLive()
        }
    }

    private fun observeOverlayTranslation() {
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        lifecycleScope.launch {
            // This waits until the overlay has a measured height before the translation values are
            // set.
            val overlayHeight = binding.playbackOverlay.awaitHeight()

            val context = requireContext()
            // The overlay offset is the larger of the two dimension sizes.
            val offset = Math.max(context.getPixelSize(R.dimen.cb), context.getPixelSize(R.dimen.Ya))
            playbackOverlayViewModel.setTranslation(overlayHeight, offset)
        }
    }

    companion object {
        const val EXTRA_SOURCE = "extra_source"

        val TAG = PlaybackFragment::class.java.simpleName
    }
}
