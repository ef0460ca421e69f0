package tv.vlive.ui.v2Playback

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
import android.util.SparseIntArray
import android.view.View
import androidx.annotation.Dimension
import com.naver.support.util.DimensionUtils
import com.naver.vapp.utils.NetworkUtil
import com.navercorp.vlive.uisupport.base.RxActivity
import com.navercorp.vlive.uisupport.base.RxFragment
import com.navercorp.vlive.uisupport.utils.AnimationUtils
import com.navercorp.vlive.uisupport.utils.RxBus
import io.reactivex.subjects.PublishSubject
import java.util.LinkedList
import kotlin.jvm.JvmField
import tv.vlive.application.ActivityManager
import tv.vlive.feature.playback.PlaybackApi

open class V2PlaybackBaseFragment : RxFragment() {
    @JvmField
    val animationDuration: Long = 250
    
    /**
     * Resolved on first use because requireActivity() throws before the fragment is attached;
     * calling getPlaybackContext earlier than onCreate would fail.
     */
    private val contextLazy: Lazy<V2PlaybackContext> = lazy {
        V2PlaybackContext.getInstance(requireActivity())
    }

    private val dimensionCache = SparseIntArray()
    private val dialogQueue = LinkedList<Dialog>()

    private val connectivitySubject = PublishSubject.create<Boolean>()
    private var userLeaving = false
    private var resumed = false
    private var playbackApi: PlaybackApi? = null

    private val systemReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ((Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent.action)) {
                userLeaving = true
                onSystemDialogsClosed()
            }
            if (ConnectivityManager.CONNECTIVITY_ACTION == (intent.action)) {
                connectivitySubject.onNext(NetworkUtil.isNetworkAvailable())
            }
        }
    }

    private fun buildIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
    }

    fun getPlaybackApi(): PlaybackApi {
        return playbackApi ?: PlaybackApi(requireActivity()).also { playbackApi = it }
    }

    /**
     * 지정된 디멘젼을 px 로 변환한다.
     * @param dimension px 로 변환할 dp 값
     * @return px 로 변환된 값
     */
    @Dimension(unit = Dimension.PX)
    protected fun dimensionToPixels(@Dimension(unit = Dimension.DP) dimension: Int): Int {
        // -1 marks a cache miss, so a dp value that converts to -1 px would be recomputed on every
        // call; results are cached per dp value for the fragment's lifetime.
        var value = dimensionCache.get(dimension, -1)
        if (value == -1) {
            value = DimensionUtils.dpToPx(activity, dimension.toFloat())
            dimensionCache.put(dimension, value)
        }
        return value
    }

    val playbackContext: V2PlaybackContext
        get() = contextValue
    
    private val contextValue: V2PlaybackContext
        get() = contextLazy.value
    

    open fun isPlaybackAllowed(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        traceLifecycle(false)
        // Registered on the activity in onCreate and unregistered in the onDestroy callback, so
        // the pair must stay balanced; moving one without the other leaks the receiver or throws
        // on unregister.
        activity?.registerReceiver(systemReceiver, buildIntentFilter())
        
        disposeOnDestroy(
            playbackContext.observeEvents()
                .filter { it == V2PlaybackContext.Event.USER_INTERACTION }
                .subscribe { onUserInteraction() },
            playbackContext.observeEvents()
                .filter { it == V2PlaybackContext.Event.USER_LEAVE_HINT }
                .subscribe { 
                    // This sets resumed to true on a leave hint, and onStart and onResume reset
                    // both flags, so getResumedState is true only between a leave hint and the
                    // next start or resume.
                    resumed = true
                    onUserLeaveHint()
                 },
            playbackContext.observeEvents()
                .filter { it == V2PlaybackContext.Event.CLEAR_ALL_DIALOG }
                .subscribe { dismissDialogs() }
        )

        lifecycle().onStart {
            resumed = false
            userLeaving = false
        }

        lifecycle().onResume {
            resumed = false
            userLeaving = false
        }
        lifecycle().onStop {
            dismissDialogs()
        }
        
        lifecycle().onDestroy {
            activity?.unregisterReceiver(systemReceiver)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    protected open fun onUserInteraction() {

    }

    protected open fun onUserLeaveHint() {
    }

    protected open fun onSystemDialogsClosed() {
    }

    fun getRxActivity(): RxActivity? {
        return activity as? RxActivity
    }

    fun getRxBus(): RxBus {
        return RxBus.from(activity as RxActivity)
    }

    protected fun dismissDialogs(): Boolean {
        // Dialogs are polled off the queue whether or not they are showing, so each one is
        // dismissed at most once and never kept; the loop always ends with an empty queue, so this
        // returns true.
        while (!dialogQueue.isEmpty()) {
            val dialog = dialogQueue.poll()
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
        return dialogQueue.isEmpty()
    }

    protected fun getConnectivitySubject(): PublishSubject<Boolean> {
        return connectivitySubject
    }

    protected open fun getResumedState(): Boolean {
        return resumed
    }

    @SuppressLint("ObsoleteSdkInt")
    protected fun isScreenInteractive(): Boolean {
        val activity = activity ?: return false
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Below API 20 isInteractive does not exist, so the deprecated isScreenOn is used there.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            powerManager.isScreenOn
        } else {
            powerManager.isInteractive
        }
    }

    protected open fun isTopActivity(): Boolean {
        // True only after a system-dialogs-closed broadcast since the last start or resume, and
        // only when this activity is at index 0 of ActivityManager's list.
        return userLeaving && ActivityManager.from(activity).indexOf(activity) == 0
    }

    /**
     * 지정된 View를 Alpha 값이 0 ~ 1로 변하는 애니메이션을 적용한다.
     * @param visible 투명하게 하려면 false, 보여지게 하려면 true 설정한다.
     */
    protected fun animateView(view: View, visible: Boolean) {
        animateViewDuration(view, visible, animationDuration)
    }

    /**
     * 지정된 View를 Alpha 값이 0 ~ 1로 변하는 애니메이션을 적용한다.
     * @param visible 투명하게 하려면 false, 보여지게 하려면 true 설정한다.
     */
    protected fun animateViewDuration(view: View, visible: Boolean, duration: Long) {
        if (visible) {
            AnimationUtils.fadeIn(view, duration)
        } else {
            AnimationUtils.fadeOut(view, duration)
        }
    }

    /**
     * Added dialogs are dismissed together on stop or on a CLEAR_ALL_DIALOG event; the queue holds
     * a reference to each until then.
     */
    protected fun addDialog(dialog: Dialog) {
        dialogQueue.add(dialog)
    }

    /**
     * Whether the screen is in portrait, read from this fragment's configuration; false while
     * detached.
     */
    protected fun isPortrait(): Boolean =
        context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
}
