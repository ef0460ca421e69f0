package tv.vlive.ui.v2Playback

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.FloatRange

import com.naver.zentemex.Media
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.live.LiveStatusModel
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.ui.PrismLayout
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.UiProperty
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.utils.Cancelable
import com.naver.zentemex.utils.CompositeCancelable
import com.naver.zentemex.utils.Size
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findViewMatching
import com.naver.zentemex.utils.forEachView
import com.naver.zentemex.utils.makeVideoMeasureSpec
import com.naver.zentemex.video.DisplayMode
import com.naver.zentemex.video.VideoView
import com.naver.zentemex.videoadvertise.AdEvent

import java.util.WeakHashMap

/**
 * Player view that binds a [ZenteMex] to the video views found under its root layout.
 */
class VPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), EventListener {
    // region Private type

    private var rootView: View = this
    /**
     * Keys are held weakly, so a view dropped from the hierarchy and collected leaves the map
     * without unbindView running for it.
     */
    private val bindMap = WeakHashMap<View, Binding>()

    private val boundViews = LinkedHashSet<View>()
    private val viewsToAttach = LinkedHashSet<View>()
    private val viewsToDetach = LinkedHashSet<View>()

    /**
     * Added only when layoutChangeEnabled is true; on every layout pass it binds new views under
     * rootView and unbinds views that were bound but are no longer found.
     */
    private val layoutChangeListener = object : OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            rootView.forEachView {
                if (bindMap.containsKey(it)) {
                    boundViews += it
                } else {
                    viewsToAttach += it
                }
            }

            // Every view found in the tree that was already bound lands in boundViews, so equal
            // sizes mean nothing bound has gone and the detach scan can be skipped.
            if (bindMap.size != boundViews.size) {
                // some view might be released, need to detach
                val iterator = bindMap.keys.iterator()
                while (iterator.hasNext()) {
                    val view = iterator.next()
                    if (!boundViews.contains(view)) {
                        viewsToDetach += view
                    }
                }
            }

            // Views are collected first and bound or unbound afterwards, so bindMap is never
            // changed while its keys are iterated.
            viewsToAttach.forEach(::bindView)
            viewsToDetach.forEach(::unbindView)

