package com.naver.vapp.base.widget

import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.ui.home.HomeActivity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.ba.BAScreen
import com.naver.vapp.base.navigation.NavDestinationInfo
import com.naver.vapp.base.navigation.getFragmentClassName
import com.naver.vapp.base.util.dumpFlagStateToLog
import com.naver.vapp.base.util.windowInsetObservable
import com.naver.vapp.shared.extension.merge
import com.naver.vapp.shared.extension.resName
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.DecorViewUtil
import com.naver.vapp.shared.util.Flags
import com.naver.vapp.shared.util.NavigationBarUtil
import com.naver.vapp.ui.home.GlobalEvent
import com.naver.vapp.ui.home.GlobalViewModel
import com.naver.vapp.ui.manager.SystemUiInfo
import com.naver.vapp.ui.manager.SystemUiManager
import com.naver.vapp.ui.playback.PlaybackContext
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Throws if the fragment is not attached, or if its activity is not a HomeActivity.
 */
val Fragment.navigator: Navigator
    get() = (requireActivity() as HomeActivity).navigator

abstract class BaseFragment @JvmOverloads constructor(
        @LayoutRes layoutRes: Int = 0
) : Fragment(layoutRes) {
    private val globalVMLazy = activityViewModels<GlobalViewModel>()
    private val globalEventLazy = activityViewModels<GlobalEvent>()

    private var binding: ViewDataBinding? = null

    @ColorRes
    private val statusBarColorRes = R.color.v_card_bg_dark

    @ColorRes
    private val navigationBarColorRes = R.color.sub_menu_outside_background

    private var bottomPadding = 0
    private val bottomPaddingEnabled = true
    private var listPaddingBottom = 0
    private var insetsSubscription: Disposable? = null
    private var savedSystemUiVisibility = 0
    private val restoreKeyboardOnStop = true

    var pendingKeyboardAdjustResize : Boolean?= null

    var backPressedCallback: OnBackPressedCallback? = null

    var isPrimaryNavigationFragment: Boolean = false

    private var popPending = false
    private var destroyViewCallback: (() -> Unit)? = null
    private var savedPosition = 0
    private var fullScreen = false
    private val destroyDisposables = CompositeDisposable()

    fun isPopPending() = popPending

    private fun getPlaybackContext(): PlaybackContext? {
        (activity as? HomeActivity)?.playbackContext?.let {
            return it
        }

        return null
    }

    fun onBAScreenChanged(screen: BAScreen) {}

    fun setPopPending(popPending: Boolean) {
        this.popPending = popPending
    }

    fun setDestroyViewCallback(callback: () -> Unit) {
        this.destroyViewCallback = callback
    }

    fun setOnCloseListener(listener: () -> Unit) = setDestroyViewCallback(listener)

    private fun getSystemUiManager(): SystemUiManager? {
        (activity as? HomeActivity)?.systemUiManager?.let {
            return it
        }

        return null
    }

    private fun observeViewModelState() {
        merge(
            this.globalViewModel.popupExpandedState,
            this.globalViewModel.isBottomPositive
        ).observe(
            viewLifecycleOwner,
            Observer { updateBottomPadding() }
        )

        this.globalViewModel.popupExpandedState.observe(viewLifecycleOwner, Observer {
            // The keyboard mode is applied only when the navigator's current destination is this
            // fragment's class. This keeps fragments lower in the back stack from overriding it.
            val currentFragmentCanonicalClassName = navigator.destinationInfo?.destination?.getFragmentClassName()
            val isCurrentFragmentClassName =
                currentFragmentCanonicalClassName != null &&
                        currentFragmentCanonicalClassName == javaClass.canonicalName
            if (it && isCurrentFragmentClassName) { // 프래그먼트의 destination이 백스택의 최상위에 위치하고, 팝업이 expand 상태일 때 설정해준다.
                pendingKeyboardAdjustResize?.let { adjustResize ->
                    setKeyboardAdjustResize(adjustResize)
                }
            }
        })
    }

    private fun captureNavigationBar(window: Window, @ColorInt navigationBarColor: Int? = null) {
        getSystemUiManager()?.let {
            NavDestinationInfo.keyFor(javaClass)?.let { key ->
                val systemUiInfo = it.get(key)?.copy(navigationBarColor = navigationBarColor)
                        ?: SystemUiInfo(
                                navigationBarColor = navigationBarColor,
                                systemUiVisibility = window.decorView.systemUiVisibility)
                it.put(key, systemUiInfo)
            }
        }
    }

    private fun captureStatusBar(window: Window, @ColorInt statusBarColor: Int? = null) {
        getSystemUiManager()?.let {
            NavDestinationInfo.keyFor(javaClass)?.let { key ->
                val systemUiVisibility = window.decorView.systemUiVisibility
                // Copying the existing entry keeps a navigationBarColor stored earlier for this
                // key, while the status bar colour and current visibility are overwritten.
                val systemUiInfo = it.get(key)?.copy(
                        statusBarColor = statusBarColor,
                        systemUiVisibility = systemUiVisibility
                ) ?: SystemUiInfo(
                        statusBarColor = statusBarColor,
                        systemUiVisibility = systemUiVisibility)
                it.put(key, systemUiInfo)
                window.decorView.dumpFlagStateToLog("systemUiVisibility_capture ${javaClass.simpleName}")
            }
        }
    }

    @ColorInt
    private fun getNavigationBarDefaultColor(): Int =
        ContextCompat.getColor(requireContext(), navigationBarColorRes)

    @ColorInt
    private fun getStatusBarDefaultColor(): Int =
            ContextCompat.getColor(requireContext(), statusBarColorRes)

    private fun NavDestination.getRootDestination(): NavDestination {
        var destination = this
        while(destination.parent != null) {
            destination = destination.parent!!
        }
        return destination
    }

    /**
     * Recomputes from bottomPadding, the padding captured once in onCreateView, so repeated calls
     * never stack sub_menu_height. For example, a 24px base gives 24 when collapsed and 24 +
     * sub_menu_height when expanded, however many times this runs.
     */
    private fun updateBottomPadding() {
        // While isBottomPositive is true the padding is left exactly as it was last set.
        if (globalViewModel.isBottomPositive.value == true) {
            return
        }

        val graph = findNavController().graph
        val id = graph.id

        // 하단 패딩을 적용하지 않는 그래프
        if(id in listOf(
                R.id.FMP_Bottom_nav_graph,
                R.id.VFAF_Bottom_nav_graph,
                R.id.chat_nav_graph,
                R.id.chat_popup_nav_graph,
                R.id.settings_nav_graph,
                R.id.sub_menu_nav_graph,
                R.id.player_nav_graph
            )
        ) {
            return
        }

        if (!isBottomPaddingEnabled()) {
            return
        }

        // Does nothing when the view is already gone, because this can run from the merged
        // observer.
        view?.apply {
            var bottom = bottomPadding
            val expanded = globalViewModel.popupExpandedState.value == true
            if (expanded) {
                bottom += resources.getDimensionPixelSize(R.dimen.sub_menu_height)
            }
            setPadding(paddingLeft, paddingTop,
                paddingRight, bottom)
        }
    }

    // 팝업이 expand 상태이면 리스트 하단에 서브 메뉴 높이만큼 패딩을 더한다.
    fun observeListPaddingBottom(recyclerView: RecyclerView) {
        // The RecyclerView's original padding is read once here, so toggling the popup goes back
        // and forth between base and base + sub_menu_height instead of growing each time.
        listPaddingBottom = recyclerView.paddingBottom
        globalViewModel.popupExpandedState.observe(viewLifecycleOwner, Observer {
            val bottom = listPaddingBottom +
                    if (it) resources.getDimensionPixelSize(R.dimen.sub_menu_height) else 0
            recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop,
                recyclerView.paddingRight, bottom)
        })
    }

    /**
     * 채팅창 크기조절 기능
     */
    private fun setKeyboardAdjustResize(adjustResize: Boolean) {
        LogManager.d("Chat.${javaClass.simpleName}", "keyboardAdjustResizing:$adjustResize")
        if (adjustResize) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    open fun isBottomPaddingEnabled() =
            bottomPaddingEnabled && !fullScreen

    /**
     * A full screen fragment lays its content over the whole window, so no bottom padding is
     * added for the global tab bar.
     */
    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    /**
     * Fragments that handle the back press themselves return true.
     */
    open fun shouldUseCustomBackPress(): Boolean = false

    open fun isRestoreKeyboardOnStop() =
            restoreKeyboardOnStop

    open fun onPageReset() {}
    open fun onPageShown() {}

    /**
     * Reloads what the screen shows; screens made of pages reload the page in view.
     */
    open fun refreshCurrentPage() {}
    fun setCurrentPosition(value : Int) {
        onPageReset()
        // A position of zero leaves the playback topOffset untouched, but it is still saved.
        if (value != 0) {
            getPlaybackContext()?.topOffset?.value = value
        }
        savedPosition = value
    }


    fun restoreNavigationBar(window: Window, systemUiKey: String? = null) {
        // Navigation bar colour and icon tint are handled only on API 26 (O) and above. Below
        // that, this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val key = systemUiKey ?: NavDestinationInfo.keyFor(javaClass)
            if (!key.isNullOrBlank()) {
                getSystemUiManager()?.let { systemUiManager ->
                    systemUiManager.get(key)?.let { systemUiInfo ->
                        systemUiInfo.navigationBarColor?.let { color ->
                            NavigationBarUtil.setNavigationBarColor(window, color)
                            // A stored colour ends the restore here, so the default colour and the
                            // icon tint update below are not applied.
                            return
                        }
                    }
                }
            }

            // 해당 key에 대한 SystemUi 정보를 찾을 수 없다면, default 값으로 셋해준다.
            window.navigationBarColor.let { color ->
                if (color != getNavigationBarDefaultColor()) {
                    window.navigationBarColor = getNavigationBarDefaultColor()
                }
            }

            // navigation bar의 텍스트, 아이콘 색상을 업데이트해준다.
            NavigationBarUtil.updateIconTint(window)
        }
    }

    fun restoreStatusBar(window: Window, systemUiKey: String? = null) {
        val key = systemUiKey ?: NavDestinationInfo.keyFor(javaClass)
        // A stored entry wins. Its visibility is applied even when statusBarColor is null, and the
        // default-colour fallback below is skipped.
        if (!key.isNullOrBlank()) {
            getSystemUiManager()?.let { systemUiManager ->
                systemUiManager.get(key)?.let { systemUiInfo ->
                    systemUiInfo.statusBarColor?.let {
                        window.statusBarColor = it
                    }
                    window.decorView.systemUiVisibility = systemUiInfo.systemUiVisibility
                    return
                }
            }
        }

        // 해당 key에 대한 SystemUi 정보를 찾을 수 없다면, default 값으로 셋해준다.
        window.statusBarColor.let {
            if (it != getStatusBarDefaultColor()) {
                window.statusBarColor = getStatusBarDefaultColor()
            }
        }
        // The fallback starts from the visibility captured in onCreate. It clears every layout,
        // fullscreen, immersive and low-profile flag so the content is laid out below a visible
        // status bar.
        var systemUiVisibility = savedSystemUiVisibility
        systemUiVisibility = Flags.clearFlag(systemUiVisibility, View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        systemUiVisibility = Flags.clearFlag(systemUiVisibility, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        systemUiVisibility = Flags.clearFlag(systemUiVisibility, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        systemUiVisibility = Flags.clearFlag(systemUiVisibility, View.SYSTEM_UI_FLAG_FULLSCREEN)
        systemUiVisibility = Flags.clearFlag(systemUiVisibility, View.SYSTEM_UI_FLAG_IMMERSIVE)
        systemUiVisibility = Flags.clearFlag(systemUiVisibility, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        systemUiVisibility = Flags.clearFlag(systemUiVisibility, View.SYSTEM_UI_FLAG_LOW_PROFILE)
        systemUiVisibility = Flags.clearFlag(systemUiVisibility, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23 (M), so dark icons are requested
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            systemUiVisibility = Flags.addFlag(systemUiVisibility, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        window.decorView.systemUiVisibility = systemUiVisibility
    }

    fun restoreSystemUi(window: Window, systemUiKey: String? = null) {
        restoreNavigationBar(window, systemUiKey)
        restoreStatusBar(window, systemUiKey)
    }

    fun isOnMainGraph() = findNavController() == globalViewModel.navController

    fun addBackPressedCallback(callback: () -> Unit): OnBackPressedCallback {
        // Only one callback per fragment is kept registered; the previous one is removed before a
        // new one is added.
        backPressedCallback?.remove()

        // The callback starts enabled only if this fragment is currently the primary navigation
        // fragment. onPrimaryNavigationFragmentChanged toggles it afterwards.
        backPressedCallback = object : OnBackPressedCallback(isPrimaryNavigationFragment) {
            override fun handleOnBackPressed() {
                callback.invoke()
            }
        }

        // Registering with viewLifecycleOwner removes the callback automatically when the view is
        // destroyed. This requires a view to exist when it is called.
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressedCallback!!
        )

        return backPressedCallback!!
    }

    open fun popBackStackOnce(): Boolean {
        // Guards against double pops, such as two quick back taps. popPending stays true until
        // onStart, onResume or onViewCreated clears it.
        if (popPending) {
            return false
        }

        popPending = true
        return findNavController().popBackStack()
    }

    fun <T> getBackStackData(
            key: String,
            removeBackStackData: Boolean = false,
            result: (T) -> Unit
    ) {
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            it.getLiveData<T>(key).observe(viewLifecycleOwner, Observer { value ->
                result.invoke(value)
                // Removing the key after delivery stops the value from being delivered again when
                // the observer re-subscribes on a later view.
                if (removeBackStackData) {
                    it.remove<T>(key)
                }
            })
        }
    }

    fun <T> getMainNavBackStackData(
            key: String,
            removeBackStackData: Boolean = false,
            result: (T) -> Unit
    ) {
        navigator.mainController?.currentBackStackEntry?.savedStateHandle?.let {
            it.getLiveData<T>(key).observe(viewLifecycleOwner, Observer { value ->
                result.invoke(value)
                if (removeBackStackData) {
                    it.remove<T>(key)
                }
            })
        }
    }

    fun <T : Any> setBackStackData(key: String, data: T, goBack: Boolean = true) {
        // The result is written to the previous entry so the screen being returned to can read it
        // with getBackStackData.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(key, data)

        if (goBack) {
            popBackStackOnce()
        }
    }

    /**
     * call from onCreateView()
     */
    fun startNavGraph() {
        // Bottom nav graphs never register their destination with the navigator.
        findNavController().graph.apply {
            when(this.id) {
                R.id.FMP_Bottom_nav_graph,
                R.id.FAF_Bottom_nav_graph,
                R.id.VFAF_Bottom_nav_graph -> return
            }
        }

        // The navigator is only driven for HomeActivity.
        if (activity !is HomeActivity) return

        findNavController().currentDestination?.let { destination ->
            NavDestinationInfo.keyFor(javaClass)?.let { key ->
                navigator.destinationInfo = NavDestinationInfo(destination, key)

                // Climbs parent graphs until it reaches the outermost one, which is then passed to
                // postDestination.
                var root = destination.getRootDestination()

                LogManager.d(this::class.java.simpleName, "startNavGraph: id : ${context?.resName(root.id)}")
                navigator.postDestination(root)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedSystemUiVisibility is the baseline that restoreStatusBar falls back to when no
        // SystemUiInfo is stored. Reading it before the decor view is attached would give a stale
        // value, so the read waits for the attach.
        activity?.window?.run {
            decorView?.apply {
                if (isAttachedToWindow) {
                    savedSystemUiVisibility = systemUiVisibility
                } else {
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewDetachedFromWindow(v: View) {
                        }

                        override fun onViewAttachedToWindow(v: View) {
                            // The listener removes itself first, so the baseline is captured only
                            // once per attach wait.
                            removeOnAttachStateChangeListener(this)
                            savedSystemUiVisibility = v.systemUiVisibility
                        }
                    })
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Data binding layouts tag their root view with a String, so only those views are bound;
        // otherwise binding stays null.
        if (view != null && view.tag is String) {
            binding = DataBindingUtil.bind(view)
        }

        binding?.lifecycleOwner = viewLifecycleOwner // Sets lifecycle owner for LiveData
        LogManager.d(javaClass.simpleName, "onCreateView()")

        startNavGraph()

        // Saved before observeViewModelState so that its first padding update uses the inflated
        // padding as the base.
        bottomPadding = view?.paddingBottom ?: 0

        observeViewModelState()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The stored UI state lives only as long as the fragment instance, so a later fragment
        // with the same key starts from the defaults.
        getSystemUiManager()?.let { systemUiManager ->
            NavDestinationInfo.keyFor(javaClass)?.let { key ->
                systemUiManager.remove(key)
            }
        }

        destroyDisposables.clear()
        LogManager.d(javaClass.simpleName, "onDestroy()")
    }

    /**
     * The given subscriptions are disposed when the fragment is destroyed.
     */
    open fun disposeOnDestroy(vararg disposables: Disposable) {
        destroyDisposables.addAll(*disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        backPressedCallback?.remove()
        insetsSubscription?.dispose()
        insetsSubscription = null
        destroyViewCallback?.invoke()
        LogManager.d(javaClass.simpleName, "onDestroyView()")
    }

    override fun onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment: Boolean) {
        super.onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment)
        if (isPrimaryNavigationFragment) {
            LogManager.i(this::class.java.simpleName, "onPrimaryNavigationFragmentChanged(): $isPrimaryNavigationFragment")
        }
        this.isPrimaryNavigationFragment = isPrimaryNavigationFragment

        // 허용하지 않는 경우엔 해당 프래그먼트를 포커스를 잃었다.
        backPressedCallback?.isEnabled = isPrimaryNavigationFragment
    }

    override fun onResume() {
        super.onResume()
        popPending = false
    }

    override fun onStart() {

        popPending = false

        // The pending mode is applied before super.onStart. onStop applies the opposite value, so
        // the window's soft input mode follows whichever fragment is started.
        pendingKeyboardAdjustResize?.let {
            setKeyboardAdjustResize(it)
        }
        super.onStart()
    }

    override fun onStop() {
        // reset adjust mode
        if (isRestoreKeyboardOnStop()) {
            // Inverts the pending value rather than restoring the previous mode. A pending true
            // therefore leaves SOFT_INPUT_ADJUST_NOTHING behind.
            pendingKeyboardAdjustResize?.let {
                setKeyboardAdjustResize(!it)
            }
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popPending = false

        // System UI is restored only for the fragment that is the current destination; any other
        // fragment returns here untouched.
        if (shouldSkipSystemUi()) {
            return
        }

        activity?.window?.run {
            decorView?.apply {
                // Restoring needs an attached window. Otherwise it is deferred to the first
                // attach, and the listener removes itself so it runs once.
                if (isAttachedToWindow) {
                    getPlaybackContext()?.topOffset?.value = 0
                    activity?.window?.let {
                        onRestoreStatusBar(it)
                        activity?.window?.let { window ->
                            onRestoreNavigationBar(window)
                        }
                    }
                } else {
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewDetachedFromWindow(v: View) {
                        }

                        override fun onViewAttachedToWindow(v: View) {
                            removeOnAttachStateChangeListener(this)
                            getPlaybackContext()?.topOffset?.value = 0
                            activity?.window?.let {
                                onRestoreStatusBar(it)
                                activity?.window?.let { window ->
                                    onRestoreNavigationBar(window)
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    // 현재 destination 이 이 프래그먼트일 때만 system ui 를 복구한다.
    open fun shouldSkipSystemUi() : Boolean {
        val navController : NavController? =
            try {
                // findNavController throws when the fragment is not hosted by a NavHostFragment,
                // and that case counts as skip.
                findNavController()
            } catch (e : Exception) {
                null
            }

        if (navController != null) {
            if (requireActivity() !is HomeActivity) {
                return true
            }
            navigator.destinationInfo?.key?.let { key ->
                if (key != NavDestinationInfo.keyFor(javaClass)) {
                    return true
                }
                // Even for the current destination, the FAF bottom graph skips the restore.
                return navController.graph.id == R.id.FAF_Bottom_nav_graph
            }
        }
        // Reached when there is no NavController or the navigator has no current key, and both
        // cases skip.
        return true
    }

    /**
     * Throws IllegalStateException when the layout was not a data binding layout. The cast to T is
     * unchecked, so a wrong type fails only at the use site.
     */
    fun <T : ViewDataBinding> getBinding(): T = (binding
        ?: throw IllegalStateException("View is not a binding layout")) as T

    @get:JvmName("dataBindingValue")
    val dataBinding: ViewDataBinding get() = getBinding()
    fun getDataBinding(): ViewDataBinding = getBinding()
    fun dataBinding(): ViewDataBinding = getBinding()

    fun getSavedPosition() : Int = savedPosition

    val globalViewModel: GlobalViewModel
        get() = globalVMLazy.value

    val globalEvent: GlobalEvent
        get() = globalEventLazy.value

    open fun onRestoreNavigationBar(window: Window) {
        restoreNavigationBar(window)
    }

    fun setNavigationBarBlack(window: Window, capture: Boolean = true) {
        setNavigationBarColor(window, R.color.black, capture)
    }

    fun setNavigationBarColor(window: Window, @ColorRes colorResId: Int, capture: Boolean = true) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context?.let {
                val navigationBarColor = ContextCompat.getColor(it, colorResId)
                NavigationBarUtil.setNavigationBarColor(window, navigationBarColor)

                if (capture) {
                    captureNavigationBar(window, navigationBarColor)
                }
            }
        }
    }

    open fun onRestoreStatusBar(window: Window) {
        restoreStatusBar(window)
    }

    fun setStatusBarBlack(window: Window, capture: Boolean = true) {
        context?.let {
            val statusBarColor = ContextCompat.getColor(it, R.color.status_bar_black)
            window.statusBarColor = statusBarColor
            if (capture) {
                captureStatusBar(window, statusBarColor)
            }
        }

        // Clearing the light flag gives light status bar icons against the black colour. This is
        // only possible on API 23 (M) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.let {
                it.systemUiVisibility = Flags.clearFlag(it.systemUiVisibility, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
        }
    }

    fun setStatusBarColor(window: Window, @ColorInt color: Int, capture: Boolean = true) {
        // Without a context the window is left unchanged.
        context ?: return
        window.statusBarColor = color
        if (capture) {
            captureStatusBar(window, color)
        }
    }

    fun releasePlaybackIfPlaying() {
        if (getPlaybackContext()?.isPlaying() == true) {
            getPlaybackContext()?.stop()
        }
    }

    fun showSystemUi(window: Window, @ColorInt color: Int, capture: Boolean = true) {
        context ?: return
        window.statusBarColor = color
        window.decorView.apply {
            DecorViewUtil.enterStableLayout(this)
            NavigationBarUtil.updateIconTint(window)
        }

        // Subscribes at most once while the view exists. onDestroyView disposes the subscription
        // and clears it to null so a new view can subscribe again.
        if (insetsSubscription == null && view != null) {
            insetsSubscription = requireView().windowInsetObservable().subscribe {
                // Only update Playback insets while the view is in started state
                if(viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val statusBarTop = it.systemWindowInsetTop
                    getPlaybackContext()?.topOffset?.value = statusBarTop
                }
            }

            // Capture only happens in the branch that creates the subscription.
            if (capture) {
                captureStatusBar(window, color)

            }
        }
    }
}
