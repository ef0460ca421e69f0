package com.naver.vapp.ui.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.NavHostFragment
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.navigation.FragmentKeepNavigator
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.NavigatorForScheme
import com.naver.vapp.base.navigation.PlaybackHostFragment
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.base.store.Iab
import com.naver.vapp.base.util.KeyboardObserver
import com.naver.vapp.base.util.NoticePopupUtil
import com.naver.vapp.base.util.permission.PermissionResult
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.ActivityHomeBinding
import com.naver.vapp.shared.api.core.ApiError
import com.naver.vapp.shared.api.gson.GsonUtil
import com.naver.vapp.shared.api.managers.InitManager
import com.naver.vapp.shared.api.managers.MoaManager
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.extension.resName
import com.naver.vapp.shared.extension.runIfDebug
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.manager.PushManager
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.RxBus
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.writing.PostManager
import com.naver.vapp.ui.globaltab.BottomMenuUpdateManager
import com.naver.vapp.ui.home.observer.AdAgreeObserver
import com.naver.vapp.ui.home.observer.EmailRegisterObserver
import com.naver.vapp.ui.home.observer.GiftCoinObserver
import com.naver.vapp.ui.home.observer.MoaObserver
import com.naver.vapp.ui.home.observer.NewNotiObserver
import com.naver.vapp.ui.home.observer.NoticePopupObserver
import com.naver.vapp.ui.manager.SystemUiManager
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.PlaybackFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    companion object {
        const val PARAM_RESTORE_VIDEO = "param_restore_video"
    }

    @Inject
    lateinit var manager: InitManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var contentApi: RxContent

    @Inject
    lateinit var playbackContext: PlaybackContext

    @Inject
    lateinit var bottomMenuUpdateManager: BottomMenuUpdateManager

    @Inject
    lateinit var systemUiManager: SystemUiManager

    @Inject
    lateinit var playerManager: PlayerManager

    private lateinit var binding: ActivityHomeBinding

    private lateinit var languageChangedBroadcastReceiver: BroadcastReceiver

    private var errorDialogShown = false

    private lateinit var keyboardObserver: KeyboardObserver

    var noticePopupObserver: NoticePopupObserver? = null

    val globalViewModel by viewModels<GlobalViewModel>()
    val globalEvent by viewModels<GlobalEvent>()
    val feedLazyRequest by viewModels<FeedLazyRequest>()

    private val pendingDialogs = LinkedList<Dialog>()
    private val shownDialogs = CopyOnWriteArrayList<Dialog>()
    private val disposables = CompositeDisposable()

    /**
     * errorDialogShown lets only one error dialog be open at a time; further ApiErrors that arrive
     * while it is up are dropped, not queued. The flag is reset only through the dialog's own
     * button or cancel.
     */
    private fun showApiError(apiError: ApiError) {
        if (!errorDialogShown) {
            errorDialogShown = true
            // Error code 1001 gets a dialog that cannot be cancelled, and its button restarts the
            // application. Every other code gets a dismissable dialog.
            if (apiError.apiErrorCode != 1001) {
                VDialogBuilder(this)
                    .setMessageWrapper(apiError.message)
                    .setPositiveButton(R.string.GA, DialogInterface.OnClickListener { dialog, _ ->
                        run {
                            dialog.dismiss()
                            errorDialogShown = false
                        }
                    })
                    .setCancelable(true)
                    .setOnCancelListener(DialogInterface.OnCancelListener {
                        it.dismiss()
                        errorDialogShown = false
                    })
                    .show()
            } else {
                VDialogBuilder(this)
                    .setMessageWrapper(apiError.message)
                    .setPositiveButton(R.string.GA, DialogInterface.OnClickListener { _, _ ->
                        run {
                            VApplication.restart()
                            errorDialogShown = false
                        }
                    })
                    .setCancelable(false)
                    .setCancelOnTouchOutside(false)
                    .show()
            }
        }
    }

    fun addDialog(dialog: Dialog?) {
        dialog?.let {
            shownDialogs.add(it)
        }
    }

    /**
     * Only prunes when entering picture-in-picture: dialogs already dismissed at that moment are
     * dropped so that setDialogsVisible(true) on leaving does not re-show them. Removing while
     * iterating is allowed because CopyOnWriteArrayList iterates over a snapshot.
     */
    private fun removeHiddenDialogs(isInPictureInPictureMode: Boolean) {
        for (dialog in shownDialogs) {
            val shouldRemove = isInPictureInPictureMode && !dialog.isShowing
            if (shouldRemove) {
                shownDialogs.remove(dialog)
            }
        }
    }

    /**
     * Hides tracked dialogs in picture-in-picture and shows them again afterwards. The decor view
     * is invalidated before show so the dialog redraws instead of keeping stale content.
     */
    private fun setDialogsVisible(visible: Boolean) {
        for (dialog in shownDialogs) {
            if (visible) {
                dialog.window?.decorView?.invalidate()
                dialog.show()
            } else {
                dialog.hide()
            }
        }
    }

    fun addPendingDialog(dialog: Dialog) {
        pendingDialogs.add(dialog)
    }

    /**
     * Pending dialogs live only while the activity is visible. They are dismissed and the list is
     * emptied on every stop, so a dialog added later must be added again after the next start.
     */
    override fun onStop() {
        super.onStop()

        pendingDialogs.forEach {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        pendingDialogs.clear()
    }

    private fun handleSandBoxEvent(event: SandBoxEvent) {
        when (event) {
            is SandBoxEvent.PlaybackEvent -> {
                navigator.openPlaybackBySeq(event.videoSeq, rehearsal = event.isSpecialLiveRehearsal)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun initObservers() {
        globalViewModel.observePostEvents(PostManager.from(applicationContext))

        globalViewModel.initState // 초기화가 안끝난 상태에서 초기상태에서만 theme가 변경된다.
            .distinctUntilChanged()
            .observe(this, Observer {
                // The window background is swapped to white only once initialization has moved
                // past NEED_INIT; distinctUntilChanged keeps repeated states from setting it
                // again.
                if (it != GlobalViewModel.InitState.NEED_INIT) {
                    setWindowBackground()
                }
            })

        navigator.playerSourceEvents.observe(this, EventObserver { playerSource ->
            showPlaybackFragment(playerSource)
        })

        navigator.destinationEvents.observe(this, EventObserver {
            LogManager.debug(HomeActivity::class.java.simpleName, "startGraph : " + resName(it.id))

            // Destinations that show the bottom menu report its height; every other destination
            // reports 0, so content under it gets no bottom inset.
            val bottomMenu = when (it.id) {
                R.id.YC,
                R.id.PC -> resources.getDimensionPixelSize(R.dimen.L4)
                R.id.HC,
                R.id.WC,
                R.id.MC -> resources.getDimensionPixelSize(R.dimen.L4)
                else -> {
                    0
                }
            }
            globalViewModel.setBottomHeight(bottomMenu)
        })

        lifecycle.addObserver(GiftCoinObserver())
        lifecycle.addObserver(EmailRegisterObserver(this, navigator))
        lifecycle.addObserver(AdAgreeObserver(this, contentApi))
        lifecycle.addObserver(NewNotiObserver(this, globalViewModel))
        lifecycle.addObserver(MoaObserver(this, MoaManager(), navigator, playerManager))

        globalViewModel.playbackRestoreEvent.observe(this, EventObserver { source ->
            source?.let {
                navigator.playVideo(it.video)
                globalViewModel.clearPlayerSource()
            }
        })

        globalViewModel.schemeEvent.observe(this, EventObserver {
            LogManager.debug(HomeActivity::class.java.simpleName, "execute scheme error: $it")
            if (feedLazyRequest.isViewScheme(it)) {
                feedLazyRequest.triggerFeedNow()
            }
        })

        globalViewModel.linkEvent.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                return@Observer
            }

            LogManager.info(HomeActivity::class.java.simpleName, "liveSchemeUrlLink: $it")
            NavigatorForScheme.openScheme(this, it)
        })

        globalViewModel.deepLinkEvent.observe(this, Observer { scheme ->
            if (scheme.isNullOrEmpty()) {
                return@Observer
            }

            LogManager.info(HomeActivity::class.java.simpleName, "liveSchemeRunnable: $scheme")
            VSchemeWrapper.run(this, scheme)
        })

        // The keyboard observer is enabled only while not in picture-in-picture. The subscription
        // is disposed in onDestroy, so it ends with this activity.
        playbackContext.pictureInPictureState
            .subscribe { state ->
                keyboardObserver.setEnabled(state == PlaybackContext.PictureInPictureState.NONE)
            }
            .also { disposables.add(it) }

        // ApiErrors can be posted on the bus from any thread; observeOn moves handling to the main
        // thread because showApiError builds a dialog.
        RxBus.forLifecycle(applicationContext)
            .ofType(ApiError::class.java)
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe {
                showApiError(it)
            }
            .also { disposables.add(it) }

        runIfDebug {
            globalEvent.playbackEvents.observe(this, EventObserver {
                handleSandBoxEvent(it)
            })
        }
    }

    /**
     * Returns false when the extra is missing or does not parse into a PlayerSource. Otherwise
     * playback starts with ads turned off and the offline flag copied from the stored source.
     */
    private fun restoreVideoIfPossible(): Boolean {
        when (val playerSourceJson = intent.getStringExtra(PARAM_RESTORE_VIDEO)) {
            null -> return false // no restore video
            else -> {
                val playerSource = GsonUtil.fromJson(playerSourceJson, PlayerSource::class.java) ?: return false
                playerManager.startPlayback(this, playerSource.copyWith<IVideo> {
                    it.copy(ad = false, offline = playerSource.isOffline)
                })

                return true
            }
        }
    }

    private fun setWindowBackground() {
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.white)))
    }

    private fun setupNavigation() {
        // If the nav host fragment is missing, the graph is never set and the main controller is
        // never registered.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.RC) as NavHostFragment? ?: return
        // The custom navigator is added before setGraph so the graph can use its destination type
        // when it is inflated.
        FragmentKeepNavigator(navHostFragment.requireContext(), navHostFragment.childFragmentManager, navHostFragment.id)
            .let {
                navHostFragment.navController.navigatorProvider.addNavigator(it)
            }

        navHostFragment.navController.setGraph(R.navigation.j)
        navigator.registerMainController(navHostFragment.navController, applicationContext)
        globalViewModel.updateInitState()
    }

    private fun setupLangChangedReceiver() {
        languageChangedBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                VApplication.onLocaleChanged()
            }
        }
        registerReceiver(languageChangedBroadcastReceiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
    }

    private fun init() {
        playerManager.playbackContext = playbackContext
        playerManager.navigator = navigator
        ProcessLifecycleOwner.get().lifecycle.addObserver(bottomMenuUpdateManager)

        keyboardObserver = KeyboardObserver(this)
        keyboardObserver.setListener(object : KeyboardObserver.Listener {
            override fun onKeyboardHeightChanged(height: Int, landscape: Boolean) {
                LogManager.debug("Chat.Playback", "keyboardObserver height:$height")
                globalViewModel.softInputViewModel.onKeyboardDetected(height)
            }
        })
        keyboardObserver.show()

        // Only positive heights are pushed to playbackContext, and only when the value changes, so
        // that observers of softInputHeight are not notified with a value they already have.
        globalViewModel.softInputViewModel.keyboardHeightLiveData.observe(this, Observer {
            if (globalViewModel.softInputViewModel.currentKeyboardHeight > 0) {
                val height = playbackContext.softInputHeight.value
                val calculated = globalViewModel.softInputViewModel.softInputHeight
                if (height == null || height != calculated) {
                    playbackContext.softInputHeight.value = globalViewModel.softInputViewModel.softInputHeight
                }
            }
        })
        // The value 1 is a marker meaning a sticker panel is shown with no keyboard. SHOW_KEYBOARD
        // replaces 0 or 1 with the real keyboard height, and SHOW_NOTHING resets any value of 1 or
        // more to 0.
        globalViewModel.softInputViewModel.softInputStateLiveData.observe(this, Observer {
            LogManager.debug("Chat.Playback", "softInputState ${it.name}")
            if (it == SoftInputState.SHOW_STICKER && playbackContext.softInputHeight.value < 1) {
                playbackContext.softInputHeight.value = 1
            } else if (it == SoftInputState.SHOW_KEYBOARD && playbackContext.softInputHeight.value <= 1) {
                playbackContext.softInputHeight.value = globalViewModel.softInputViewModel.softInputHeight
            } else if (it == SoftInputState.SHOW_NOTHING && playbackContext.softInputHeight.value >= 1) {
                playbackContext.softInputHeight.value = 0
            }
        })

        runIfDebug {
            globalEvent.debugBus(applicationContext)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        globalViewModel.permissionResult.value = PermissionResult(requestCode, arrayOf(*permissions), grantResults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The fragment factory has to be set before super.onCreate, because super.onCreate
        // restores saved fragments through it and a later assignment would not apply to them.
        EntryPointAccessors.fromActivity(this, ActivityEntryPoint::class.java)
            .let {
                supportFragmentManager.fragmentFactory = it.fragmentFactory()
            }

        super.onCreate(savedInstanceState)

        if (!manager.isInitialized()) {
            setTheme(R.style.k6)
        } else {
            setTheme(R.style.k)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.K)

        init()
        setupNavigation()
        initObservers()
        // A fresh launch runs the scheme carried by the intent. On recreation that intent was
        // already handled, so the scheme is not run again and the restored playback back stack
        // entry is popped instead.
        if (savedInstanceState == null) {
            handleIntentScheme(intent)
        } else {
            // Drop the playback entry restored with the saved state
            popPlaybackBackStack()
        }

        restoreVideoIfPossible()
        setupLangChangedReceiver()
        if (LoginManager.isLoggedIn()) {
            PushManager.from(applicationContext).checkPushUpdate()
        }
    }

    /**
     * The player manager's context and navigator are set back to null here, undoing what init()
     * set. The bottom menu observer is removed from the process lifecycle, which otherwise would
     * keep holding it after this activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()
        keyboardObserver.dismiss()
        playerManager.playbackContext = null
        playerManager.navigator = null

        bottomMenuUpdateManager.release()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(bottomMenuUpdateManager)
        systemUiManager.clear()
        shownDialogs.clear()
        Iab.getInstance(this).release()
    }

    override fun onUserInteraction() {
        playbackContext.sendEvent(PlaybackContext.Event.USER_INTERACTION)
    }

    override fun onUserLeaveHint() {
        playbackContext.sendEvent(PlaybackContext.Event.USER_LEAVE_HINT)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A copy of the configuration is passed on, not the instance handed to this callback.
        globalEvent.applyConfiguration(Configuration().apply { updateFrom(newConfig) })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        playbackContext.windowFocus.value = hasFocus
    }

    // Runs the scheme carried by the intent and reports whether it ran
    private fun handleIntentScheme(intent: Intent?): Boolean {
        val scheme = VSchemeWrapper.extract(intent)
        if (scheme.isNullOrEmpty()) {
            return false
        }

        // The parsed class is recorded before the scheme runs, so feedLazyRequest already has it
        // when the scheme executes.
        if (intent != null) {
            feedLazyRequest.markViewParsed(VSchemeWrapper.getParsedClass(intent))
        }

        // A successful run marks the app as launched from a scheme for the notice popup; a failed
        // run shows a short toast.
        val result = VSchemeWrapper.run(this, scheme)
        if (result) {
            NoticePopupUtil.setRanFromScheme(true)
        } else {
            ToastUtil.showResourceToast(R.string.AS, Toast.LENGTH_SHORT)
        }
        return result
    }

    /**
     * The activity's intent is replaced only when the new scheme ran successfully, so a failed or
     * empty scheme leaves the previous intent in place.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (handleIntentScheme(intent)) {
            setIntent(intent)
        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration?) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        playbackContext.multiWindowMode.value = isInMultiWindowMode
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        removeHiddenDialogs(isInPictureInPictureMode)
        setDialogsVisible(!isInPictureInPictureMode)
    }

    /**
     * The playback host is pushed under PlaybackFragment.TAG, which is how popPlaybackBackStack
     * finds and removes it along with everything above it.
     */
    private fun showPlaybackFragment(source: PlayerSource<*>) {
        PlaybackHostFragment.newInstance(R.navigation.l, bundleOf("extra_source" to source.toJson()))
            .let {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.Y, R.anim.M, R.anim.M, R.anim.K)
                    .replace(R.id.TC, it)
                    .setPrimaryNavigationFragment(it)
                    .addToBackStack(PlaybackFragment.TAG)
                    .commit()
            }
    }

    fun popPlaybackBackStack() {
        supportFragmentManager.popBackStack(PlaybackFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Returns the last fragment in supportFragmentManager's list, or null when there are none;
     * child fragments are not looked at.
     */
    fun getCurrentFragment(): Fragment? {
        val fragmentManager = supportFragmentManager
        val fragments = fragmentManager.fragments

        return when (fragments.size) {
            0 -> null
            else -> fragments[fragments.size - 1]
        }
    }
}
