package com.naver.vapp.ui.live.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.database.ContentObserver
import android.graphics.Rect
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jakewharton.rxbinding2.view.RxView
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.debug.DebugToast
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.safeNavigate
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.dialog.SimpleDialog
import com.naver.vapp.databinding.FragmentLiveBroadcastBinding
import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.shared.V
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.log.RecordLog
import com.naver.vapp.shared.util.DecorViewUtil
import com.naver.vapp.shared.util.KeyboardWatcher
import com.naver.vapp.ui.live.EncoderQuality
import com.naver.vapp.ui.live.LiveApi
import com.naver.vapp.ui.live.LiveEvent
import com.naver.vapp.ui.live.ScreenOrientation
import com.naver.vapp.ui.live.filter.fragment.FilterFragment
import com.naver.vapp.ui.live.logic.AV
import com.naver.vapp.ui.live.logic.Bandwidth
import com.naver.vapp.ui.live.logic.Live
import com.naver.vapp.ui.live.scene.Broadcast
import com.naver.vapp.ui.live.scene.DecideEncoderQuality
import com.naver.vapp.ui.live.scene.End
import com.naver.vapp.ui.live.scene.Initialize
import com.naver.vapp.ui.live.scene.Ready
import com.naver.vapp.ui.live.scene.RequestPermissions
import com.naver.vapp.ui.live.scene.Scene
import com.naver.vapp.ui.live.scene.StartEstimateBandwidth
import com.naver.vapp.ui.live.scene.StopEstimateBandwidth
import com.naver.vapp.ui.live.scene.UploadThumbnailImage
import com.naver.vapp.ui.live.ui.fragment.AnimationFragment
import com.naver.vapp.ui.live.ui.fragment.CameraFragment
import com.naver.vapp.ui.live.ui.fragment.ChatFragment
import com.naver.vapp.ui.live.ui.fragment.FilterGuideFragment
import com.naver.vapp.ui.live.ui.fragment.OptionFragment
import com.naver.vapp.ui.live.ui.fragment.StatusFragment
import com.naver.vapp.ui.live.ui.fragment.menu.MenuFragment
import com.navercorp.vtech.broadcast.abp.AdaptiveBitratePublishListener
import com.navercorp.vtech.broadcast.publisher.RTMPListener
import com.navercorp.vtech.broadcast.record.AVCaptureMgr
import com.navercorp.vtech.broadcast.record.filter.sticker.StickerMetaInfo
import com.navercorp.vtech.util.SoLoader
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class LiveBroadcastFragment @Inject constructor(
    val navigator: Navigator
) : Hilt_LiveBroadcastFragment(R.layout.fragment_live_broadcast),
    AVCaptureMgr.BroadcastStatusListener,
    AVCaptureMgr.AVCaptureErrorListener,
    AVCaptureMgr.StickerTriggerStatusListener,
    AVCaptureMgr.StickerUsageStatusListener,
    RTMPListener.RTMPEventListener,
    AdaptiveBitratePublishListener,
    ViewTreeObserver.OnGlobalLayoutListener {

    @Inject
    @ApplicationContext
    lateinit var appContext: Context

    private lateinit var binding: FragmentLiveBroadcastBinding

    private var captureMgr: AVCaptureMgr? = null
    private var currentScene: Class<*>? = null
    private var stickerMetaInfo: StickerMetaInfo? = null

    private var lastPauseTime: Long = 0
    private var stopRequested: Boolean = false

    private var orientationListener: OrientationEventListener? = null
    private var rotationObserver: ContentObserver? = null
    private var orientationDisabled: Boolean = false

    // fragments
    private lateinit var cameraFragment: CameraFragment
    private lateinit var filterGuideFragment: FilterGuideFragment
    private lateinit var statusFragment: StatusFragment
    private lateinit var menuFragment: MenuFragment
    private var optionFragment: OptionFragment? = null
    private var filterFragment: FilterFragment? = null
    private lateinit var chatFragment: ChatFragment
    private lateinit var animationFragment: AnimationFragment
    private var pendingDialog: Boolean = false

    private lateinit var av: AV
    private lateinit var bandwidth: Bandwidth
    private lateinit var live: Live

    private val viewModel by viewModels<LiveBroadcastViewModel>()
    private val args by navArgs<LiveBroadcastFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveContext.broadcastFragment = this
        liveContext.applyParams(args.liveParams)

        addBackPressCallback {
            handleBackPressed()
        }

        // Every required native library is loaded before the capture manager is built. If any are
        // still listed as needed afterwards, the fragment shows a blocking dialog and finishes the
        // activity instead of continuing.
        try {
            SoLoader.getSoLoader().let {
                val loadLibraryListener = fun(_: String) {
                }
                it.setLoadLibraryListener(loadLibraryListener)
                for (libName in it.getNeedLibrariesNecessary()) {
                    it.loadLibraryStatic(libName)
                }

                // Check dependent so library
                if (it.getNeedLibrariesNecessary().isNotEmpty()) {
                    RecordLog.logScreen(TAG, "onCreate getNeedLibrariesNecessary size != 0")
                    throw Exception()
                }
            }
        } catch (e: Exception) {
            disposeOnDestroy(SimpleDialog.builder(this).setMessage(R.string.live_library_load_error).setCancelable(false).show().subscribe {
                activity?.finish()
            })
            LogManager.e(TAG, "LoadLibrary error - ", e)
            // Returning early leaves captureMgr null and av uninitialized. onViewCreated skips the
            // scene chain, and onDestroyView skips cleanup, in that case.
            return
        } catch (e: LinkageError) {
            disposeOnDestroy(SimpleDialog.builder(this).setMessage(R.string.live_library_load_error).setCancelable(false).show().subscribe {
                activity?.finish()
            })
            LogManager.e(TAG, "LoadLibrary error - ", e)
            return
        }

        // The capture manager, AV, Bandwidth and Live are created only after the libraries load,
        // because each of them wraps captureMgr.
        captureMgr = AVCaptureMgr(liveContext.activity)
        av = AV(liveContext, captureMgr)
        bandwidth = Bandwidth(liveContext, captureMgr, getOrCreateDisposables())
        live = Live(liveContext, captureMgr, lifecycle())

        // These registrations are undone in onDestroy. The library-failure return above skips
        // them.
        RTMPListener.registerListener(this)
        liveContext.activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        logPreBroadcast()

        cameraFragment = CameraFragment()
        chatFragment = ChatFragment()
        filterGuideFragment = FilterGuideFragment()
        statusFragment = StatusFragment()
        menuFragment = MenuFragment()
        animationFragment = AnimationFragment()

        // 화면 구성
        liveContext.activity.supportFragmentManager.beginTransaction()
            .replace(R.id.video_fragment, cameraFragment)
            .replace(R.id.chat_fragment, chatFragment)
            .replace(R.id.filter_guide_fragment, filterGuideFragment)
            .replace(R.id.status_fragment, statusFragment)
            .replace(R.id.menu_fragment, menuFragment)
            .replace(R.id.animation_fragment, animationFragment)
            .commitAllowingStateLoss()

        // 옵션
        disposeOnDestroy(
            liveContext.eventSubject.filter {
                it == LiveEvent.HIDE_OPTION || it == LiveEvent.SHOW_OPTION
            }.filter {
                // HIDE_OPTION is dropped while no option panel exists, because handleOptionEvent
                // force-unwraps optionFragment for it.
                optionFragment != null || it != LiveEvent.HIDE_OPTION
            }.subscribe { event: LiveEvent ->
                handleOptionEvent(event)
            }
        )

        // 필터
        disposeOnDestroy(
            liveContext.eventSubject.filter {
                it == LiveEvent.HIDE_FILTER || it == LiveEvent.SHOW_FILTER
            }.filter {
                // HIDE_FILTER is dropped while no filter panel exists, so the menu is not re-shown
                // for a panel that was never opened.
                filterFragment != null || it != LiveEvent.HIDE_FILTER
            }.subscribe { event: LiveEvent ->
                handleFilterEvent(event)
            }
        )

        disposeOnDestroy(
            liveContext.eventSubject.filter {
                it == LiveEvent.TOGGLE_CHAT
            }.subscribe {
                toggleChat()
            }
        )

        disposeOnDestroy(
            liveContext.eventSubject.filter {
                it == LiveEvent.SHOW_CHAT || it == LiveEvent.HIDE_CHAT
            }.subscribe { event: LiveEvent ->
                handleChatEvent(event)
            }
        )

        disposeOnDestroy(
            liveContext.eventSubject.filter {
                it == LiveEvent.BROADCASTING
            }.subscribe {
                // A reserved broadcast shows the finish dialog as soon as the proxy reports
                // broadcasting.
                if (liveContext.isReserved.value) {
                    showFinishDialog()
                }
            }
        )

        // live end
        disposeOnDestroy(
            liveContext.eventSubject.filter {
                it == LiveEvent.END
            }.subscribe {
                RecordLog.logScreen(TAG, "Scene: End Of Live")
                findNavController().safeNavigate(R.id.action_end)
            }
        )

        disposeOnDestroy(
            liveContext.eventSubject.filter {
                it == LiveEvent.HAS_FOCUS
            }.subscribe {
                liveContext.activity.onWindowFocusChanged(true)
            }
        )

        // Show Mirror Caution
        disposeOnDestroy(
            liveContext.eventSubject.filter {
                it == LiveEvent.SHOW_MIRROR_CAUTION
            }.subscribe {
                binding.mirrorCautionLayout.visibility = View.VISIBLE
            }
        )

        // Confirm exit on back press
        disposeOnDestroy(
            liveContext.eventSubject.filter {
                it == LiveEvent.END_BUTTON_PRESSED
            }.subscribe {
                confirmExit()
            }
        )

        // Disable Mirror Caution
        disposeOnDestroy(
            RxView.clicks(binding.infoCloseImageView).subscribe {
                binding.mirrorCautionLayout.visibility = View.GONE
                V.Preference.mirrorCautionEnabled.set(liveContext.activity, false)
            }
        )

        // The scene chain starts only when the native setup succeeded.
        if (captureMgr != null) {
            tableOfContents()
        }

        view.viewTreeObserver.addOnWindowFocusChangeListener { hasFocus ->
            if (hasFocus) {
                DecorViewUtil.enterImmersiveMode(view)
            }
        }
    }

    private fun observeOrientation() {
        orientationListener = object : OrientationEventListener(liveContext.activity, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                when (liveContext.activity.windowManager.defaultDisplay.rotation) {
                    Surface.ROTATION_0 -> {
                        liveContext.screenOrientation?.value =
                            ScreenOrientation.Portrait
                    }
                    Surface.ROTATION_90 -> {
                        liveContext.screenOrientation?.value =
                            ScreenOrientation.Landscape
                    }
                    Surface.ROTATION_180 -> {
                        liveContext.screenOrientation?.value =
                            ScreenOrientation.ReversePortrait
                    }
                    Surface.ROTATION_270 -> {
                        liveContext.screenOrientation?.value =
                            ScreenOrientation.ReverseLandscape
                    }
                }
            }
        }

        if (orientationListener?.canDetectOrientation() == true) {
            orientationListener?.enable()
        } else {
            orientationListener?.disable()
        }
        // Auto-rotate decides whether the activity follows the sensor or stays locked in its
        // current orientation.
        if (android.provider.Settings.System.getInt(liveContext.activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            liveContext.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            liveContext.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        liveContext.activity.contentResolver.registerContentObserver(
            Settings.System.getUriFor(
                Settings.System.ACCELEROMETER_ROTATION
            ),
            true,
            object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    super.onChange(selfChange)

                    // Changes to the auto-rotate setting are applied only during the Ready scene.
                    // Turning rotation on also makes the preview visible.
                    if (currentScene != Ready::class.java) return

                    if (android.provider.Settings.System.getInt(liveContext.activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                        liveContext.isPreviewVisible?.value = true
                        liveContext.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    } else {
                        liveContext.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                    }
                }
            }.also { rotationObserver = it }
        )

        disposeOnDestroy(
            liveContext.eventSubject.filter {
                it == LiveEvent.DISABLE_ORIENTATION
            }.subscribe({
                // A disable-orientation event stops sensor tracking,
                // which freezes screenOrientation at its last value.
                orientationDisabled = true
                orientationListener?.disable()
            }, { })
        )
    }

    override fun onStart() {
        super.onStart()
        if (pendingDialog) {
            showFinishDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        captureMgr?.resume()
        if (!orientationDisabled && orientationListener?.canDetectOrientation() == true) {
            orientationListener?.enable()
        }

        // Each resume adds another 3 second timer. Only then is lastPauseTime reset, which delays
        // error dialogs after returning to the screen.
        disposeOnDestroy(
            Observable.timer(3, TimeUnit.SECONDS).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                lastPauseTime = 0
            }
        )
    }

    override fun onRestoreStatusBar(window: Window) {
        setStatusBarBlack(window)
    }

    override fun onPause() {
        super.onPause()

        // The flash is toggled off on pause. This relies on TOGGLE_FLASH flipping the current
        // state.
        if (liveContext.isFlashOn.value != null && liveContext.isFlashOn.value) {
            liveContext.postEvent(LiveEvent.TOGGLE_FLASH)
        }
        captureMgr?.pause()
        orientationListener?.disable()
        lastPauseTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        RTMPListener.unregisterListener(this)
        rotationObserver?.let { liveContext.activity.contentResolver.unregisterContentObserver(it) }
        liveContext.activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // av is set only after the native libraries load, so this check also means the child
        // fragments were never added when it is false.
        if (!::av.isInitialized) return

        av.dispose()

        // remove fragments
        liveContext.activity.supportFragmentManager.beginTransaction()
            .remove(cameraFragment)
            .remove(chatFragment)
            .remove(filterGuideFragment)
            .remove(statusFragment)
            .remove(menuFragment)
            .remove(animationFragment)
            .commitAllowingStateLoss()

        filterFragment?.let {
            val fm = liveContext.activity.supportFragmentManager
            fm.beginTransaction().remove(it).commitAllowingStateLoss()
        }

        view?.let {
            restoreSystemUi(liveContext.activity.window)
        }

        // Observables are cleared after the child fragments are removed.
        liveContext.clearObservables()
    }

    /**
     * Open panels are closed first, the option panel before the filter panel, and each takes one
     * back press.
     */
    fun handleBackPressed() {
        optionFragment?.let {
            if (it.isVisible) {
                liveContext.postEvent(LiveEvent.HIDE_OPTION)
                return
            }
        }
        filterFragment?.let {
            if (it.isVisible) {
                liveContext.postEvent(LiveEvent.HIDE_FILTER)
                return
            }
        }
        // During Broadcast, back asks for confirmation first. In other scenes, back releases the
        // capture and pops immediately.
        if (currentScene == Broadcast::class.java) {
            showStopBroadcastDialog()
            return
        }
        releaseBroadcast()
        findNavController().popBackStack()
    }

    /**
     * Releases the capture and leaves this screen without asking, as a back press does outside
     * the Broadcast scene.
     */
    fun close() {
        releaseBroadcast()
        findNavController().popBackStack()
    }

    private fun confirmExit() {
        if (currentScene == Broadcast::class.java) {
            showStopBroadcastDialog()
        } else {
            disposeOnDestroy(
                SimpleDialog.builder(this)
                    .setTitle(R.string.live_exit_title)
                    .setMessage(R.string.live_exit_message)
                    .setPositiveButtonTitle(R.string.live_exit_confirm)
                    .setNegativeButtonTitle(R.string.live_exit_cancel)
                    .show()
                    .subscribe {
                        if (it == SimpleDialog.Answer.Positive) {
                            liveContext.activity.finish()
                        }
                    }
            )
        }
    }

    private fun showErrorDialog(code: Int) {
        // Errors are dialogued only when lastPauseTime is 0. onPause sets it, and onResume clears
        // it 3 seconds later, so errors raised while paused or within 3 seconds of resuming show
        // nothing.
        if (lastPauseTime == 0L) {
            val message = getString(R.string.live_broadcast_error) + "\n(Code : " + code + ")"
            disposeOnDestroy(
                SimpleDialog.builder(this)
                    .setMessage(message)
                    .show()
                    .subscribe {
                        liveContext.postEvent(LiveEvent.STOP_BROADCAST)
                    }
            )
        }
    }

    private fun showStopBroadcastDialog() {
        disposeOnDestroy(
            SimpleDialog.builder(this)
                .setTitle(R.string.live_exit_title)
                .setMessage(R.string.live_exit_message)
                .setPositiveButtonTitle(R.string.live_exit_confirm)
                .setNegativeButtonTitle(R.string.live_exit_cancel)
                .show()
                .subscribe {
                    if (it == SimpleDialog.Answer.Positive) {
                        liveContext.postEvent(LiveEvent.STOP_BROADCAST)
                    }
                }
        )
    }

    private fun showFinishDialog() {
        // When the fragment is not started, the dialog is deferred by setting pendingDialog, and
        // onStart shows it later. The flag is never cleared here.
        if (!lifecycle().isStarted()) {
            pendingDialog = true
            return
        }
        disposeOnDestroy(
            SimpleDialog.builder(this)
                .setMessage(R.string.live_finish_message)
                .show()
                .subscribe {
                    releaseBroadcast()
                    liveContext.activity.finish()
                }
        )
    }

    private fun handleFilterEvent(event: LiveEvent) {
        val fm = liveContext.activity.supportFragmentManager
        val transaction = fm.beginTransaction()

        when (event) {
            LiveEvent.SHOW_FILTER -> {
                transaction.setCustomAnimations(
                    R.anim.live_panel_in,
                    R.anim.live_panel_out,
                    R.anim.live_panel_in,
                    R.anim.live_panel_out
                )
                // The filter panel is created on first show and only shown or hidden afterwards,
                // so its state survives between openings.
                filterFragment?.let {
                    transaction.show(it)
                } ?: run {
                    filterFragment = FilterFragment()
                    transaction.replace(R.id.filter_fragment, filterFragment!!)
                }
                transaction.hide(menuFragment)
            }

            LiveEvent.HIDE_FILTER -> {
                filterFragment?.let {
                    transaction.hide(it)
                }
                transaction.setCustomAnimations(
                    R.anim.live_panel_in,
                    R.anim.live_panel_out,
                    R.anim.live_panel_in,
                    R.anim.live_panel_out
                )
                transaction.show(menuFragment)
            }

            else -> {
                // Do nothing
            }
        }
        transaction.commitAllowingStateLoss()
    }

    private fun handleOptionEvent(event: LiveEvent) {
        val fm = liveContext.activity.supportFragmentManager
        val transaction = fm.beginTransaction()

        when (event) {
            LiveEvent.SHOW_OPTION -> {
                transaction.setCustomAnimations(
                    R.anim.live_panel_in,
                    R.anim.live_panel_out,
                    R.anim.live_panel_in,
                    R.anim.live_panel_out
                )

                optionFragment?.let {
                    transaction.show(it)
                } ?: run {
                    optionFragment = OptionFragment()
                    transaction.replace(R.id.option_fragment, optionFragment!!)
                }
                transaction.hide(menuFragment)
            }

            LiveEvent.HIDE_OPTION -> {
                // The option panel is removed and nulled on hide, so each SHOW_OPTION creates a
                // fresh OptionFragment. The filter panel, by contrast, is only hidden and then
                // reused.
                transaction.remove(optionFragment!!)
                transaction.setCustomAnimations(
                    R.anim.live_panel_in,
                    R.anim.live_panel_out,
                    R.anim.live_panel_in,
                    R.anim.live_panel_out
                )
                transaction.show(menuFragment)
                optionFragment = null
            }

            else -> {
                // Do nothing
            }
        }

        transaction.commitAllowingStateLoss()
    }

    private fun handleChatEvent(event: LiveEvent) {
        when (event) {
            LiveEvent.SHOW_CHAT -> {
                liveContext.activity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.live_panel_in, R.anim.live_panel_out, R.anim.live_panel_in, R.anim.live_panel_out)
                    .show(chatFragment)
                    .commitAllowingStateLoss()
            }

            LiveEvent.HIDE_CHAT -> {
                liveContext.activity.supportFragmentManager
                    .beginTransaction()
                    .hide(chatFragment)
                    .setCustomAnimations(R.anim.live_panel_in, R.anim.live_panel_out, R.anim.live_panel_in, R.anim.live_panel_out)
                    .commitAllowingStateLoss()
            }

            else -> {
                // Do nothing
            }
        }
    }

    private fun toggleChat() {
        if (chatFragment.isVisible) {
            liveContext.postEvent(LiveEvent.HIDE_CHAT)
        } else {
            liveContext.postEvent(LiveEvent.SHOW_CHAT)
        }
    }

    private fun releaseBroadcast() {
        // The screen is rotated back to vertical before stopping when the current orientation is
        // landscape.
        if (liveContext.screenOrientation.value.isLandscape()) {
            liveContext.postEvent(LiveEvent.ROTATE_VERTICAL)
        }
        captureMgr?.unregExtCamMonitoring()
        captureMgr?.stopBroadcast()
    }

    private fun logPreBroadcast() {
        val scheduledType = when {
            args.liveParams.isRehearsal -> {
                "rehearsal"
            }
            args.liveParams.isReserved -> {
                "scheduled"
            }
            else -> {
                "new"
            }
        }

        BALog()
            .setSceneId("channel_live_broadcast_pre")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("channel_live_broadcast_pre")
            .putExtra("live_type", scheduledType)
            .putExtra("channel_code", args.liveParams.channelCode)
            .saveAndSend()
    }

    /**
     * The scenes run strictly in order through flatMap. currentScene is set just before each one,
     * and the RTMP and flush callbacks read it to act only during Broadcast. An error at any scene
     * ends the chain silently.
     */
    private fun tableOfContents() {

        // 1). RequestPermissions
        val disposable = Observable.just(Scene.Start)
            .doOnNext { RecordLog.logScreen(TAG, "Scene: $it") }
            .doOnNext {
                currentScene = RequestPermissions::class.java
            }
            .flatMap(RequestPermissions.create(liveContext).also { disposeOnDestroy(it) })
            .doOnNext { RecordLog.logScreen(TAG, "Scene: $it") }
            .doOnNext {
                // Orientation watching begins only after permissions are granted and before
                // Initialize runs.
                currentScene = Initialize::class.java
                // Start watching the device orientation
                observeOrientation()
            }
            // 2). Initialize
            .flatMap(Initialize.create(liveContext).also { disposeOnDestroy(it) })
            .doOnNext { RecordLog.logScreen(TAG, "Scene: $it") }
            .doOnNext {
                currentScene = StartEstimateBandwidth::class.java
            }
            // 3). StartBandwidth
            .flatMap(StartEstimateBandwidth.create(liveContext, bandwidth).also { disposeOnDestroy(it) })
            .doOnNext { RecordLog.logScreen(TAG, "Scene: $it") }
            .doOnNext {
                currentScene = DecideEncoderQuality::class.java
            }
            // 4). EncoderQuality
            .flatMap(DecideEncoderQuality.create(liveContext).also { disposeOnDestroy(it) })
            .doOnNext { RecordLog.logScreen(TAG, "Scene: $it") }
            .doOnNext {
                currentScene = Ready::class.java
            }
            // 5). Ready
            .flatMap(Ready.create(liveContext, bandwidth).also { disposeOnDestroy(it) })
            .doOnNext { RecordLog.logScreen(TAG, "Scene: $it") }
            .doOnNext {
                currentScene = StopEstimateBandwidth::class.java
            }
            // 6). StopBandwidth
            .flatMap(StopEstimateBandwidth.create(liveContext, bandwidth).also { disposeOnDestroy(it) })
            .doOnNext { RecordLog.logScreen(TAG, "Scene: $it") }
            .doOnNext {
                currentScene = UploadThumbnailImage::class.java
            }
            // 7). Live Api Start Request + Upload Thumbnail
            .flatMap(UploadThumbnailImage.create(liveContext))
            .doOnNext { RecordLog.logScreen(TAG, "Scene: $it") }
            .doOnNext {
                currentScene = Broadcast::class.java
            }
            // 8). On Air Broadcast
            .flatMap(Broadcast.create(liveContext, live).also { disposeOnDestroy(it) })
            .doOnNext { RecordLog.logScreen(TAG, "Scene: $it") }
            .doOnNext {
                currentScene = End::class.java
            }
            // 9). On Air End
            .flatMap(End.create(liveContext))
            .subscribe({
            }, {
                // Scene Error
            })
        disposeOnDestroy(disposable)
    }

    override fun OnAVCaptureError() {
        RecordLog.logScreen(TAG, "OnAVCaptureError")
    }

    override fun onInitFaceTrackerSDK(success: Boolean) {
        if (success) {
            RecordLog.logScreen("TEST", "Initialized Face Tracking SDK Loading Success !!!")
        } else {
            RecordLog.logScreen("TEST", "Initialized Face Tracking SDK Loading Failed (Must be License Problem) !!!")
        }
    }

    override fun onFileRecodingStart() {
        RecordLog.logScreen(TAG, "onFileRecodingStart")
    }

    override fun onFileRecodingClose(notEnoughMemory: Boolean) {
        RecordLog.logScreen(TAG, "onFileRecodingClose notEnoughMemory:$notEnoughMemory")
        if (notEnoughMemory) {
            Toast.makeText(VApplication.getContext(), R.string.live_not_enough_storage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStop(id: Int) {
        RecordLog.logScreen(TAG, "onStop id:$id")
    }

    override fun onStart(id: Int) {
        RecordLog.logScreen(TAG, "onStart id:$id")
    }

    override fun onLoadedSticker(stickerMetaInfo: StickerMetaInfo) {
        this.stickerMetaInfo = stickerMetaInfo
    }

    override fun onStickerTriggerStatus(detectFace: Boolean, mouthOpen: Boolean, eyeBlink: Boolean) {
        // No sticker guides are posted until a sticker's meta info has been loaded.
        stickerMetaInfo?.let {
            if (it.needFaceDetection()) {
                // Without a detected face, only the face guide is shown, and the mouth and eye
                // guides are not evaluated.
                if (!detectFace) {
                    liveContext.postEvent(LiveEvent.SHOW_FACE_GUIDE)
                    liveContext.postEvent(LiveEvent.HIDE_MOUTH_GUIDE)
                    return
                } else {
                    liveContext.postEvent(LiveEvent.HIDE_FACE_GUIDE)
                }
            }
            if (it.needMouthTrigger()) {
                if (mouthOpen) {
                    liveContext.postEvent(LiveEvent.HIDE_MOUTH_GUIDE)
                } else {
                    liveContext.postEvent(LiveEvent.SHOW_MOUTH_GUIDE)
                }
            }

            if (it.needEyeTrigger()) {
                if (eyeBlink) {
                    liveContext.postEvent(LiveEvent.HIDE_BLINK_EYE_GUIDE)
                } else {
                    liveContext.postEvent(LiveEvent.SHOW_BLINK_EYE_GUIDE)
                }
            }
        }
    }

    override fun onStickerRepeatHasFinished() {
        LogManager.log("TEST", "감정 sticker 재생이 완료되었습니다.")
        // The sticker is cleared once its repeats finish.
        captureMgr?.setSticker(null, false)
    }

    override fun onTimeout() {
        RecordLog.logScreen("TEST", "Sticker가 정상적으로 실행되지 않음!!!! (Camera Preview Callback이 호출되지 않는 문제 발생!!!)")
    }

    class FrameDrop(val durationMS: Int) {

        val timestampMs: Long = System.currentTimeMillis()
    }

    private val frameDrops = mutableListOf<FrameDrop>()

    override fun onFlush(durationMS: Int) {
        // Frame drops are counted only while on air, so flushes during setup never add to the
        // window.
        if (currentScene != Broadcast::class.java) return

        // Any quality other than FullHigh, High or Normal, including null, falls back to the high
        // policy.
        val policy = when (liveContext.encoderQuality.value) {
            EncoderQuality.FullHigh -> liveContext.fullHighPolicy
            EncoderQuality.High -> liveContext.highPolicy
            EncoderQuality.Normal -> liveContext.normalPolicy
            else -> {
                liveContext.highPolicy
            }
        }

        frameDrops.add(FrameDrop(durationMS))

        // The window is trimmed from the oldest end until the newest and oldest drops are at most
        // policy.stopDurationMS apart. For example, with stopDurationMS 10000 and drops at 0, 4000
        // and 12000 ms, the drop at 0 is removed and the remaining span is 8000.
        while (true) {
            val first = frameDrops[0]
            if (frameDrops[frameDrops.size - 1].timestampMs - first.timestampMs <= policy.stopDurationMS) {
                break
            } else {
                frameDrops.removeAt(0)
                // Once one drop or none is left in the window, the burst is treated as too short
                // to judge and no loss total is computed. The lone newest drop is kept, so it can
                // start the next window.
                if (frameDrops.size <= 1) {
                    return
                }
            }
        }

        // The sum is held in a Long because many Int durations added together could overflow an
        // Int.
        var totalLossDurationMS = 0L
        for (frameDrop in frameDrops) {
            totalLossDurationMS += frameDrop.durationMS
        }

        // The broadcast stops once when the summed drop durations in the window exceed
        // lossDurationMS. For example, drops of 3000, 4000 and 5000 ms sum to 12000, which stops a
        // policy whose lossDurationMS is 10000.
        if (totalLossDurationMS > policy.lossDurationMS) {
            // stopRequested is never reset here, so further flushes after the first stop raise no
            // second dialog and post no second STOP_BROADCAST.
            if (!stopRequested) {
                RecordLog.logScreen(TAG, "onFlush StopBroadcast totalLossDurationMS$totalLossDurationMS")

                SimpleDialog.builder(this)
                    .setMessage(R.string.live_unstable_network_stopped)
                    .setCancelable(false)
                    .show()
                    .subscribe()
                stopRequested = true
                liveContext.postEvent(LiveEvent.STOP_BROADCAST)
            }
        }
    }

    override fun onChangedABPState(
        abpState: AdaptiveBitratePublishListener.ABPState,
        currentVideoBitrate: Int
    ) {
        if (currentScene != Broadcast::class.java) {
            return
        }

        // Rising or stable bitrate always hides the warning. Only other states are checked against
        // the policy bounds, and the unstable message is shown only at or below the minimum.
        if (abpState == AdaptiveBitratePublishListener.ABPState.ABP_STATE_BITRATE_UP || abpState == AdaptiveBitratePublishListener.ABPState.ABP_STATE_BITRATE_STABLE) {
            liveContext.postEvent(LiveEvent.HIDE_MESSAGE)
            return
        }

        // If no capture manager exists, the message state is left unchanged.
        val publisherMgr = captureMgr ?: return
        val policy = publisherMgr.getABPPolicy()
        when {
            currentVideoBitrate >= policy.mMaxVideoBitrate -> {
                liveContext.postEvent(LiveEvent.HIDE_MESSAGE)
            }
            currentVideoBitrate <= policy.mMinVideoBitrate -> {
                liveContext.postEvent(LiveEvent.SHOW_MESSAGE_UNSTABLE)
            }
            else -> {
                liveContext.postEvent(LiveEvent.HIDE_MESSAGE)
            }
        }
    }

    override fun onAudioFramePublishPtsUs(ptsUs: Long) {
    }

    override fun onAudioRestartFramePtsUs(ptsUs: Long) {
    }

    override fun onInfo(info: Int, param: Int) {
        if (currentScene != Broadcast::class.java) return
        RecordLog.logScreen(TAG, "onInfo info:$info param:$param")
        val context = appContext
        when (info) {
            // connecting
            0 -> {
                DebugToast.showWithDuration(context, "RTMPListener.onInfo(): RTMP_INFO_CONNECTING", Toast.LENGTH_LONG)
                LogManager.log("BROADCAST", "Connecting " + LogManager.currentStatus())
            }
            // connected
            1 -> {
                DebugToast.showWithDuration(context, "RTMPListener.onInfo(): RTMP_INFO_CONNECTED", Toast.LENGTH_LONG)
                LogManager.log("BROADCAST", "Connected " + LogManager.currentStatus())
                liveContext.postEvent(LiveEvent.HIDE_MESSAGE)
            }
            // reconnecting
            2 -> {
                DebugToast.create(context, "RTMPListener.onInfo(): RTMP_INFO_RECONNECTING", Toast.LENGTH_LONG).display()
                LogManager.log("BROADCAST", "Reconnecting " + LogManager.currentStatus())
                liveContext.postEvent(LiveEvent.SHOW_MESSAGE_UNSTABLE)
            }
            // slow publish
            3 -> {
                val optionalPublishLimit = GpopValue.optional_publish_limit.getInt(context, 60000)
                val optionalPublishMax = GpopValue.optional_publish_max.getInt(context, 4000)
                val optionalPublishMin = GpopValue.optional_publish_min.getInt(context, 2000)
                // The slow-publish thresholds are checked from the largest down. For example, with
                // the defaults 60000, 4000 and 2000, a param of 5000 shows the unstable message,
                // while 3000 falls in between and changes nothing.
                if (param >= optionalPublishLimit) {
                    liveContext.postEvent(LiveEvent.STOP_BROADCAST)
                } else if (param >= optionalPublishMax) {
                    liveContext.postEvent(LiveEvent.SHOW_MESSAGE_UNSTABLE)
                } else if (param <= optionalPublishMin) {
                    liveContext.postEvent(LiveEvent.HIDE_MESSAGE)
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    override fun onError(err: Int, info: Int) {
        if (currentScene != Broadcast::class.java) return
        RecordLog.logScreen(TAG, "onError err:$err info:$info")
        val context = appContext

        when (err) {
            // failed to connect
            0 -> {
                val errMsg = if (info in 81..86) {
                    "RTMP_FAILED_CONNECT : Auth Error info $info"
                } else {
                    "RTMP_FAILED_CONNECT : info $info"
                }
                DebugToast.showWithDuration(context, "RTMPListener.onError(): RTMP_ERROR_FAILED_CONNECT", Toast.LENGTH_LONG)
            }

            // failed to send packet
            1 -> {
                DebugToast.showWithDuration(context, "RTMPListener.onError(): RTMP_ERROR_FAILED_SEND_PACKET", Toast.LENGTH_LONG)
            }

            // disconnected
            2 -> {
                DebugToast.showWithDuration(context, "RTMPListener.onError(): RTMP_ERROR_DISCONNECTED", Toast.LENGTH_LONG)
            }
            else -> {
                // Do nothing
            }
        }
    }

    override fun onProxyStatus(result: Boolean, code: Int) {
        if (currentScene != Broadcast::class.java) return
        RecordLog.logScreen(TAG, "onProxyStatus result:$result code:$code")

        if (result) {
            liveContext.postEvent(LiveEvent.BROADCASTING)
        } else {
            if (!liveContext.isCameraFront) {
                // A rear-camera proxy failure with one of these codes waits 3 seconds and then
                // asks the server for the video's status. An ended or canceled video stops
                // quietly, and any other status, or a failed request, shows the error dialog.
                if (code == 1202 || code == 1203 || code == 1301) {
                    disposeOnDestroy(
                        Observable.timer(3, TimeUnit.SECONDS).observeOn(
                            AndroidSchedulers.mainThread()
                        ).flatMap {
                            LiveApi.getOnAirStatusForVideo(liveContext, liveContext.liveStart.value.videoSeq)
                        }.subscribe({ model ->
                            if (model.status == LiveStatusType.ENDED || model.status == LiveStatusType.CANCELED) {
                                liveContext.postEvent(LiveEvent.STOP_BROADCAST)
                            } else {
                                showErrorDialog(code)
                            }
                        }, {
                            showErrorDialog(code)
                        })
                    )
                } else {
                    showErrorDialog(code)
                }
            } else {
                showErrorDialog(code)
            }
        }
    }

    override fun onGlobalLayout() {
        val r = Rect()
        liveContext.activity.window.decorView.getWindowVisibleDisplayFrame(r)
        val height = liveContext.activity.window.decorView.height
        val width = liveContext.activity.window.decorView.width
        val heightDifference = height - r.bottom

        // A gap smaller than the keyboard threshold is taken to be the software navigation bar and
        // stored as its height. Larger gaps are treated as keyboard height.
        if (heightDifference < KeyboardWatcher.minKeyboardHeight) {
            liveContext.secondaryCounter.value = heightDifference
            return
        } else if (Math.max(r.bottom - height, 0) * Math.max(r.right - width, 0) != 0) {
            return
        }

        // The counter is written when it is unset or differs from the raw gap.
        if (liveContext.primaryCounter.value == null || liveContext.primaryCounter.value != heightDifference) {
            // The stored value is the keyboard height without the navigation bar. For example, a
            // gap of 900 with a stored bar height of 126 gives 774. The check above compares
            // against the raw gap, so the value is usually rewritten on every layout.
            liveContext.primaryCounter.value = heightDifference - liveContext.secondaryCounter.value
        }
    }

    companion object {
        internal val TAG = LiveBroadcastFragment::class.java.simpleName
    }
}
