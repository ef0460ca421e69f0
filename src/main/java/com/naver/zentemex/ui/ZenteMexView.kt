package com.naver.zentemex.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.FloatRange
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.live.LiveStatusModel
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.LiveLatencyMode
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.player.cast.CastProvider
import com.naver.zentemex.ui.analytics.UiAnalytics
import com.naver.zentemex.ui.component.viewgroup.OverlayLayout
import com.naver.zentemex.ui.listener.ClickEvent
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.ui.listener.VideoGestureDetector
import com.naver.zentemex.ui.render.VideoViewBinder
import com.naver.zentemex.ui.utils.MediaTimeFormatter
import com.naver.zentemex.utils.Cancelable
import com.naver.zentemex.utils.CompositeCancelable
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findViewMatching
import com.naver.zentemex.utils.forEachView
import com.naver.zentemex.utils.makeVideoMeasureSpec
import com.naver.zentemex.video.VideoView
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.NonLinearAdMeta
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class ZenteMexView @JvmOverloads constructor(context: Context,
                                                attributes: AttributeSet? = null,
                                                defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr), EventListener {

  companion object {
    private const val TAG = "ZenteMexView"

    /**
     * The screen stays on while loading, buffering or playing. Any other state, and detachPlayer,
     * turn it off.
     */
    private val keepScreenOnStates = listOf(
        ZenteMex.State.LOADING,
        ZenteMex.State.INITIAL_BUFFERING,
        ZenteMex.State.LOADED,
        ZenteMex.State.BUFFERING,
        ZenteMex.State.PLAYING)
  }

  class Binding(
      val cancelables: CompositeCancelable = CompositeCancelable()
  )

  private var rootView: View = this

  var onPostTouchListener: View.OnTouchListener? = null
  private var videoViewBinder: VideoViewBinder? = null

  /**
   * Weak keys let a view that leaves the hierarchy and is collected drop its Binding without an
   * explicit unbind.
   */
  private val bindMap = WeakHashMap<View, Binding>()

  private var analytics: UiAnalytics? = null

  private var bindingView: View? = null

  private fun updateStreamType() {
    val streamType = when {
      uiContext.player?.isContentPlaying == true -> StreamType.AD
      uiContext.player?.media?.meta?.isOutStreamAd == true -> StreamType.OUT_STREAM_AD
      else -> StreamType.CONTENT
    }
    Logger.error(TAG, "invokeStreamType : streamType = $streamType")
    uiContext.streamType.value = streamType
  }

  /**
   * A subscription is tied to the view being bound at that moment. Outside bindView, bindingView
   * is null and the cancelable is not tracked, so it is not cancelled when a view is unbound.
   */
  private fun bindProperty(propertyName: String, property: UiProperty<*>, cancelable: Cancelable) {
    bindMap[bindingView ?: return]?.cancelables?.attach(cancelable)
  }

  private fun handleTouch(event: MotionEvent): Boolean {
    videoView?.handleTouchEvent(event)
    videoGestureDetector.onTouchEvent(event)
    // With no post listener the event counts as consumed (true). The video view and the gesture
    // detector always see it first.
    return onPostTouchListener?.onTouch(rootView, event) ?: true
  }

  private val boundViews = mutableSetOf<View>()
  private val pendingBindViews = mutableSetOf<View>()
  private val pendingUnbindViews = mutableSetOf<View>()

  private val layoutChangeListener = object : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
      // Every view under rootView is sorted into boundViews (already in bindMap) or
      // pendingBindViews (new since the last pass), so the tree is compared against bindMap on
      // each layout change.
      rootView.forEachView { v ->
        if (bindMap.containsKey(v)) {
          boundViews.add(v)
        } else {
          pendingBindViews.add(v)
        }
      }
      // If the sizes match, every bindMap key was found in the tree, so the scan for removed views
      // is skipped.
      if (bindMap.size != boundViews.size) {
        bindMap.keys.forEach {
          if (!boundViews.contains(it)) {
            pendingUnbindViews.add(it)
          }
        }
      }
      // Binding and unbinding run only after the scans finish, because both change bindMap while
      // the loops above read it.
      for (bind in pendingBindViews) {
        bindView(bind)
      }
      for (unbind in pendingUnbindViews) {
        unbindView(unbind)
      }
      // The three sets only hold data for a single pass and are cleared so the next layout change
      // starts empty.
      boundViews.clear()
      pendingBindViews.clear()
      pendingUnbindViews.clear()
    }
  }

  private val videoGestureDetector by lazy {
    VideoGestureDetector(rootView.context)
  }

  var uiContext: PrismUiContext = PrismUiContext()
    set(value) {
      // Views are unbound while field still holds the old context, so onDetach and listener
      // removal reach the context they were registered with.
      rootView.forEachView { v ->
        unbindView(v)
      }
      field = value
      // Views are rebound only if the new context already has a player. Otherwise attachPlayer
      // binds them later.
      if (value.isAttached) {
        rootView.forEachView { v ->
          bindView(v)
        }
      }
    }

  private val remoteEventListener = object : CastProvider.CastEventListener {
    override fun onEvent(castEvent: CastEvent) {
      uiContext.castEvent.value = castEvent
      uiContext.dispatchEvent {
        onCastEvent(castEvent)
      }
      when (castEvent) {
        is CastEvent.Selected,
        is CastEvent.Unselected,
        is CastEvent.Connected,
        is CastEvent.Disconnected,
        is CastEvent.Failed -> uiContext.updateSeekable()
          else -> {}
      }
    }
  }
  private var observeLayoutChanges: Boolean = false

  init {
    context.obtainStyledAttributes(attributes, R.styleable.ZenteMexView).apply {
      observeLayoutChanges = getBoolean(R.styleable.ZenteMexView_observeLayoutChanges, observeLayoutChanges)
    }.recycle()
    setOnTouchListener { _, event ->
      handleTouch(event)
    }
    // read but not used
    val uiMode = resources.configuration.uiMode
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    val uiMode = newConfig.uiMode
  }

  fun addUiEventListener(listener: UiEventListener) {
    uiContext.addEventListener(listener)
  }

  fun attachPlayer(player: ZenteMex) {
    Logger.error(TAG, "attach player:")
    // The whole enclosing PrismLayout is used when there is one, so sibling controls outside this
    // view are bound too. Otherwise only this view's subtree is used.
    rootView = findParentMatching { v ->
      v is PrismLayout
    } ?: this

    keepScreenOn = player.state in keepScreenOnStates
    uiContext.run {
      this.import(player)
      this.player = player

      updateStreamType()

      // Subscribe hooks are installed before the views are bound, so subscriptions made inside
      // onAttach get routed through bindProperty.
      uiProperties.forEach { (key, value) ->
        value.onSubscribe = { cancelable ->
          bindProperty(key, value, cancelable)
        }
      }
    }
    rootView.forEachView { v ->
      bindView(v)
    }

    CastOn.addListener(remoteEventListener)

    analytics = UiAnalytics(player).apply {
      uiContext.addEventListener(this)
    }
    uiContext.volume.subscribe {
      val playerProperties = AnalyticsProperties.propertiesOf(uiContext.player)
      playerProperties.scaleBias = it
    }

    if (observeLayoutChanges) {
      rootView.addOnLayoutChangeListener(layoutChangeListener)
    }
  }

  fun bindView(v: View?) {
    if (v == null) {
      return
    }
    // Binding is idempotent. A view already in bindMap is not attached or registered as a listener
    // a second time.
    if (bindMap.containsKey(v)) {
      return
    }
    bindMap[v] = Binding()
    // This is set only while this view's hooks run. Subscriptions made during onAttach are then
    // attached to this view's Binding and cancelled in unbindView.
    bindingView = v

    if (v is ZenteMexUi) {
      v.onAttach(uiContext)
    }
    if (v is UiEventListener) {
      uiContext.addEventListener(v)
    }
    if (v is EventListener) {
      uiContext.player?.addListener(v)
    }
    if (v is VideoGestureDetector.VideoGestureListener) {
      videoGestureDetector.addListener(v)
    }
    if (v is VideoView) {
      videoViewBinder = VideoViewBinder(v).apply {
        bind(uiContext)
      }
    }
    bindingView = null
  }

  fun detachPlayer() {
    Logger.error(TAG, "detach player:")
    rootView.removeOnLayoutChangeListener(layoutChangeListener)

    // Views are unbound before the subscribe hooks are cleared, so their cancelables are still
    // cancelled through their Bindings.
    rootView.forEachView { v ->
      unbindView(v)
    }
    uiContext.uiProperties.forEach { (_, value) -> value.onSubscribe = null }
    analytics?.let {
      analytics = null
      uiContext.removeEventListener(it)
    }
    uiContext.player?.let {
      // This runs while the player is still attached to the context, before detachPlayer(it).
      uiContext.repeatMode = uiContext.repeatModeProperty.value
      uiContext.export(it)
    }
    CastOn.removeListener(remoteEventListener)
    uiContext.player = null
    keepScreenOn = false
  }

  override fun onAdEvent(event: AdEvent) {
    when (event.type) {
      AdEvent.AdEventType.LOADED -> {
        uiContext.castAvailable.value = event.adInfo?.disableAdComponents ?: false
      }
      AdEvent.AdEventType.AD_META_LOADED -> {
        (event.payload as? NonLinearAdMeta)?.run {
          uiContext.player?.let {
            uiContext.adContext.onInit(it, this)
          }
        }
      }
      AdEvent.AdEventType.CLICKED,
      AdEvent.AdEventType.ICON_CLICKED,
      AdEvent.AdEventType.STREAM_AD_CLICKED -> {
        event.parameters["adClickUrl"]?.let {
          uiContext.dispatchEvent { onClick(ClickEvent(this@ZenteMexView, -9, it)) }
        }
      }
      AdEvent.AdEventType.TOUCH_EVENT -> {
        (event.payload as? MotionEvent)?.let {
          // Touches delivered through ad events take the same route as direct touches.
          handleTouch(it)
        }
      }
      else -> {
        // do nothing.
      }
    }
  }

  override fun onDimensionChanged(dimension: MediaDimension) {
    uiContext.mediaDimension = dimension
  }

  override fun onLiveLatencyChanged(liveLatencyMode: LiveLatencyMode, hint: String) {
    Logger.error(TAG, "onLiveLatencyChanged liveLatencyMode=$liveLatencyMode, hint=$hint")
    uiContext.updateSeekable(liveLatencyMode == LiveLatencyMode.LOW_LATENCY)
  }

  override fun onLiveStatusChanged(status: LiveStatus, pendingStatus: LiveStatus?) {
    val media = uiContext.player?.media ?: return
    uiContext.liveStatus.value = (
        LiveStatusModel(media.meta.liveId ?: "", status, null, media.meta.startTime,
            MediaTimeFormatter.formatLiveTime(media.meta.startTime)))
    // When the live stream is about to end, rewind is switched off, but only if it is currently
    // on.
    if (pendingStatus == LiveStatus.ENDED && uiContext.liveDvr.peekValue) {
      uiContext.liveDvr.value = false
    }
  }

  /**
   * Adjusts the measure specs to the size of the video.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // With no video view, both dimensions are passed as 0.
    val measureSpec = makeVideoMeasureSpec(
        videoView?.videoWidth ?: 0,
        videoView?.videoHeight ?: 0,
        widthMeasureSpec, heightMeasureSpec)
    super.onMeasure(measureSpec.first, measureSpec.second)
  }

  override fun onRenderedFirstFrame() {
    uiContext.firstFrameRendered.value = uiContext.visible.value
    // Portrait is reported only when the video is renderable and a dimension is known.
    uiContext.portraitRendered.value =
        uiContext.visible.value && uiContext.mediaDimension != null &&
            uiContext.videoSize.value.let { (width, height) -> height > width }
  }

  override fun onStateChanged(state: ZenteMex.State) {
    Logger.error(TAG, "onStateChanged : state = $state")
    keepScreenOn = state in keepScreenOnStates
  }

  override fun onTimelineChanged(isPlayingAd: Boolean) {
    updateStreamType()
  }

  /**
   * Captures the current video frame.
   *
   * @see [VideoView.captureFrame]
   */
  @JvmOverloads
  fun getCurrentFrame(width: Int = 0, height: Int = 0): Bitmap? = videoView?.getCurrentFrame(width, height)

  fun renderBitmap(bitmap: Bitmap): Bitmap? {
    return videoView?.captureFrameInto(bitmap)
  }

  fun setFullScreenMode(fullScreenMode: Boolean) {
    // Full screen sets 1 and anything else sets 0.5 on the same property as setScaleBias.
    uiContext.volume.value = if (fullScreenMode) 1F else .5F
  }

  var initialCoverImage: Drawable? = null
    get() = uiContext.coverDrawable.value.get()
    set(value) {
      field = value
      if (value != null) {
        uiContext.coverDrawable.value = WeakReference(value)
      } else {
        // A null cover is replaced with EMPTY_SPRITE, so the context always holds a reference.
        uiContext.coverDrawable.value = WeakReference(Null.drawable)
      }
    }

  fun setScaleBias(@FloatRange(from = 0.0, to = 1.0) scaleBias: Float) {
    uiContext.volume.value = scaleBias
  }

  var scaleMode: Int = 0
    get() = uiContext.position.value
    set(value) {
      field = value
      uiContext.position.value = value
    }

  fun unbindView(v: View?) {
    bindMap.remove(v ?: return)?.let {
      if (v is ZenteMexUi) {
        v.onDetach(uiContext)
      }
      if (v is UiEventListener) {
        uiContext.removeEventListener(v)
      }
      if (v is EventListener) {
        uiContext.player?.removeListener(v)
      }
      if (v is VideoGestureDetector.VideoGestureListener) {
        videoGestureDetector.removeListener(v)
      }
      if (v is VideoView) {
        // The binder is released only if it wraps this exact view. Unbinding some other VideoView
        // leaves the active binder intact.
        if (videoViewBinder?.videoView == v) {
          videoViewBinder?.unbind()
        }
      }
      // Cancelling after the listeners are removed ends every subscription made while this view
      // was bound.
      it.cancelables.cancelAndClear()
    }
  }

  val overlayLayout: OverlayLayout?
    get() = findViewMatching { v -> v is OverlayLayout } as? OverlayLayout

  val videoView: VideoView?
    get() {
      // The view held by the binder comes first, and the hierarchy is searched only when nothing
      // is bound.
      videoViewBinder?.videoView?.let { return it }
      return findViewMatching { v ->
        v is VideoView
      } as? VideoView
    }

  var relatedList: RelatedList? = Null.relatedList
    get() = uiContext.relatedList.value
    set(value) {
      field = value
      if (value != null) {
        uiContext.relatedList.value = value
      } else {
        // Null is replaced with Null.relatedList, so the context value is never null.
        uiContext.relatedList.value = Null.relatedList
      }
    }

  var nextVideoMeta: NextVideoMeta? = Null.nextVideoMeta
    get() = uiContext.nextVideo.value
    set(value) {
      field = value
      if (value != null) {
        uiContext.nextVideo.value = value
      } else {
        // Null is replaced with Null.nextVideoMeta, for the same reason as relatedList.
        uiContext.nextVideo.value = Null.nextVideoMeta
      }
    }

  var surfaceViewEnabled: Boolean
    get() = videoView?.surfaceViewEnabled ?: false
    set(value) {
      videoView?.surfaceViewEnabled = value
    }

  fun destroyVideoView() {
    Logger.error(TAG, "onDestroy:")
    videoView?.onDestroy()
  }

  fun pauseVideoView() {
    Logger.error(TAG, "onPause:")
    videoView?.onPause()
  }

  fun resumeVideoView() {
    Logger.error(TAG, "onResume:")
    videoView?.onResume()
  }

  fun removeUiEventListener(listener: UiEventListener) {
    uiContext.removeEventListener(listener)
  }
}
