package com.naver.zentemex.ui.component.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.utils.findViewMatching
import kotlin.math.abs
import kotlin.properties.Delegates

/**
 * Layout class implement popup-layout
 *
 */
class PopupLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Drag helper instance
    private val dragHelper: ViewDragHelper
    // Content view instance
    private var contentView: View? = null
    // Close view instance
    private var closeView: View? = null
    // Bottom view instance
    private var bottomView: View? = null
    // on touch down y
    private var downY: Float = 0f
    // Scale of width
    private var minScaleX: Float = DEFAULT_MIN_SCALE
    // Scale of height
    private var minScaleY: Float = DEFAULT_MIN_SCALE
    // Popup side width
    private val sideWidth: Int
    // Popup side height
    private val sideHeight: Int
    // Popup slide range distance
    private var slideRange: Int = 0
    // Current top margin of popup
    private var currentTop: Int = 0
    /**
     * Threshold range of popup animation
     * @see DEFAULT_CHANGE_THRESHOLD
     * @see ViewDragHelper.Callback.onViewReleased
     */
    var popupChangeThreshold: Float = DEFAULT_CHANGE_THRESHOLD
    /**
     * Popup percentage offset of total Y-Axis for slide
     */
    private var popupOffset: Float by Delegates.observable(0f) { _, old, new ->
        // Only forward when the value actually changed
        if (old != new) {
            // This is a the way that player-view(content view) receives events.
            uiContext?.playbackSpeed?.value = new
        }
    }
    /**
     * Popup sliding, identifying enlarged and narrowed states
     */
    private var isPopupMode: Boolean by Delegates.observable(false) { _, old, new ->
        // Only forward when the value actually changed
        if (old != new) {
            // This is a the way that player-view(content view) receives events.
            uiContext?.liveMode?.value = new
        }
    }

    /**
     * Sensitivity 1f keeps ViewDragHelper's default touch slop.
     */
    init {
        // Getting view drag helper
        dragHelper = ViewDragHelper.create(this, 1f, DragHelperCallback())
        // set track direction
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_TOP or
                ViewDragHelper.EDGE_BOTTOM)
        // Creating styled-array
        context.obtainStyledAttributes(attrs, R.styleable.PopupLayout).run {
            // Data binding of custom attributes
            sideWidth = getDimensionPixelSize(R.styleable.PopupLayout_sideWidth, 0)
            sideHeight = getDimensionPixelSize(R.styleable.PopupLayout_sideHeight, 0)
            // Missing attribute falls back to DEFAULT_CHANGE_THRESHOLD. sideWidth and sideHeight
            // fall back to 0, which would scale the content down to nothing in popup mode.
            popupChangeThreshold = getFloat(R.styleable.PopupLayout_popupChangeThreshold, DEFAULT_CHANGE_THRESHOLD)
            // Recycle styled-array
            recycle()
        }
    }

    companion object {
        /**
         * Pixel distance, not dp, that a vertical move over the content must exceed before this
         * layout steals the gesture from its children.
         */
        const val DRAG_SLOP = 30
        /**
         * Fraction of the slide range a slow release must pass to switch state. With 0.1, a
         * release at offset 0.15 from full size expands, and one at 0.05 collapses.
         */
        const val DEFAULT_CHANGE_THRESHOLD = 0.1f
        /**
         * Lower bound for both scale axes until a drag starts and replaces them with sideWidth /
         * width and sideHeight / height.
         */
        const val DEFAULT_MIN_SCALE = 0.4f
    }


    /**
     * Get prism ui context of content view
     * @see PrismUiContext
     * return ui context
     */
    private val uiContext: PrismUiContext?
        get() = (contentView as? ZenteMexView)?.uiContext


    /**
     * Returns is specific point in the content view range
     * @param x X-Axis of specific given point
     * @param y Y-Axis of specific given point
     * @return true : point in content-view
     *         false  : point not in content-view
     */
    private fun isPointInContent(x: Int, y: Int): Boolean {
        // Only when content-view exists
        contentView?.let {
            // Check is X-Axis in layout range
            if (this.left <= x && this.right > x) {
                // Getting visible top of the scaled content-view (scaled towards its bottom)
                val currentPosition = currentTop + (it.measuredHeight - it.measuredHeight * it.scaleY).toInt()
                // Getting bottom of content-view
                val currentBottom = currentTop + it.measuredHeight
                // Check is Y-Axis in layout range
                if (currentPosition <= y && currentBottom > y) return true
            }
        }

        // Also reached when no content view is set, so touches pass through.
        return false
    }

    /**
     * Slide to given [slideOffset]
     * @param slideOffset Slide offset Y-Axis
     * @return true : slide start
     *         false  : can't slide
     */
    private fun slideTo(slideOffset: Float): Boolean = contentView?.let {
        // Calculate slide top position
        val top = (paddingTop + slideRange * slideOffset).toInt()
        // Calculate the popup mode is now-or-not
        isPopupMode = slideOffset == 1.0f
        // Getting smooth-slide doing
        if (dragHelper.smoothSlideViewTo(it, it.left, top)) {
            // Force reset position (in VSYNC)
            ViewCompat.postInvalidateOnAnimation(this)
            // The frame loop in computeScroll takes over from here.
            return@let true
        }

        // Nothing to slide
        return@let false
    } ?: false

    /**
     * Slides the content view down into popup mode (scaled-down)
     * @see slideTo
     * @return true : slide start
     *         false  : can't slide
     */
    fun expand() = slideTo(1.0f)

    /**
     * Drives the animation started by smoothSlideViewTo. Each frame moves the view one step and
     * schedules the next until settling finishes.
     */
    override fun computeScroll() {
        // If it is still bouncing, continue to call settle operation
        if (dragHelper.continueSettling(true)) {
            // Force reset position (in VSYNC)
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * Slides the content view back to the top at full size
     * @see slideTo
     * @return true : slide start
     *         false  : can't slide
     */
    fun collapse() = slideTo(0.0f)

    /**
     * Defaults use this class's params so the role flags exist on every child added in code.
     */
    override fun generateDefaultLayoutParams() = PopupLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )


    /**
     * When the view finish inflate calls this method
     */
    override fun onFinishInflate() {
        // Roles are resolved once after inflation. Views added later are never picked up as
        // content, close or bottom.
        super.onFinishInflate()
        // Matching layout params type is LayoutParams and use for content
        contentView = this.findViewMatching {
            (it.layoutParams as? PopupLayout.LayoutParams)?.isContent() == true
        }
        // Matching layout params type is LayoutParams and use for close
        closeView = this.findViewMatching {
            (it.layoutParams as? PopupLayout.LayoutParams)?.isClose() == true
        }
        // Matching layout params type is LayoutParams and use for bottom
        bottomView = this.findViewMatching {
            (it.layoutParams as? PopupLayout.LayoutParams)?.isBottom() == true
        }
        // Set close view click listener
        closeView?.setOnClickListener {
            // When the offset values were tested by "1.0f"
            if (popupOffset == 1.0f) collapse()
        }
    }

    /**
     * The first matching branch wins: drag-helper interception, or a vertical move over the
     * visible content beyond DRAG_SLOP.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Get touch event action
        when (ev.actionMasked) {
            // If ends of a movement cancel event the callback
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // End of gesture: drop any capture so the next ACTION_DOWN starts a fresh drag.
                dragHelper.cancel()
                // Never intercept on release, so children still receive the up or cancel, for
                // example the close view's click.
                return false
            }
        }

        // Declare gap between down-Y and Y
        var yGap = 0f
        // Getting actual action
        when (ev.actionMasked) {
            // Remember where the gesture began; later moves are measured from here.
            MotionEvent.ACTION_DOWN -> {
                // Set down-Y
                this@PopupLayout.downY = ev.y
            }

            // Only moves produce a nonzero gap, so a bare down never intercepts through the slop
            // branch.
            MotionEvent.ACTION_MOVE -> {
                // Caculate gap down-Y and now-Y
                yGap = abs(ev.y - this@PopupLayout.downY)
            }
        }

        // Check condition drag-helper can intercept-or-not
        return dragHelper.shouldInterceptTouchEvent(ev) ||
                // or slidable area
                // and the drag distance was greater than the threshold-drag-slopper
                (isPointInContent(this.x.toInt(), ev.y.toInt()) && yGap > DRAG_SLOP)
    }

    /**
     * Child placement follows currentTop, which the drag callback updates. Without this override,
     * ConstraintLayout positions would undo the drag.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // A width of r, with 0 as the left edge, treats the right coordinate as the width, which
        // holds only when this layout's left edge is 0.
        super.onLayout(changed, l, t, r, b)
        // Getting content view check null
        val ctxView = contentView ?: return
        // Calculate sliding range
        slideRange = height - ctxView.height
        // Calculate content view bottom position value
        val currentTop = currentTop
        // Top of a strip sideHeight tall at the content's bottom edge. The close view sits in it,
        // to the right of the scaled content width.
        val contentBottom = currentTop + ctxView.measuredHeight - sideHeight
        // Calculate left position value with scale-x
        val currentLeft = (ctxView.measuredWidth * ctxView.scaleX).toInt()
        // Layout for content-view
        contentView?.layout(0, this@PopupLayout.currentTop, r, this@PopupLayout.currentTop + this@PopupLayout.contentView!!.measuredHeight)
        // Layout for close-view
        closeView?.layout(currentLeft, contentBottom, r, this@PopupLayout.currentTop + ctxView.measuredHeight)
        // Layout for bottom-view
        bottomView?.layout(0, this@PopupLayout.currentTop + ctxView.measuredHeight, r, this@PopupLayout.currentTop + b)
    }

    /**
     * Setting motion event dispatcher for drag working
     * @param event touch-event from parent view
     * @return true : intercept and event dispatched.
     *         false  : ignore event dispatch.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Event dispatch to drag-helper
        this@PopupLayout.dragHelper.processTouchEvent(event)

        // Because it only moves vertically, it stores "y" data.
        val eventY = event.y

        // Case action-down
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Store y data
            this@PopupLayout.downY = eventY
        }

        // Return is intercept-or-not, judge by matching layout area
        return isPointInContent(this.x.toInt(), eventY.toInt())
    }

    /**
     * Inflated children get params that read layout_content, layout_close and layout_bottom.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): ConstraintLayout.LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * Params converted from another type come back as plain ConstraintLayout params, so they carry
     * no role flags.
     */
    override fun generateLayoutParams(p: android.view.ViewGroup.LayoutParams?): android.view.ViewGroup.LayoutParams {
        return ConstraintLayout.LayoutParams(p)
    }

    /**
     * inner class can access outer class function and property
     * Drag-helper callback implemented
     * @see ViewDragHelper
     */
    inner class DragHelperCallback : ViewDragHelper.Callback() {
        /**
         * Returns is drag possible
         * @param child dragable child view
         * @param pointerId Touch point ID that dragging
         * @return true : can drag action, capture
         *         false  : cannot drag action
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only the content view can be dragged; the close and bottom views just follow it in
            // onLayout.
            return contentView == child
        }

        /**
         * Returns Y-Axis dragging range
         * return Y-Axis dragging range of view
         */
        override fun getViewVerticalDragRange(child: View): Int {
            // Must be above zero, or ViewDragHelper never treats a vertical move as a drag. It is
            // zero until the first onLayout with a content view.
            return slideRange
        }

        /**
         * Returns clamped Y-Axis position range value
         * @param child dragable child view
         * @param top clamped start position
         * @param dy Y-Axis size of clamping range
         * return clamped popup content view y position value
         */
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // return y-Axis clamped position value
            return top.coerceAtLeast(paddingTop).coerceAtMost(height - contentView!!.height - contentView!!.paddingBottom)
        }

        /**
         * Scale minima and the close view width are taken from the content's current size once,
         * when a drag begins, not on every frame.
         */
        override fun onViewDragStateChanged(state: Int) {
            super.onViewDragStateChanged(state)
            if (state == ViewDragHelper.STATE_DRAGGING) {
                // Example: sideWidth 432 over width 1080 gives minScaleX 0.4. At popupOffset 0.5,
                // scaleX becomes 1 - 0.5 * 0.6 = 0.7.
                contentView?.let {
                    // Calculate scale ratio for x-axis
                    minScaleX = sideWidth / it.width.toFloat()
                    // Calculate scale ratio for y-axis
                    minScaleY = sideHeight / it.height.toFloat()

                    // The close view fills the width to the right of the popup's sideWidth, e.g.
                    // 1080 - 432 = 648 px.
                    closeView?.layoutParams?.run { width = this@PopupLayout.width - sideWidth }
                    closeView?.requestLayout()
                }
            }
        }

        /**
         * Occurred view position-Y callback
         * @param changedView position changed view
         * @param top view top position value
         * @param dy Y position value
         */
        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // Playable checking.
            contentView?.let {
                // Store now top position
                currentTop = top
                // Calculate own popupOffset value atop-Y / range-Y
                popupOffset = ((top.toFloat() / slideRange * 100).toInt() / 100f)
                        .coerceAtLeast(0f)
                        .coerceAtMost(1f)
                // Set pivot x position
                it.pivotX = 0f
                // Set pivot y position, as same as view height
                it.pivotY = it.height.toFloat()
                // Content view scale x-axis animation
                it.scaleX = 1f - popupOffset * (1f - minScaleX)
                // Content view scale y-axis animation
                it.scaleY = 1f - popupOffset * (1f - minScaleY)
                // Set same value of alpha, with popup offset value(Y-Axis)
                // if popup-offset is 0 then alpha is 0
                // if popup-offset is 1 then alpha is 1
                closeView?.alpha = popupOffset
                // Same as above.
                // if popup-offset is 1 then alpha is 0
                // if popup-offset is 0 then alpha is 1
                bottomView?.alpha = 1 - popupOffset
                // Decide to request-layout
                this@PopupLayout.requestLayout()
            }
        }

        /**
         * Notice view released callback.
         * @param releasedChild View that has been finished touching
         * @param xvel X-Vector
         * @param yvel Y-Vector
         */
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Nothing to settle without content.
            contentView ?: return

            // Check mode currently
            // true is popup mode
            if (isPopupMode) {
                // Any upward velocity counts as a fling back, whatever the offset.
                if (yvel < 0) {
                    // With the default threshold, a slow release in popup mode collapses below
                    // offset 0.9.
                    collapse() // Flung upwards, back to full size
                } else {
                    // When the values were tested by threshold percentage items
                    if (popupOffset < 1 - popupChangeThreshold) collapse()
                    // Otherwise stay in popup mode
                    else expand()
                }
            }
            // false is full size
            else {
                // Any downward velocity counts as a fling into popup mode.
                if (yvel > 0) {
                    // A slow release from full size expands only past popupChangeThreshold.
                    expand() // Flung downwards, into popup mode
                } else {
                    // When the values were tested by threshold percentage items
                    if (popupOffset > popupChangeThreshold) expand()
                    // Otherwise stay at full size
                    else collapse()
                }
            }
        }
    }


    /**
     * Layout params marking a child as content, close or bottom view
     */
    class LayoutParams : ConstraintLayout.LayoutParams {
        // Role flags read from the child's layout attributes
        private var content: Boolean = false
        private var close: Boolean = false
        private var bottom: Boolean = false

        /**
         * Each flag defaults to false when its attribute is absent. A child may carry more than
         * one role.
         */
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            c.obtainStyledAttributes(attrs, R.styleable.PopupLayout_Layout).apply {
                content = getBoolean(R.styleable.PopupLayout_Layout_layout_content, false)
                close = getBoolean(R.styleable.PopupLayout_Layout_layout_close, false)
                bottom = getBoolean(R.styleable.PopupLayout_Layout_layout_bottom, false)
                // The typed array is released right after the three flags are read.
                recycle()
            }
        }

        /**
         * Role flags stay false when built from plain ViewGroup params.
         */
        constructor(source: android.view.ViewGroup.LayoutParams) : super(source)

        /**
         * Copying keeps all three role flags as well as the constraint values.
         */
        constructor(source: PopupLayout.LayoutParams) : super(source) {
            content = source.content
            close = source.close
            bottom = source.bottom
        }

        /**
         * Role flags start false; use the setters to assign one.
         */
        constructor(width: Int, height: Int) : super(width, height)


        fun isClose(): Boolean {
            return close
        }

        fun isBottom(): Boolean {
            return bottom
        }

        fun isContent(): Boolean {
            return content
        }

        fun setClose(close: Boolean) {
            this.close = close
        }

        fun setBottom(bottom: Boolean) {
            this.bottom = bottom
        }

        fun setContent(set: Boolean) {
            this.content = set
        }
    }
}
