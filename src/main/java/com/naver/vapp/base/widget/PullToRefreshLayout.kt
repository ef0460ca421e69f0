package com.naver.vapp.base.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Vertical LinearLayout that shows a refresh header when a RecyclerView child is pulled down past
 * its top, either by direct touch or by nested scroll overscroll, and forwards nested scroll to
 * its own parent.
 */
class PullToRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), NestedScrollingParent, NestedScrollingChild {

    companion object {
        private const val DRAG_RATIO = 0.5f
        private const val ANIMATION_DURATION_MS = 200L
        private const val DEFAULT_REFRESH_HEIGHT_DP = 84f
        private const val EDIT_MODE_REFRESH_HEIGHT = 168f
    }

    abstract class RefreshViewLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : RelativeLayout(context, attrs, defStyle) {
        abstract fun setRefresh(refreshing: Boolean)
    }

    interface OnRefreshListener {
        fun onRefresh()
    }

    interface OnHeightListener {
        fun onHeightChanged(height: Int)
    }

    interface OnFixedViewVisibleChangedListener {
        fun onFixedViewVisibilityChanged(visible: Boolean, verticalScrollOffset: Int)
    }

    inner class TouchHelper {
        var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        var refreshHeight: Float = 0f
        var triggerHeight: Float = -1f

        var nestedOffset: IntArray = IntArray(2)
        var overscroll = 0f
        var downY = 0f

        var dragging = false
        var dragOriginY = 0f

        var intercepting = false
        var refreshing = false
            private set

        init {
            this.refreshHeight = if (isInEditMode) {
                EDIT_MODE_REFRESH_HEIGHT
            } else {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    DEFAULT_REFRESH_HEIGHT_DP, resources.displayMetrics
                )
            }
            this.triggerHeight = this.refreshHeight
        }

