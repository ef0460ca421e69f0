package com.naver.zentemex.ui.component.multiview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.OverScroller

import com.naver.zentemex.Media
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.createRectF
import com.naver.zentemex.ui.extensions.distance
import com.naver.zentemex.ui.extensions.fadeVisibility
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.ui.listener.VideoGestureDetector
import com.naver.zentemex.ui.utils.ExtendedGestureDetector
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findViewMatching
import com.naver.zentemex.video.GlRenderView
import com.naver.zentemex.video.MultiView

import kotlin.math.abs
import com.naver.zentemex.ui.utils.dpToPx

open class ListMultiViewLayout @JvmOverloads constructor(
  context: Context,
  attributes: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr), ZenteMexUi, EventListener, UiEventListener,
  VideoGestureDetector.VideoGestureListener {

  private var uiContext: PrismUiContext? = null
  private var multiView: MultiView? = null

  private var selectedProjection: GlRenderView.GlVideoSprite? = null
  private var highlightView: View? = null
  private var listVisible = false
  private var animator: ValueAnimator? = null
  private var viewCache: HashMap<Int, View>? = null
  private val gestureHandler = DefaultGestureHandler()
  private val gestureDetector = ExtendedGestureDetector(context, gestureHandler)

  private var multiViewFrame = Rect(0, 0, 0, 0)
  private val locationBuffer = intArrayOf(0, 0)

  private val relayoutRunnable = Runnable { relayoutHighlight() }

  private val player: ZenteMex?
    get() = uiContext?.player

  override fun onAttach(uiContext: PrismUiContext) {
    this.uiContext = uiContext
    multiView = findMultiView()
    // The list's visibility follows adVisible. Repeated values are ignored so the animation does
    // not restart.
    uiContext.adVisible.subscribe { visible ->
      if (listVisible == visible) {
        return@subscribe
      }
      listVisible = visible
      if (listVisible) {
        showListProjections()
      } else {
        animateHideList()
      }
    }
  }

  override fun onDetach(uiContext: PrismUiContext) {
    this.uiContext = null
    resetAnimator()
    multiView = null
  }

  override fun onSettingsVisibilityChanged(visible: Boolean) {
    if (getDim() != null) {
      getDim()?.isActive = visible
      multiView?.syncGlObjects()
    }
  }

  override fun onRawTouchEvent(event: MotionEvent) {
    // Gestures are handled only when muted is exactly false; a null value also blocks them.
    if (uiContext?.muted?.value == false) {
      gestureDetector.onTouch(event)
    }
  }

  override fun onDimensionChanged(dimension: MediaDimension) {
    player?.media?.let { setup(it) }
  }

  public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    // Relayout is posted and de-duplicated because getMultiViewFrame depends on positions that are
    // only final after the layout pass.
    handler.removeCallbacks(relayoutRunnable)
    handler.post(relayoutRunnable)
  }

  private fun findMultiView(): MultiView? {
    return findParentMatching { it is ZenteMexView }
      ?.let { view ->
        view.findViewMatching { it is MultiView }
      } as? MultiView
  }

  private fun getWidthHeightRatio(sprite: GlRenderView.GlVideoSprite): Float {
    // Returns source width over source height as a float. A source with zero height makes this
    // infinite or NaN.
    return sprite.source.width() / sprite.source.height()
  }

  private fun animateHideList() {
    val projections = getListProjections()
    if (projections != null) {
      // Start rects are copied because the animation changes each target in place; without the
      // copies, lerp would read values it had already changed.
      val from = ArrayList<RectF>(projections.size)
      projections.forEach { from.add(RectF(it.target)) }
      highlightView?.let { view -> view.fadeVisibility(View.GONE, 250L) }
      animator?.cancel()
      val owner = ValueAnimator.ofFloat(0f, 1f)
      owner.duration = 250L
      owner.addUpdateListener { animator ->
        val fraction = animator.animatedValue as Float
        updateSelectedProjection(false)
        // The hide animation moves every item toward the off-screen rect (0,1)-(0.333,1.333),
        // which is the same start position createProjections uses for wide layouts.
        projections.forEachIndexed { i, sprite ->
          sprite.target.set(
            lerp(from[i].left, 0f, fraction),
            lerp(from[i].top, 1f, fraction),
            lerp(from[i].right, 0.33333334f, fraction),
            lerp(from[i].bottom, 1.3333334f, fraction)
          )
        }
        multiView?.syncGlObjects()
      }
      owner.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
          multiView?.syncGlObjects()
          uiContext?.dispatchEvent { onLockButtonVisibilityChanged(false) }
          // Sprites are deactivated only after the slide-out ends, so they stay drawn for the
          // whole animation.
          projections.forEach { it.isActive = false }
        }
      })
      owner.start()
      animator = owner
    }
  }

  private fun initialize(multiView: MultiView) {
    Logger.verbose(TAG, "init")
    resetAnimator()
    addMainProjection(multiView)
  }

  private fun addMainProjection(multiView: MultiView) {
    // The main sprite is inserted at index 0 so getMainProjection, which takes the first video
    // sprite, returns it. It fills the whole frame (0,0,1,1).
    multiView.glObjects.add(
      0,
      multiView.glVideoSprites.first().copy(
        target = RectF(0f, 0f, 1f, 1f),
        name = MAIN_SPRITE_NAME
      )
    )
    multiView.syncGlObjects()
    val sprites = getListProjections()
    val mainProjection = getMainProjection()
    // The highlighted item is the list sprite whose source rect equals the main sprite's source,
    // which is the track currently shown full-frame.
    selectedProjection = sprites?.firstOrNull { sprite -> sprite.source == mainProjection?.source }
    selectedProjection?.let { sprite ->
      val view = View(context)
      val background = GradientDrawable()
      background.shape = GradientDrawable.RECTANGLE
      background.setStroke(3.dpToPx(view.context), Color.parseColor("#4f64db"))
      background.setColor(0)
      // Corner radius follows the sprite's on-screen width times its roundness, minus the 3dp
      // stroke, so the outline matches the rounded video corners.
      background.cornerRadius =
        getMultiViewFrame().width() * sprite.target.width() * sprite.roundness - 3.dpToPx(view.context)
      view.background = background
      view.visibility = View.GONE
      highlightView = view
      addView(view, layoutHighlight(view, sprite.target, getMultiViewFrame()))
    }
    uiContext?.dispatchEvent { onMultiViewLayoutChanged(MultiViewLayout.Type.LIST) }
  }

  private fun layoutHighlight(
    view: View,
    bounds: RectF,
    frame: Rect
  ): FrameLayout.LayoutParams {
    val absoluteBounds = bounds.toAbsoluteBounds(frame = frame)
    return view.updateLayoutParams {
      leftMargin = absoluteBounds.left
      topMargin = absoluteBounds.top
      width = absoluteBounds.width()
      height = absoluteBounds.height()
    }
  }

  private fun View.updateLayoutParams(
    block: LayoutParams.() -> Unit
  ): LayoutParams {
    // Existing FrameLayout params are reused when present; otherwise new 0x0 params are created,
    // which the caller then sizes.
    val params: LayoutParams = when (layoutParams) {
      is LayoutParams -> layoutParams as LayoutParams
      else -> LayoutParams(0, 0)
    }
    params.block()
    layoutParams = params
    return params
  }

  private fun scrollProjections(dx: Int) {
    if (animator?.isRunning == true) {
      return
    }
    val multiView = multiView ?: return
    val frame = getMultiViewFrame()
    // Padding is kept as a fraction of the frame width because sprite targets are normalized to
    // the frame, where 0..1 spans its full width.
    val sidePadding = 8.dpToPx(context).toFloat() / frame.width()
    var delta = dx.toFloat() / frame.width()
    if (dx < 0) {
      val lastRight = getListProjections()?.lastOrNull()?.target?.right ?: 0f
      // Scrolling left is clamped so the last list item's right edge stops at 1 - sidePadding;
      // once it sits exactly there, further left scrolls do nothing.
      if (lastRight == 1 - sidePadding) {
        return
      }
      if (lastRight + delta < 1 - sidePadding) {
        delta = 1 - sidePadding - lastRight
      }
    } else {
      val firstLeft = getListProjections()?.firstOrNull()?.target?.left ?: 0f
      if (firstLeft == sidePadding) {
        return
      }
      // Scrolling right is clamped so the first item's left edge stops at sidePadding. For an
      // 800px frame with 8dp at density 2, sidePadding is 16/800 = 0.02.
      if (firstLeft + delta > sidePadding) {
        delta = sidePadding - firstLeft
      }
    }
    getListProjections()?.forEach { projection ->
      projection.target.offset(delta, 0f)
      // Every list item is dimmed while scrolling; updateSelectedProjection then clears the tint
      // on the selected one only.
      projection.tintColorRate = 0.5f
    }
    updateSelectedProjection(false)
    multiView.syncGlObjects()
  }

  private fun moveSelectedTo(
    view: View,
    x: Float,
    y: Float,
    w: Float,
    h: Float,
    frame: Rect = getMultiViewFrame()
  ) {
    selectedProjection?.let { sprite ->
      sprite.target.set(x, y, x + w, y + h)
      layoutHighlight(view, sprite.target, frame)
    }
  }

  private fun moveSelectedToBounds(
    view: View,
    bounds: RectF,
    frame: Rect = getMultiViewFrame()
  ) = moveSelectedTo(view, bounds.left, bounds.top, bounds.width(), bounds.height(), frame)

  private fun resetAnimator() {
    Logger.verbose(TAG, "reset")
    animator?.cancel()
    animator = null
  }

  private fun getDim(): GlRenderView.GlObject? {
    val multiView = multiView ?: return null
    return multiView.glObjects?.firstOrNull { it.name == DIM_SPRITE_NAME }
  }

  private fun getListProjections(): List<GlRenderView.GlVideoSprite>? {
    val multiView = multiView ?: return null
    return multiView.glVideoSprites?.filter { it.name != MAIN_SPRITE_NAME }
  }

  private fun getMainProjection(): GlRenderView.GlVideoSprite? {
    return multiView?.glVideoSprites?.firstOrNull()
  }

  private fun getMultiViewFrame(): Rect {
    val multiView = multiView
    if (multiView == null) {
      multiViewFrame.set(0, 0, 0, 0)
    } else {
      // The frame is the multi view's position relative to this layout, in window coordinates.
      // Both views are measured with the same buffer, so the multi view's values are saved before
      // the second call overwrites it.
      multiView.getLocationInWindow(locationBuffer)
      val x = locationBuffer[0]
      val y = locationBuffer[1]
      getLocationInWindow(locationBuffer)
      val dx = x - locationBuffer[0]
      val dy = y - locationBuffer[1]
      // Returns the shared multiViewFrame instance. Callers that keep the rect will see it change
      // on the next call.
      multiViewFrame.set(dx, dy, dx + multiView.width, dy + multiView.height)
    }
    return multiViewFrame
  }

  private fun showListProjections() {
    val view = multiView ?: return
    val frame = getMultiViewFrame()
    val sidePadding = 8.dpToPx(context).toFloat() / frame.width()
    val map = LinkedHashMap<String, Pair<RectF, RectF>>()
    var left = sidePadding
    highlightView?.let { item -> item.fadeVisibility(View.VISIBLE, 250L) }
    val sprites = getListProjections()
    sprites?.forEachIndexed { i, sprite ->
      val newTarget = if (sprite.isPortrait()) {
        // Portrait items are 0.3 tall at the bottom (top 0.7), with width scaled by the source
        // aspect ratio. For a 9:16 source the width is 0.5625 * 0.3 ≈ 0.169.
        createRectF(left, 0.7f, getWidthHeightRatio(sprite) * 0.3f, 0.3f)
      } else {
        // Landscape items are 0.4 wide, and the height is 0.4 divided by the aspect ratio. A 16:9
        // source gets a height of 0.225, so its top is at 0.775.
        val size = 0.4f / getWidthHeightRatio(sprite)
        createRectF(left, 1.0f - size, 0.4f, size)
      }
      // Items are laid out left to right, each followed by one sidePadding gap. The total may run
      // past 1, which is what makes horizontal scrolling possible.
      left += (newTarget.width() + sidePadding)
      // The map is keyed by sprite name, and the start rect is the live target object. The update
      // listener writes the lerped rect into that same object, so the start values are read from
      // the rect being changed.
      map[sprite.name] = sprite.target to newTarget
      sprite.tintColor = Color.BLACK
      sprite.tintColorRate = 0.5f
    }
    animator?.cancel()
    val owner = ValueAnimator.ofFloat(0f, 1f)
    owner.duration = 250L
    owner.addUpdateListener { animator ->
      val value = animator.animatedValue as Float
      updateSelectedProjection(false)
      map.forEach { (name, oldAndNew) ->
        val (old, new) = oldAndNew
        view.glObjects.firstOrNull { it.name == name }?.let { sprite ->
          sprite.isActive = true
          sprite.target.set(
            lerp(old.left, new.left, value),
            lerp(old.top, new.top, value),
            lerp(old.right, new.right, value),
            lerp(old.bottom, new.bottom, value)
          )
        }
      }
      view.syncGlObjects()
    }
    owner.start()
    animator = owner
    uiContext?.dispatchEvent { onLockButtonVisibilityChanged(true) }
  }

  private fun RectF.toAbsoluteBounds(
    out: Rect = Rect(),
    frame: Rect = getMultiViewFrame()
  ): Rect {
    // Converts normalized bounds into pixels inside the frame, truncating each value toward zero.
    val viewLeft = frame.left + (left * frame.width()).toInt()
    val viewTop = frame.top + (top * frame.height()).toInt()
    out.set(
      viewLeft,
      viewTop,
      viewLeft + (width() * frame.width()).toInt(),
      viewTop + (height() * frame.height()).toInt()
    )
    return out
  }

  private fun relayoutHighlight() {
    val frame = getMultiViewFrame()
    // Before layout the frame is empty, and placing the highlight then would give it zero size.
    if (frame.isEmpty) {
      return
    }
    selectedProjection?.let { sprite ->
      highlightView?.let { layoutHighlight(it, sprite.target, frame) }
    }
  }

  private fun updateSelectedProjection(animate: Boolean) {
    selectedProjection?.let { item ->
      val target = item.target
      item.tintColorRate = 0f
      highlightView?.let { view ->
        moveSelectedToBounds(view, target)
        if (animate) {
          view.fadeVisibility(View.VISIBLE, 250L)
        }
      }
    }
  }

  private fun setup(media: Media) {
    val multiView = findMultiView()
    this.multiView = multiView
    if (multiView != null) {
      val defaultTrackId = media.multiTrackSet?.multiTracks
        ?.let { tracks -> tracks.find { it.defaultTrack } ?: tracks.firstOrNull() }
        ?.copy()
      multiView.setupSprites(
        createProjections(media),
        defaultTrackId?.id
      )
      initialize(multiView)
    }
  }

  open fun createProjections(media: Media): List<GlRenderView.GlVideoSprite> {
    val multiTrack = media.multiTrackSet?.multiTracks
      ?.let { tracks -> tracks.find { it.defaultTrack } ?: tracks.firstOrNull() }
      ?.copy()
      ?: return emptyList()
    val layout = multiTrack.layout
      ?: return listOf(GlRenderView.GlVideoSprite(name = multiTrack.id))
    // Sprites start below the visible area; wider layouts get narrower list items
    return layout.composingLayout.map { frame ->
      GlRenderView.GlVideoSprite(
        MultiView.computeInnerRect(layout.composingFrame, frame),
        RectF(
          0f,
          1f,
          if (layout.composingFrame.width > layout.composingFrame.height) 0.33333334f else 0.6666667f,
          1.3333334f
        ),
        frame.id
      )
    }
  }

  open fun clearViewCache() {
    viewCache?.clear()
  }

  open fun findCachedView(id: Int): View? {
    // The cache is created on first lookup. A null findViewById result is not stored, so later
    // lookups query again.
    return (viewCache ?: HashMap<Int, View>().also {
      viewCache = it
    }).getOrPut(id) {
      findViewById(id)
    }
  }

  inner class DefaultGestureHandler : ExtendedGestureDetector.GestureAdapter() {

    private val maxFlingVelocity =
      ViewConfiguration.get(context).scaledMaximumFlingVelocity
    private val minFlingVelocity =
      ViewConfiguration.get(context).scaledMinimumFlingVelocity

    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private val flingRunnable = Runnable { updateFling() }

    private val touchPoint = PointF()
    private var lastFlingX = 0

    private fun updateFling() {
      // The fling keeps stepping only while the list is visible; hiding the list ends it on the
      // next frame.
      if (scroller.computeScrollOffset() && listVisible) {
        val currX = scroller.currX
        // Only the change in scroller X since the last frame is applied, because scrollProjections
        // takes relative deltas.
        val dx = currX - lastFlingX
        lastFlingX = currX
        if (dx != 0) {
          scrollProjections(dx)
        }
        post(flingRunnable)
      }
    }

    private fun trackVelocityX(event: MotionEvent): Float {
      velocityTracker?.let {
        it.addMovement(event)
        it.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
        return it.xVelocity
      }
      return 0F
    }

    @SuppressLint("Recycle")
    private fun resetVelocityTracker() {
      velocityTracker = velocityTracker?.apply { clear() } ?: VelocityTracker.obtain()
    }

    private fun recycleVelocityTracker() {
      velocityTracker?.recycle()
      velocityTracker = null
    }

    private fun normalizeTouch(event: MotionEvent, frame: Rect = getMultiViewFrame()): PointF {
      touchPoint.x = (event.x - frame.left) / frame.width()
      touchPoint.y = (event.y - frame.top) / frame.height()
      return touchPoint
    }

    override fun onScroll(event: MotionEvent, dx: Int, dy: Int) {
      if (listVisible) {
        velocityTracker?.addMovement(event)
        if (!scroller.isFinished) {
          scroller.abortAnimation()
        }
        scrollProjections(dx)
      }
    }

    override fun onScrollEnd(event: MotionEvent) {
      if (listVisible) {
        val velocity = trackVelocityX(event)
        // Below the system minimum fling velocity the list simply stops where the finger was
        // lifted.
        if (abs(velocity) > minFlingVelocity) {
          lastFlingX = event.x.toInt()
          // The fling is horizontal only and has no bounds; clamping happens in scrollProjections.
          scroller.fling(
            event.x.toInt(),
            0,
            velocity.toInt(),
            0,
            Int.MIN_VALUE,
            Int.MAX_VALUE,
            0,
            0
          )
          post(flingRunnable)
        }
      }
      recycleVelocityTracker()
    }

    override fun onDown(event: MotionEvent) {
      if (listVisible) {
        resetVelocityTracker()
      } else {
        recycleVelocityTracker()
      }
      // Any new touch cancels a pending fling frame so the finger takes control.
      removeCallbacks(flingRunnable)
      velocityTracker?.addMovement(event)
    }

    override fun onSingleTapConfirmed(event: MotionEvent) {
      recycleVelocityTracker()
      val p = normalizeTouch(event, getMultiViewFrame())
      if (listVisible) {
        val projections = getListProjections()
        // Among the items under the tap, the one whose center is closest wins, which settles
        // overlaps.
        projections?.filter { it.target.contains(p.x, p.y) }
          ?.minByOrNull { distance(p.x, p.y, it.target.centerX(), it.target.centerY()) }
          ?.let { clicked ->
            if (getMainProjection()?.source != clicked.source) {
              // The new track is shown by copying the clicked source rect into the main sprite.
              // Tapping the item that is already selected closes the list instead.
              getMainProjection()?.source?.set(clicked.source)
              selectedProjection?.tintColorRate = 0.5F
              selectedProjection = clicked
              updateSelectedProjection(true)
              multiView?.syncGlObjects()
            } else {
              animateHideList()
            }
          }
      }
    }
  }

  private fun lerp(from: Float, to: Float, fraction: Float): Float {
    return from + (to - from) * fraction
  }

  companion object {
    private const val TAG = "ListMultiViewLayout"

    private const val MAIN_SPRITE_NAME = "main"
    private const val DIM_SPRITE_NAME = "dim"
  }
}