            // The three sets are reused scratch space and must be empty before the next layout
            // pass.
            boundViews.clear()
            viewsToAttach.clear()
            viewsToDetach.clear()
        }
    }

    private var layoutChangeEnabled = false

    /**
     * Set only while bindView runs, so addCancelable can tie cancelables to the view being bound;
     * null at any other time, when addCancelable does nothing.
     */
    private var pendingView: View? = null

    // endregion

    // region Property type

    var player: ZenteMex? = null

    /**
     * Reads false and ignores writes while no VideoView child exists.
     */
    var surfaceViewEnabled: Boolean
        get() = videoView?.surfaceViewEnabled ?: false
        set(value) {
            videoView?.surfaceViewEnabled = value
        }

    /**
     * Reads NORMAL and ignores writes while no VideoView child exists.
     */
    var displayMode: DisplayMode
        get() = videoView?.displayMode ?: DisplayMode.NORMAL
        set(value) {
            videoView?.displayMode = value
        }

    var scaleMode = 0

    var onPostTouchListener: OnTouchListener? = null

    // endregion

    // region Internal type

    internal class Binding(val cancelables: CompositeCancelable = CompositeCancelable())

    // endregion

    val videoView: VideoView?
        get() = findViewMatching { it is VideoView } as? VideoView

    init {
        // Must run before attachPlayer, which reads layoutChangeEnabled to decide whether to
        // listen for layout changes.
        context.obtainStyledAttributes(attrs, R.styleable.ZenteMexView).apply {
            // first attribute of ZenteMexView: rebind child views on layout changes
            layoutChangeEnabled = getBoolean(0, layoutChangeEnabled)
            recycle()
        }

        with(resources) {
            val uiMode = configuration.uiMode
        }
    }

    fun setScaleBias(@FloatRange(from = 0.0, to = 1.0) scaleBias: Float) {

    }

    fun setFullScreenMode(fullScreenMode: Boolean) {
        // Full screen maps to bias 1.0, otherwise 0.5, the middle of the 0..1 range.
        setScaleBias(if (fullScreenMode) 1.0f else 0.5f)
    }

    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            AdEvent.AdEventType.LOADED -> {

            }
            AdEvent.AdEventType.AD_META_LOADED -> {

            }
            AdEvent.AdEventType.CLICKED -> {

            }
            AdEvent.AdEventType.ICON_CLICKED -> {

            }
            AdEvent.AdEventType.STREAM_AD_CLICKED -> {

            }
            AdEvent.AdEventType.TOUCH_EVENT -> {

            }
            else -> {

            }
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        super.onAudioFocusChange(focusChange)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val properties = AnalyticsProperties.propertiesOf(player)
        // Landscape passes false and portrait true; any other orientation returns early and leaves
        // the property unchanged.
        properties.isPortrait = (when (newConfig?.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> false
            Configuration.ORIENTATION_PORTRAIT -> true
            else -> return
        })
        // Reached only for landscape or portrait, where newConfig was non-null in the when above,
        // so the !! cannot throw here.
        val uiMode = newConfig!!.uiMode
    }

    override fun onAudioSessionId(audioSessionId: Int) {
        super.onAudioSessionId(audioSessionId)
    }

    override fun onCueText(text: String) {
        super.onCueText(text)
    }

    override fun onError(error: ZenteMexException) {
        super.onError(error)
    }

    override fun onLiveMetadataChanged(liveMetadata: Any) {
        super.onLiveMetadataChanged(liveMetadata)
    }

    override fun onLiveStatusChanged(status: LiveStatus, pendingStatus: LiveStatus?) {
        val media: Media = player?.media ?: return
        // Throws if the live id is null.
        LiveStatusModel(media.meta.liveId!!, status, null, media.meta.startTime)
    }

    override fun onLoaded() {
        super.onLoaded()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val videoWidth = videoView?.videoWidth ?: 0
        val videoHeight = videoView?.videoHeight ?: 0
        // Zero width and height stand in for "no video size known" when there is no VideoView.
        val measures = makeVideoMeasureSpec(videoWidth, videoHeight, widthMeasureSpec, heightMeasureSpec)

        super.onMeasure(measures.first, measures.second)
    }

    override fun onMediaTextChanged(mediaText: MediaText?) {
        super.onMediaTextChanged(mediaText)
    }

    override fun onMultiTrackChanged(multiTrack: MultiTrack) {
        super.onMultiTrackChanged(multiTrack)
    }

    override fun onMetadataChanged(metadata: List<Metadata>) {
        super.onMetadataChanged(metadata)
    }

    override fun onPlayStarted() {
        super.onPlayStarted()
    }

    override fun onPlaybackSpeedChanged(playbackSpeedRate: Int) {
        super.onPlaybackSpeedChanged(playbackSpeedRate)
    }

    override fun onPrivateEvent(action: String, extraData: Any?) {
        super.onPrivateEvent(action, extraData)
    }

    override fun onSeekFinished(position: Long, didEnd: Boolean) {
        super.onSeekFinished(position, didEnd)
    }

    override fun onSeekStarted(position: Long, didEnd: Boolean) {
        super.onSeekStarted(position, didEnd)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        AnalyticsProperties.propertiesOf(player).viewportSize = Size(w, h)
    }

    override fun onStateChanged(state: ZenteMex.State) {
        Logger.error(TAG, "onStateChanged : state = $state")
        // The screen stays on during loading, buffering and playback, and may turn off in any
        // other state.
        keepScreenOn = state in KEEP_SCREEN_STATES
    }

    override fun onTimelineChanged(didChanged: Boolean) {
        super.onTimelineChanged(didChanged)
    }

    override fun onVideoQualityChanged(quality: VideoQuality) {
        super.onVideoQualityChanged(quality)
    }

    override fun onDimensionChanged(dimension: MediaDimension) {

    }

    override fun onRenderedFirstFrame() {

    }

    private fun addCancelable(name: String, property: UiProperty<out Any>, cancelable: Cancelable) {
        pendingView?.let {
            bindMap[it]?.cancelables?.add(cancelable)
        }
    }

    fun addUiEventListener(listener: UiEventListener) {

    }

    fun removeUiEventListener(listener: UiEventListener) {

    }

    fun onDestroy() {
        Logger.error(TAG, "onDestroy:")
        videoView?.onDestroy()
    }

    fun onPause() {
        Logger.error(TAG, "onPause:")
        videoView?.onPause()
    }

    fun onResume() {
        Logger.error(TAG, "onResume:")
        videoView?.onResume()
    }

    fun attachPlayer(player: ZenteMex) {
        Logger.error(TAG, "attach player:")

        // Binding starts from the nearest PrismLayout found from this view, or from this view when
        // there is none; detachPlayer and the layout listener reuse the same root.
        rootView = findParentMatching { it is PrismLayout } ?: this
        // keepScreenOn is set from the player's current state, since a later onStateChanged may
        // never come if the player is already playing.
        keepScreenOn = player.state in KEEP_SCREEN_STATES

        // The player is stored before binding, because bindView hands it to each VideoView.
        this.player = player

        rootView.forEachView {
            bindView(it)
        }

        // Before the first layout the size is zero and is not reported; onSizeChanged reports it
        // later.
        if (width > 0 && height > 0) {
            AnalyticsProperties.propertiesOf(player).viewportSize = Size(width, height)
        }

        if (layoutChangeEnabled) {
            rootView.addOnLayoutChangeListener(layoutChangeListener)
        }
    }

    fun detachPlayer() {
        Logger.error(TAG, "detach player:")
        // Removed unconditionally; removing a listener that was never added has no effect.
        rootView.removeOnLayoutChangeListener(layoutChangeListener)

        rootView.forEachView {
            unbindView(it)
        }

        // Cleared after unbinding, so each VideoView is unbound while the player is still set.
        player = null
        keepScreenOn = false
    }

    fun captureFrameAt(usec: Int): Bitmap? {
        return captureFrame(usec, 0)
    }

    fun getCurrentFrame(): Bitmap? {
        return captureFrame()
    }

    fun captureFrame(usec: Int = 0, size: Int = 0): Bitmap? {
        return videoView?.getCurrentFrame(usec, size)
    }

    fun processFrame(bitmap: Bitmap): Bitmap? {
        return videoView?.captureFrameInto(bitmap)
    }

    fun bindView(view: View?) {
        view?.let {
            // Binding twice would attach the player again and replace the Binding, losing its
            // cancelables.
            if (bindMap.containsKey(it)) {
                // already bound, nothing to do
                return
            }

            val binding = Binding()
            // Registered before the view is attached, so cancelables added during attachment find
            // this Binding.
            bindMap[it] = binding

            this.pendingView = it
            when (it) {
                is VideoView -> {
                    // With no player yet the view is still recorded as bound, and it is not
                    // attached later unless it is unbound and bound again.
                    player?.let { player -> it.attachPlayer(player) }
                }
            }

            pendingView = null
        }
    }

    fun unbindView(view: View?) {
        view?.let {
            // Views that were never bound do nothing; remove-then-act makes a second unbind
            // harmless.
            val binding = bindMap.remove(it)
            if (binding != null) {
                when (view) {
                    is VideoView -> view.detachPlayer()
                }
                binding.cancelables.cancelAndClear()
            }
        }
    }

    companion object {
        private val KEEP_SCREEN_STATES = listOf(
                ZenteMex.State.LOADING, ZenteMex.State.INITIAL_BUFFERING, ZenteMex.State.LOADED,
                ZenteMex.State.BUFFERING, ZenteMex.State.PLAYING)

        private const val TAG = "ZenteMexView"
    }
}
