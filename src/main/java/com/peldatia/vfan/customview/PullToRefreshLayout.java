package com.peldatia.vfan.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.naver.vapp.R;

public class PullToRefreshLayout extends LinearLayout implements NestedScrollingChild,
    NestedScrollingParent {

  private static final String TAG = PullToRefreshLayout.class.getSimpleName();

  public interface OnRefreshListener {

    void onRefresh();
  }

  private OnRefreshListener refreshListener;

  private View contentView;
  private View refreshHeaderView;
  private View progressView;
  private View arrowView;

  private float pullDistance;
  private boolean refreshing = false;
  private float refreshThreshold = -1;
  private float refreshHeight;
  private boolean shouldNotify;

  private final int[] scrollOffset = new int[2];

  private boolean isDragging;
  private int touchSlop;
  private float touchDownY;
  private float dragStartY;
  private boolean ignoreTouches;
  private int activePointerId = -1;
  private final NestedScrollingParentHelper parentHelper;
  private final NestedScrollingChildHelper childHelper;

  public PullToRefreshLayout(Context context) {
    this(context, null);
  }

  public PullToRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(LinearLayout.VERTICAL);
    ViewConfiguration viewConfiguration = ViewConfiguration.get(context);

    touchSlop = viewConfiguration.getScaledTouchSlop();

    setWillNotDraw(false);
    addRefreshHeader();
    ViewCompat.setChildrenDrawingOrderEnabled(this, true);
    refreshHeight = context.getResources()
        .getDimensionPixelSize(R.dimen.vfan_pull_to_refresh_refreshing_height);
    // The pull needed to trigger a refresh equals the header's refreshing height.
    refreshThreshold = refreshHeight * 1f;

    parentHelper = new NestedScrollingParentHelper(this);
    childHelper = new NestedScrollingChildHelper(this);

    setNestedScrollingEnabled(true);
  }

  private void addRefreshHeader() {
    refreshHeaderView = LayoutInflater.from(getContext())
        .inflate(R.layout.vfan_view_pull_to_refresh, null);
    progressView = refreshHeaderView.findViewById(R.id.pull_to_refresh_progress);
    arrowView = refreshHeaderView.findViewById(R.id.pull_to_refresh_referesher);

    arrowView.setVisibility(View.VISIBLE);

    refreshHeaderView.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    // The header is always child 0 and starts at zero height, hidden above the content in this
    // vertical layout.
    addView(refreshHeaderView, 0);

  }

  public void setOnRefreshListener(OnRefreshListener listener) {
    this.refreshListener = listener;
  }

  /**
   * Programmatic changes never notify the listener; only a completed pull does.
   */
  public void setRefreshing(boolean isRefreshing) {
    updateRefreshState(isRefreshing, false);
  }

  private void updateRefreshState(boolean isRefreshing, boolean shouldNotifyListener) {

    // Repeated calls with the same state do nothing, so the listener fires at most once per
    // transition.
    if (refreshing != isRefreshing) {
      shouldNotify = shouldNotifyListener;

      findContentView();

      refreshing = isRefreshing;
      if (refreshing) {
        progressView.setVisibility(View.VISIBLE);
        arrowView.setVisibility(View.GONE);
        // The header is snapped to the full refreshing height before the listener runs.
        setRefreshViewHeight((int) refreshHeight);
        if (shouldNotify && refreshListener != null) {
          refreshListener.onRefresh();
        }
      } else {
        progressView.setVisibility(View.GONE);
        arrowView.setVisibility(View.VISIBLE);
        animateHeaderCollapse();
      }
    }
  }

  private void animateHeaderCollapse() {
    // Starts from the current laid-out height, so a partially pulled header shrinks smoothly from
    // where it is.
    ValueAnimator anim = ValueAnimator.ofInt(refreshHeaderView.getHeight(), 0);
    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        setRefreshViewHeight((Integer) valueAnimator.getAnimatedValue());
      }
    });
    anim.setDuration(200).start();
  }

  /**
   * The content view is resolved lazily as the first child other than the header and cached after
   * that.
   */
  private void findContentView() {
    if (contentView == null) {
      // Find the first view that isn't the refresh header.
      for (int i = 0; i < getChildCount(); ++i) {
        View child = getChildAt(i);
        if (!child.equals(refreshHeaderView)) {
          contentView = child;
          break;
        }
      }
    }
  }

  public boolean canChildScrollUp() {
    // Before API 14 a view's scrollY is also checked, since canScrollVertically alone may miss it
    // there.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      return ViewCompat.canScrollVertically(contentView, -1) || contentView.getScrollY() > 0;
    } else {
      return ViewCompat.canScrollVertically(contentView, -1);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    findContentView();

    boolean handled = false;
    int action = MotionEventCompat.getActionMasked(event);

    if (ignoreTouches && action == MotionEvent.ACTION_DOWN) {
      ignoreTouches = false;
    }

    // Pull handling only runs when the content is at its top and no refresh is running.
    if (isEnabled() && !ignoreTouches && !canChildScrollUp() && !refreshing) {
      switch (action) {
        case MotionEvent.ACTION_DOWN:
          // Collapse any leftover header height when a new gesture starts.
          applyHeaderHeight(0, true);
          activePointerId = MotionEventCompat.getPointerId(event, 0);
          isDragging = false;
          float y = getPointerY(event, activePointerId);
          if (y != -1) {
            touchDownY = y;
          } else {
            return false;
          }
          break;
        case MotionEvent.ACTION_POINTER_UP:
          onPointerUp(event);
          break;

        case MotionEvent.ACTION_MOVE:
          // Without an active pointer the move is intercepted and handled by onTouchEvent.
          if (activePointerId == -1) {
            return true;
          }
          y = getPointerY(event, activePointerId);
          if (y == -1) {
            return false;
          }
          final float yDiff = y - touchDownY;
          if (yDiff > touchSlop && !isDragging) {
            // Start the drag one slop below the down point so the header does not jump by
            // touchSlop when dragging begins.
            dragStartY = touchDownY + touchSlop;
            isDragging = true;
          }
          break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          isDragging = false;
          activePointerId = -1;
          break;
      }
      // The gesture is taken from the child only once a downward drag past the slop has begun.
      handled = isDragging;
    }
    return handled;
  }

  private float getPointerY(MotionEvent ev, int pointerId) {
    int pointerIndex = MotionEventCompat.findPointerIndex(ev, pointerId);
    // -1 marks a pointer that is not in this event, so callers treat -1 as a missing pointer.
    if (pointerIndex < 0) {
      return -1;
    }
    return MotionEventCompat.getY(ev, pointerIndex);
  }

  @Override
  public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    // Ignores a child's disallow request from a pre-21 AbsListView or a content view with nested
    // scrolling off, so this layout can still intercept the pull.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || !(contentView instanceof AbsListView))
        && (contentView == null || ViewCompat.isNestedScrollingEnabled(contentView))) {
      super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
  }

  @Override
  public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
    if (isEnabled() && (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0) {
      startNestedScroll(nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL);
      return true;
    }
    return false;
  }

  @Override
  public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
    parentHelper.onNestedScrollAccepted(child, target, nestedScrollAxes);
    pullDistance = 0f;
  }

  @Override
  public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
    // Scrolling back up first shrinks an open header; only the part of dy beyond pullDistance is
    // left for the content, e.g. pullDistance 30 and dy 50 consume 20 and close the header.
    if (dy > 0 && pullDistance > 0) {
      if (dy > pullDistance) {
        consumed[1] = dy - (int) pullDistance;
        pullDistance = 0;
      } else {
        pullDistance -= dy;
        consumed[1] = dy;
      }
      movePullDistance(pullDistance);
    }

    final int[] parentConsumed = scrollOffset;
    // Whatever this layout did not consume is offered to an outer nested-scrolling parent, and its
    // share is added to consumed.
    if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null)) {
      consumed[0] += parentConsumed[0];
      consumed[1] += parentConsumed[1];
    }
  }

  @Override
  public int getNestedScrollAxes() {
    return parentHelper.getNestedScrollAxes();
  }

  @Override
  public void onStopNestedScroll(View target) {
    parentHelper.onStopNestedScroll(target);
    // Releasing a nested pull decides between refreshing and collapsing, like ACTION_UP in
    // onTouchEvent.
    if (pullDistance > 0) {
      if (!refreshing) finishPull(pullDistance);
      pullDistance = 0f;
    }
    stopNestedScroll();
  }

  @Override
  public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
      int dyUnconsumed) {
    // Negative unconsumed dy means the content is already at its top, so the remainder becomes
    // pull distance.
    if (dyUnconsumed < 0) {
      pullDistance += Math.abs(dyUnconsumed);
      movePullDistance(pullDistance);
    }

    dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
  }

  @Override
  public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
    return false;
  }

  @Override
  public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
    return false;
  }

  @Override
  public void setNestedScrollingEnabled(boolean enabled) {
    childHelper.setNestedScrollingEnabled(enabled);
  }

  @Override
  public boolean isNestedScrollingEnabled() {
    return childHelper.isNestedScrollingEnabled();
  }

  @Override
  public boolean startNestedScroll(int axes) {
    return childHelper.startNestedScroll(axes);
  }

  @Override
  public void stopNestedScroll() {
    childHelper.stopNestedScroll();
  }

  @Override
  public boolean hasNestedScrollingParent() {
    return childHelper.hasNestedScrollingParent();
  }

  @Override
  public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
      int dyUnconsumed, int[] offsetInWindow) {
    return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
        offsetInWindow);
  }

  @Override
  public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
    return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
  }

  @Override
  public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
    return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
  }

  @Override
  public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
    return childHelper.dispatchNestedPreFling(velocityX, velocityY);
  }

  private void movePullDistance(float distance) {
    // While refreshing the header keeps its fixed height, so pull movement is ignored.
    if (!refreshing) {
      float origin = Math.abs(distance / refreshThreshold);
      float factor = Math.min(1f, origin);

      // Below 40% of the threshold the eased value stays 0; from there it climbs linearly and
      // reaches 1 at the full threshold (factor 0.4 gives 0, factor 1.0 gives 0.6 * 5/3 = 1).
      float ease = (float) Math.max(factor - 0.4, 0f) * 5 / 3;

      float over = Math.abs(distance) - refreshThreshold;
      // Overshoot past the threshold, capped at two header heights and normalized to 0..2, so a
      // pull of threshold + 2 * refreshHeight or more gives ease2 = 2.
      float ease2 = Math.max(0f, Math.min(over, refreshHeight * 2) / refreshHeight);
      // Quadratic tension curve: ease2 = 2 gives (0.5 - 0.25) * 2 = 0.5, so the header grows by at
      // most one extra refreshHeight past the threshold.
      float tension = (float) (ease2 / 4 - Math.pow((ease2 / 4), 2)) * 2;

      // Height tracks the pull one-to-one up to refreshHeight, then stretches with diminishing
      // returns; with refreshHeight 100 and distance 300, factor 1 and tension 0.5 give 100 + 100
      // = 200.
      int height = (int) (refreshHeight * factor + tension * refreshHeight * 2);

      // Show the header if it's not visible.
      if (refreshHeaderView.getVisibility() != View.VISIBLE) {
        refreshHeaderView.setVisibility(View.VISIBLE);
      }

      applyHeaderHeight(height, true);
    }
  }

  private void finishPull(float distance) {
    // Strictly greater: a pull exactly at refreshThreshold does not refresh.
    if (distance > refreshThreshold) {
      updateRefreshState(true, true);
    } else {
      // A pull below the threshold only animates the header back to zero and never notifies.
      refreshing = false;
      animateHeaderCollapse();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean handled = false;
    int action = MotionEventCompat.getActionMasked(event);

    if (ignoreTouches && action == MotionEvent.ACTION_DOWN) {
      ignoreTouches = false;
    }

    if (isEnabled() && !ignoreTouches && !canChildScrollUp() && !refreshing) {
      switch (action) {
        case MotionEvent.ACTION_DOWN:
          activePointerId = MotionEventCompat.getPointerId(event, 0);
          isDragging = false;
          break;
        case MotionEvent.ACTION_POINTER_DOWN:
          activePointerId = MotionEventCompat.getPointerId(event,
              MotionEventCompat.getActionIndex(event));
          break;

        case MotionEvent.ACTION_POINTER_UP:
          onPointerUp(event);
          break;

        case MotionEvent.ACTION_MOVE:
          final int pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
          if (pointerIndex < 0) {
            Log.e(TAG,
                "Got ACTION_MOVE event but have an invalid active pointer id.");
            return false;
          }

          final float y = MotionEventCompat.getY(event, pointerIndex);
          // Drag distance is halved for resistance and measured from dragStartY, which already
          // skips the touch slop.
          final float overscroll = (y - dragStartY) * 0.5f;

          if (isDragging) {
            if (overscroll > 0) {
              movePullDistance(overscroll);
            } else {
              return false;
            }
          }
          break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          if (activePointerId == -1) {
            if (action == MotionEvent.ACTION_UP) {
              Log.e(TAG, "Got ACTION_UP event but don't have an active pointer id.");
            }
            return false;
          }

          final int index = MotionEventCompat.findPointerIndex(event, activePointerId);
          // If the active pointer is no longer in the event, index is negative and getY on it is
          // not guarded here.
          final float finalY = MotionEventCompat.getY(event, index);
          float extra = (finalY - dragStartY) * 0.5f;
          // Reuses the same halved overscroll as ACTION_MOVE so the release decision matches what
          // was shown.
          if (isDragging) {
            finishPull(extra);
          }
          isDragging = false;

          activePointerId = -1;
          // The gesture ends here, so the later handled = true is skipped for up and cancel.
          return false;
      }
      handled = true;
    }
    return handled;
  }

  private void setRefreshViewHeight(int height) {
    ViewGroup.LayoutParams layoutParams = refreshHeaderView.getLayoutParams();
    layoutParams.height = height;
    refreshHeaderView.setLayoutParams(layoutParams);
  }

  private void applyHeaderHeight(int height, boolean move) {
    setRefreshViewHeight(height);
  }

  private void onPointerUp(MotionEvent ev) {
    final int actionIndex = MotionEventCompat.getActionIndex(ev);
    final int pointerId = MotionEventCompat.getPointerId(ev, actionIndex);
    if (pointerId == activePointerId) {
      // This was our active pointer going up. Choose a new
      // active pointer and adjust accordingly.
      final int newPointerIndex = actionIndex == 0 ? 1 : 0;
      activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
    }
  }

}
