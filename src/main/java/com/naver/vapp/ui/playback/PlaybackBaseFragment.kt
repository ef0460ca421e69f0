package com.naver.vapp.ui.playback

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import androidx.annotation.AnimRes
import androidx.annotation.Dimension
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleEventObserver
import com.naver.vapp.base.player.PlaybackApi
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.shared.api.managers.ActivityManager
import com.naver.vapp.shared.playback.zentemex.PlaybackDebug
import com.naver.vapp.shared.util.AnimationUtils
import com.naver.vapp.shared.util.DimensionUtils
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.home.HomeActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.LinkedList

/**
 * Base class for playback screens. It resolves the playback context and API from the hosting
 * HomeActivity, tracks system-dialog and leave-hint state, and ties dialogs and subscriptions to
 * the lifecycle.
 */
open class PlaybackBaseFragment(@LayoutRes layoutRes: Int) : BaseFragment(layoutRes) {
    @JvmField
    val fadeDurationMs = 250L
    protected val playbackContext: PlaybackContext
        get() = playbackContextLazy.value
    /**
     * Resolved lazily because requireActivity throws before the fragment is attached; the host
     * must be a HomeActivity or the cast throws.
     */
    private val playbackContextLazy: Lazy<PlaybackContext> = lazy {
        (requireActivity() as HomeActivity).playbackContext
    }
    private val playbackApiLazy: Lazy<PlaybackApi> = lazy {
        (requireActivity() as HomeActivity).playerManager.api
    }
    val playbackApi: PlaybackApi
        get() = playbackApiLazy.value
    private val lifecycleLogger = LifecycleEventObserver { _, event ->
        if (PlaybackDebug.ENABLED) {
            Log.v(javaClass.simpleName, "${event.name}(#${Integer.toHexString(hashCode())})")
        }
    }

