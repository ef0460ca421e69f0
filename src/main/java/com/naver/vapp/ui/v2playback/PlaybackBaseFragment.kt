package com.naver.vapp.ui.v2playback

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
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
import com.naver.vapp.ui.playback.PlaybackContext

open class PlaybackBaseFragment : BaseFragment {

    @JvmField
    val animDurationMs: Long = 250L

    private var userLeftHint = false
    private var systemDialogClosed = false

    /**
     * Resolved on first use, so the fragment must be attached to a HomeActivity by then or the
     * cast throws.
     */
    private val playbackContextLazy = lazy { (requireActivity() as HomeActivity).playbackContext }
    private val playbackApiLazy = lazy { (requireActivity() as HomeActivity).playerManager.api }

    /**
     * Cleared in onDestroyView, while stopDisposables is cleared in onStop.
     */
    private val disposables = CompositeDisposable()
    private val stopDisposables = CompositeDisposable()

    private val lifecycleLogger = LifecycleEventObserver { _, event ->
        if (PlaybackDebug.enabled) {
            Log.v(javaClass.simpleName, event.name + "(#" + Integer.toHexString(hashCode()) + ")")
        }
    }

    private val dimensionCache = SparseIntArray()
    private val pendingDialogs = LinkedList<Dialog>()
    private val connectivitySubject = PublishSubject.create<Boolean>()

    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)

    fun getPlaybackApi(): PlaybackApi {
        return playbackApiLazy.value
    }

    private fun getPlaybackContext(): PlaybackContext {
        return playbackContextLazy.value
    }

    fun removeFragment(tag: String, @AnimRes enterAnim: Int = 0, @AnimRes exitAnim: Int = 0) {
        // Committing after state is saved would throw, so the removal is skipped instead.
        if (childFragmentManager.isStateSaved) {
            return
        }
        childFragmentManager.findFragmentByTag(tag)?.let {
            childFragmentManager.beginTransaction()
                .apply {
                    setCustomAnimations(enterAnim, exitAnim)
                    remove(it)
                }.commit()
        }
    }

    fun replaceFragment(
        @IdRes containerId: Int,
        fragment: Fragment,
        tag: String,
        @AnimRes enterAnim: Int = 0,
        @AnimRes exitAnim: Int = 0
    ) {
        if (childFragmentManager.isStateSaved) {
            return
        }
        childFragmentManager.beginTransaction()
            .apply {
                // Animations are set only when both are non-zero; one alone is ignored.
                if (enterAnim != 0 && exitAnim != 0) {
                    setCustomAnimations(enterAnim, exitAnim)
                }
                replace(containerId, fragment, tag)
            }.commit()
    }

    override fun disposeOnDestroy(vararg disposables: Disposable) {
        this.disposables.addAll(*disposables)
    }

    fun disposeOnStop(vararg disposables: Disposable) {
        stopDisposables.addAll(*disposables)
    }

    open fun shouldBlockBackPress(): Boolean {
        return false
    }

    fun isPortrait() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * Polls until empty, dismissing those still showing, so the result is always true.
     */
    fun dismissPendingDialogs(): Boolean {
        while (pendingDialogs.isNotEmpty()) {
            val dialog = pendingDialogs.poll()
            if (dialog?.isShowing == true) {
                dialog.dismiss()
            }
        }
        return pendingDialogs.isEmpty()
    }

    fun obtainPlaybackContext(): PlaybackContext {
        return getPlaybackContext()
    }

    fun enqueueDialog(dialog: Dialog) {
        pendingDialogs.add(dialog)
    }

    @Dimension(unit = Dimension.PX)
    fun getCachedDimension(@Dimension(unit = Dimension.DP) value: Int): Int {
        // The value -1 marks a cache miss; for example 16 dp is converted once and later reads
        // come from the array.
        var dimension = dimensionCache.get(value, -1)
        if (dimension == -1) {
            // Uses the current activity, so call this only while attached.
            dimension = DimensionUtils.dpToPx(activity, value.toFloat())
            dimensionCache.put(value, dimension)
        }
        return dimension
    }

    fun fadeViewVisibility(view: View, show: Boolean) {
        animateViewVisibility(view, show, animDurationMs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(lifecycleLogger)
        // Paired with the unregister in onDestroy; both use the same activity reference.
        activity?.registerReceiver(systemReceiver, createReceiverFilter())
        // All three subscriptions go to BaseFragment's disposeOnDestroy (the override here is
        // view-scoped), so they are cut in onDestroy, matching their start in onCreate.
        obtainPlaybackContext().events()
            .filter { it == PlaybackContext.Event.USER_INTERACTION }
            .subscribe { onUserInteraction2() }
            .apply { super.disposeOnDestroy(this) }
        obtainPlaybackContext().events()
            .filter { it == PlaybackContext.Event.USER_LEAVE_HINT }
            .subscribe { userLeftHint = true; onUserLeaveHint() }
            .apply { super.disposeOnDestroy(this) }
        obtainPlaybackContext().events()
            .filter { it == PlaybackContext.Event.CLEAR_ALL_DIALOG }
            .subscribe { dismissPendingDialogs() }
            .apply { super.disposeOnDestroy(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(systemReceiver)
        lifecycle.removeObserver(lifecycleLogger)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing keeps the composite usable, so subscriptions made after this still run.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Both flags are reset on start and resume so a previous leave hint or dialog close does
        // not carry over.
        userLeftHint = false
        systemDialogClosed = false
    }

    override fun onStart() {
        super.onStart()
        userLeftHint = false
        systemDialogClosed = false
    }

    override fun onStop() {
        super.onStop()
        // Dialogs are dismissed before stop-scoped work is disposed.
        dismissPendingDialogs()
        // Clearing keeps the composite usable, so disposeOnStop works again after restart.
        stopDisposables.clear()
    }

    // Tracks system dialog closing and connectivity changes
    private val systemReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent.action) {
                systemDialogClosed = true
                onSystemDialogsClosed()
            }
            // Pushes the current connection state on every connectivity broadcast; subscribers get
            // only values emitted after they subscribe.
            if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
                connectivitySubject.onNext(NetworkUtil.getInstance().isNetworkAvailable())
            }
        }
    }

    private fun createReceiverFilter(): IntentFilter = IntentFilter().apply {
        addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        addAction("android.net.conn.CONNECTIVITY_CHANGE")
    }

    open fun onSystemDialogsClosed() {

    }


    fun animateViewVisibility(view: View, show: Boolean, durationMs: Long) {
        if (show) AnimationUtils.fadeIn(view, durationMs) else AnimationUtils.fadeOut(view, durationMs)
    }

    open fun onUserInteraction2() {

    }

    open fun onUserLeaveHint() {

    }

    open fun isUserLeftHint(): Boolean {
        return userLeftHint
    }

    fun getConnectivitySubject(): PublishSubject<Boolean> {
        return connectivitySubject
    }

    @SuppressLint("ObsoleteSdkInt")
    fun isScreenInteractive(): Boolean {
        activity?.let {
            val powerManager = it.getSystemService(Context.POWER_SERVICE) as PowerManager
            @Suppress("DEPRECATION")
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) powerManager.isScreenOn else powerManager.isInteractive
        } ?: run {
            // A detached fragment reports the screen as not interactive.
            return false
        }
    }

    open fun isTopFragment(): Boolean {
        val currentActivity = activity
        // True only after a system-dialog close broadcast since the last start or resume, and when
        // this activity is at index 0.
        return systemDialogClosed && ActivityManager.from(currentActivity).indexOf(currentActivity) == 0
    }
}