        fun setRefreshing2(refreshing: Boolean) {
            this.refreshing = refreshing
        }
    }

    private var parentHelper: NestedScrollingParentHelper = NestedScrollingParentHelper(this)
    private var childHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)
    private var heightListener: OnHeightListener? = null
    private var refreshView: RefreshViewLayout = object : RefreshViewLayout(context) {
        override fun setRefresh(refresh: Boolean) = Unit
    }
    private var refreshListener: OnRefreshListener? = null
    private var touchHelper = TouchHelper()
    private var fixedView: View? = null
    private var fixedViewVisibleListener: OnFixedViewVisibleChangedListener? = null
    private var recyclerView: RecyclerView? = null

    /**
     * True when the list can still scroll up, which is when pull-to-refresh must stay off. With no
     * RecyclerView found it is also true, so pulling is always disabled then.
     */
    private val isContentAtTop: Boolean
        get() = recyclerView?.canScrollVertically(-1) ?: true

    init {
        this.orientation = LinearLayout.VERTICAL
        setWillNotDraw(false)
        setChildrenDrawingOrderEnabled(true)
        isNestedScrollingEnabled = true
    }

    private fun findRecyclerView() {
        if (recyclerView != null) return
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            // Only the first RecyclerView child is kept; later calls return early once one is
            // found, so a swapped list is not picked up.
            if (v !== refreshView && v is RecyclerView) {
                recyclerView = v
                break
            }
        }
    }

    private fun finishPull(yDiff: Float) {
        // Pulls strictly greater than the trigger height start a refresh and call the listener;
        // anything else animates the header back to zero.
        if (yDiff > touchHelper.triggerHeight) {
            setRefreshingState(refreshing = true, startListener = true)
        } else {
            touchHelper.setRefreshing2(false)
            animateCollapse()
        }
    }

    private fun applyPullOffset(refreshHeight: Float) {
        // While refreshing the header stays at refreshHeight; pull offsets must not move it.
        if (touchHelper.refreshing) return
        // triggerHeight equals refreshHeight after init, so a pull of exactly one trigger height
        // fills the header.
        val pullRatio = min(1f, abs(refreshHeight / touchHelper.triggerHeight))
        val excessY = abs(refreshHeight) - touchHelper.triggerHeight
        val h = touchHelper.refreshHeight
        val tensionPercent = min(excessY, h * 2f) / h
        val extraOffset = max(0f, tensionPercent / 4f).toDouble()
        // Offset grows linearly up to the trigger height, then adds a tension term x - x² with x
        // capped at 0.5, so the extra never exceeds h. Example: h = 84, pull 126 gives excess 42,
        // tension 0.5, x 0.125, extra 0.109 * 4 * 84 ≈ 36.8, so offset ≈ 120.8.
        val offsetY =
            h * pullRatio + (extraOffset - extraOffset.pow(2.0)).toFloat() * 2f * h * 2f

        if (refreshView.visibility != View.VISIBLE) {
            refreshView.visibility = View.VISIBLE
        }

        applyRefreshHeight(offsetY.toInt())
    }

    private fun applyRefreshHeight(height: Int) {
        // Height changes are skipped until the header has layout params, but the height listener
        // is still told.
        if (refreshView.layoutParams != null) {
            val lp = refreshView.layoutParams
            lp.height = height
            refreshView.layoutParams = lp
        }
        heightListener?.onHeightChanged(height)
    }

    private fun setRefreshView(refreshView: RefreshViewLayout?) {
        // A null header keeps the current one, which by default is an empty layout whose
        // setRefresh does nothing.
        if (refreshView == null) return
        this.refreshView = refreshView
        applyRefreshHeight(0)
    }

    private fun animateCollapse() {
        // Animates from the current laid-out height, so a header that was never laid out collapses
        // from 0.
        ValueAnimator.ofInt(refreshView.height, 0).apply {
            addUpdateListener { animation -> applyRefreshHeight(animation.animatedValue as Int) }
            duration = ANIMATION_DURATION_MS
            start()
        }
    }

    fun resetFixedViewTranslation() {
        fixedView?.translationY = 0f
    }


    fun attachFixedView(refreshLayout: RefreshViewLayout?, fixedView: View?) {
        setRefreshView(refreshLayout)
        findRecyclerView()
        this.fixedView = fixedView
        fixedView?.also {
            setOnHeightListener(object : OnHeightListener {
                override fun onHeightChanged(height: Int) {
                    // The list is pushed down by the header height so both move together.
                    recyclerView?.setTranslationY(height.toFloat())
                }
            })
        }
    }

    fun attachFixedViewOnHeight(refreshLayout: RefreshViewLayout?, fixedView: View?) {
        setRefreshView(refreshLayout)
        findRecyclerView()
        this.fixedView = fixedView
        fixedView?.also {
            setOnHeightListener(object : OnHeightListener {
                override fun onHeightChanged(height: Int) {
                    recyclerView?.setTranslationY(height.toFloat())
                }
            })
        }
    }

    // -1 lets the fixed view's measured height limit how far it scrolls away
    fun attachScrollingFixedView(refreshLayout: RefreshViewLayout?, fixedView: View?) {
        attachFixedViewWithScroll(refreshLayout, fixedView, -1)
    }

    fun attachFixedViewWithScroll(
        refreshLayout: RefreshViewLayout?,
        fixedView: View?,
        fixedViewHeight: Int
    ) {
        setRefreshView(refreshLayout)
        findRecyclerView()
        this.fixedView = fixedView
        recyclerView?.also { rv ->
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Accumulated hide distance of the fixed view, kept within 0 and the fixed height.
                private var fixedScrollOffset = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    // Zero dy, empty lists or non-linear layout managers leave the fixed view
                    // where it is.
                    if (layoutManager.itemCount == 0 || fixedView == null || dy == 0) return
                    // During a refresh the fixed view is pinned fully visible and the offset is
                    // not updated.
                    if (touchHelper.refreshing) {
                        fixedView.translationY = 0f
                        fixedViewVisibleListener?.onFixedViewVisibilityChanged(
                            fixedView.height + fixedView.translationY > 0,
                            recyclerView.computeVerticalScrollOffset()
                        )
                        return
                    }

                    val fhv = if (fixedViewHeight == -1) {
                        fixedView.measuredHeight
                    } else fixedViewHeight

                    // Example: offset 30, fixed height 50, dy 40 gives 50, so the view is fully
                    // hidden; dy -60 later gives 0.
                    var y0 = max(0, fixedScrollOffset + dy)
                    y0 = min(y0, fhv)
                    fixedView.translationY = -y0.toFloat()
                    fixedScrollOffset = y0
                    fixedViewVisibleListener?.onFixedViewVisibilityChanged(
                        fixedView.height + fixedView.translationY > 0,
                        recyclerView.computeVerticalScrollOffset()
                    )
                }
            })
        }

        fixedView?.also {
            setOnHeightListener(object : OnHeightListener {
                override fun onHeightChanged(height: Int) {
                    recyclerView?.setTranslationY(height.toFloat())
                }
            })
        }
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    override fun getNestedScrollAxes(): Int {
        return parentHelper.nestedScrollAxes
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    val isRefreshing: Boolean
        get() = touchHelper.refreshing

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false

        findRecyclerView()
        var y0: Float
        val action = event.actionMasked
        // A new gesture clears a stale dragging flag before the early-return checks read it.
        if (touchHelper.dragging && action == MotionEvent.ACTION_DOWN) {
            touchHelper.dragging = false
        }

        if (!isEnabled || touchHelper.dragging || isContentAtTop || touchHelper.refreshing) {
            return false
        }

        return when (action) {
            MotionEvent.ACTION_CANCEL -> {
                touchHelper.intercepting = false
                touchHelper.intercepting
            }
            MotionEvent.ACTION_UP -> {
                touchHelper.intercepting = false
                touchHelper.intercepting
            }
            MotionEvent.ACTION_MOVE -> {
                y0 = event.y
                // Negative y means the event is above this view; it is not treated as a pull.
                if (y0 < 0) return false
                // Interception starts only after the finger moves down more than touch slop; the
                // origin is shifted by the slop so the header starts at zero height instead of
                // jumping.
                if (y0 - touchHelper.downY > touchHelper.touchSlop && !touchHelper.intercepting) {
                    touchHelper.dragOriginY = touchHelper.downY + touchHelper.touchSlop
                    touchHelper.intercepting = true
                }
                touchHelper.intercepting
            }
            MotionEvent.ACTION_DOWN -> {
                // Each new gesture resets the header to zero height.
                applyRefreshHeight(0)
                touchHelper.intercepting = false
                y0 = event.y
                if (y0 < 0) return false
                touchHelper.downY = y0
                touchHelper.intercepting
            }
            else -> touchHelper.intercepting
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        if (touchHelper.dragging && action == MotionEvent.ACTION_DOWN) {
            touchHelper.dragging = false
        }

        if (!isEnabled || touchHelper.dragging || isContentAtTop || touchHelper.refreshing) return false
        when (action) {
            MotionEvent.ACTION_CANCEL -> {
                // Cancel is handled like release so an interrupted pull still either refreshes or
                // collapses.
                val yDiff = (event.y - touchHelper.dragOriginY) * DRAG_RATIO
                touchHelper.intercepting = false
                finishPull(yDiff)
                return false
            }
            MotionEvent.ACTION_UP -> {
                val yDiff = (event.y - touchHelper.dragOriginY) * DRAG_RATIO
                touchHelper.intercepting = false
                finishPull(yDiff)
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val yDiff = (event.y - touchHelper.dragOriginY) * DRAG_RATIO
                // Before interception begins, move events are still consumed so later moves keep
                // arriving here.
                if (!touchHelper.intercepting) return true
                if (yDiff > 0) {
                    applyPullOffset(yDiff)
                } else return false
            }
            MotionEvent.ACTION_DOWN -> {
                touchHelper.intercepting = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> event.actionMasked
        }
        return true
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (dy > 0 && touchHelper.overscroll > 0) {
            if (dy > touchHelper.overscroll) {
                // Upward scroll first eats stored overscroll; only the part beyond it is reported
                // consumed here, and the overscroll drops to zero.
                consumed[1] = dy - touchHelper.overscroll.toInt()
                touchHelper.overscroll = 0f
            } else {
                touchHelper.overscroll -= dy
                consumed[1] = dy
            }
            applyPullOffset(touchHelper.overscroll)
        }
        val offset = touchHelper.nestedOffset
        // Now let our nested parent consume the leftovers
        if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], offset, null)) {
            consumed[0] += offset[0]
            consumed[1] += offset[1]
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        // Negative unconsumed dy means the child hit its top while scrolling up; that amount
        // accumulates as pull distance.
        if (dyUnconsumed < 0) {
            val absDy = abs(dyUnconsumed)
            touchHelper.overscroll += absDy
            applyPullOffset(touchHelper.overscroll.toFloat())
        }
        // Dispatch up our nested parent
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onNestedScrollAccepted(child: View, target: View, nestedScrollAxes: Int) {
        parentHelper.onNestedScrollAccepted(child, target, nestedScrollAxes)

        // Reset the counter of how much leftover scroll needs to be consumed.
        touchHelper.overscroll = 0f
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        if (isEnabled) {
            // Only vertical nested scrolls are accepted, and then forwarded upward as a nested
            // scroll start.
            val verticalAxes = nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL
            if (verticalAxes != 0) {
                startNestedScroll(verticalAxes)
                return true
            }
        }
        return false
    }

    override fun onStopNestedScroll(target: View) {
        parentHelper.onStopNestedScroll(target)

        // Nested overscroll is not halved by DRAG_RATIO, unlike direct touch pulls.
        if (touchHelper.overscroll > 0) {
            if (!touchHelper.refreshing) finishPull(touchHelper.overscroll)
            touchHelper.overscroll = 0f
        }

        // Dispatch up our nested parent
        stopNestedScroll()
    }

    fun setOnFixedViewChangedListener(listener: OnFixedViewVisibleChangedListener) {
        fixedViewVisibleListener = listener
    }

    fun setOnHeightListener(listener: OnHeightListener) {
        heightListener = listener
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        refreshListener = listener
    }

    fun setRefreshing(refreshing: Boolean) {
        setRefreshingState(refreshing, false)
    }

    fun setRefreshingState(refreshing: Boolean, startListener: Boolean) {
        // Repeating the current state skips the height change and listener but still forwards the
        // state to the header.
        if (touchHelper.refreshing != refreshing) {
            findRecyclerView()
            touchHelper.setRefreshing2(refreshing)
            if (touchHelper.refreshing) {
                // Refresh jumps straight to full header height; only the collapse is animated.
                applyRefreshHeight(touchHelper.refreshHeight.toInt())
                if (startListener) {
                    refreshListener?.onRefresh()
                }
            } else {
                animateCollapse()
            }
        }
        refreshView.setRefresh(refreshing)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }
}