    private val dimensionCache = SparseIntArray()
    private val dialogQueue = LinkedList<Dialog>()
    private val connectivitySubject = PublishSubject.create<Boolean>()
    private val destroyDisposables = CompositeDisposable()
    private val stopDisposables = CompositeDisposable()
    private var leaveHintReceived = false
    private var systemDialogClosed = false
    /**
     * Registered in onCreate and unregistered in onDestroy, so broadcasts arrive for the whole
     * fragment lifetime, not just while visible.
     */
    private val systemReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent.action) {
                systemDialogClosed = true
                this@PlaybackBaseFragment.onSystemDialogClose()
            }
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                // Emits the current availability on every connectivity broadcast, so subscribers
                // may see the same value several times in a row.
                connectivitySubject.onNext(NetworkUtil.getInstance().isNetworkAvailable())
            }
        }
    }

    private fun createReceiverFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        return filter
    }

    fun getConnectivitySubject(): PublishSubject<Boolean> = connectivitySubject

    fun obtainPlaybackContext(): PlaybackContext = playbackContext

    open fun isLeaveHintPending() = leaveHintReceived

    fun hasChildFragment(tag: String): Boolean {
        // Once state is saved, no tag lookup is done and the answer is always false, even if the
        // fragment exists.
        if (childFragmentManager.isStateSaved) {
            // Already saved
            return false
        }
        return childFragmentManager.findFragmentByTag(tag) != null
    }

    @SuppressLint("ObsoleteSdkInt")
    fun isScreenInteractive(): Boolean {
        activity?.let {
            val powerManager = it.getSystemService(Context.POWER_SERVICE) as PowerManager
            // isInteractive is only available from API 20
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                powerManager.isScreenOn
            } else {
                powerManager.isInteractive
            }
        }
        // A detached fragment always counts as not interactive.
        return false
    }

    open fun isForegroundTask(): Boolean {
        // True only after a close-system-dialogs broadcast since the last onStart or onResume, and
        // only while this activity is at index 0 of ActivityManager's list.
        return systemDialogClosed && ActivityManager.from(activity).indexOf(activity) == 0
    }

    /**
     * Remove child fragment
     *
     * @param tag       Tag of fragment
     * @param enterAnim Enter animation
     * @param exitAnim  Exit animation
     */
    fun removeChildFragment(tag: String, @AnimRes enterAnim: Int = 0, @AnimRes exitAnim: Int = 0) {
        // Committing after state is saved would throw, so the removal is silently dropped instead.
        if (childFragmentManager.isStateSaved) {
            // Already saved
            return
        }
        childFragmentManager.findFragmentByTag(tag)?.let { fragment ->
            val fragmentTransaction = childFragmentManager.beginTransaction()
            // Custom animations are used only when both ids are non-zero; a single animation on
            // its own is ignored.
            if (enterAnim != 0 && exitAnim != 0) {
                fragmentTransaction.setCustomAnimations(enterAnim, exitAnim)
            }
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commit()
        }
    }

    /**
     * Replace fragment to container with animation
     *
     * @param containerId  The ViewGroup in which the fragment is added
     * @param fragment     Target fragment
     * @param tag          Tagging the fragments
     * @param enterAnimRes Enter animation resource id
     * @param exitAnimRes  Exit animation resource id
     */
    fun replaceChildFragment(
        @IdRes containerId: Int,
        fragment: Fragment,
        tag: String,
        @AnimRes enterAnimRes: Int = 0,
        @AnimRes exitAnimRes: Int = 0
    ) {
        // Same rule as removal: after state is saved the replace is skipped rather than committed.
        if (childFragmentManager.isStateSaved) {
            // Already saved
            return
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()
        if (enterAnimRes != 0 && exitAnimRes != 0) {
            fragmentTransaction.setCustomAnimations(enterAnimRes, exitAnimRes)
        }
        fragmentTransaction.replace(containerId, fragment, tag)
        fragmentTransaction.commit()
    }

    override fun disposeOnDestroy(vararg disposables: Disposable) {
        destroyDisposables.addAll(*disposables)
    }

    fun disposeOnStop(vararg disposables: Disposable) {
        stopDisposables.addAll(*disposables)
    }

    fun isPortrait() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(lifecycleLogger)
        activity?.registerReceiver(systemReceiver, createReceiverFilter())
        // Each subscription goes to BaseFragment's disposeOnDestroy and is released in onDestroy.
        super.disposeOnDestroy(
            obtainPlaybackContext().events()
                .filter { PlaybackContext.Event.USER_INTERACTION == it }
                .subscribe {
                    onUserInteraction()
                },
            obtainPlaybackContext().events()
                .filter { PlaybackContext.Event.USER_LEAVE_HINT == it }
                .subscribe {
                    leaveHintReceived = true
                    onLeaveHint()
                },
            obtainPlaybackContext().events()
                .filter { PlaybackContext.Event.CLEAR_ALL_DIALOG == it }
                .subscribe { dismissDialogs() }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(systemReceiver)
        lifecycle.removeObserver(lifecycleLogger)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, not dispose, so disposeOnDestroy still works for the next view.
        destroyDisposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // The flags are cleared each time the fragment returns to the foreground, so a leave hint
        // or closed dialog only counts until then.
        leaveHintReceived = false
        systemDialogClosed = false
    }

    override fun onStart() {
        super.onStart()
        leaveHintReceived = false
        systemDialogClosed = false
    }

    override fun onStop() {
        super.onStop()
        // Dialogs added through addDialog never outlive the visible phase.
        dismissDialogs()
        // clear keeps the composite usable, so disposeOnStop still works after the next onStart.
        stopDisposables.clear()
    }

    /**
     * Always empties the queue and returns true; dialogs that are already hidden are simply
     * dropped.
     */
    fun dismissDialogs(): Boolean {
        while (!dialogQueue.isEmpty()) {
            val dialog = dialogQueue.poll()
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
        return dialogQueue.isEmpty()
    }

    fun addDialog(dialog: Dialog) {
        dialogQueue.add(dialog)
    }

    @Dimension(unit = Dimension.PX)
    fun toPixels(@Dimension(unit = Dimension.DP) value: Int): Int {
        // -1 marks a cache miss, so each dp value is converted once. For example, 16 dp at density
        // 2.0 is cached as 32.
        var pixels = dimensionCache.get(value, -1)
        if (pixels == -1) {
            pixels = DimensionUtils.dpToPx(activity, value.toFloat())
            dimensionCache.put(value, pixels)
        }
        return pixels
    }

    fun fadeView(view: View, visible: Boolean) {
        animateView(view, visible, fadeDurationMs)
    }

    fun animateView(view: View, visible: Boolean, duration: Long) {
        if (visible) {
            AnimationUtils.fadeIn(view, duration)
        } else {
            AnimationUtils.fadeOut(view, duration)
        }
    }

    open fun canShowPlaybackUi() = false
    open fun onSystemDialogClose() {
    }

    open fun onUserInteraction() {
    }

    open fun onLeaveHint() {
    }
}
