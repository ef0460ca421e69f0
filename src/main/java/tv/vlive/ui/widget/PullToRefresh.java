package tv.vlive.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public class PullToRefresh extends LinearLayout implements NestedScrollingParent, NestedScrollingChild {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnHeightListener {
        void onHeightChanged(int height);
    }

    private RecyclerView recyclerView;
    private NestedScrollingParentHelper parentHelper;
    private NestedScrollingChildHelper childHelper;
    private RefreshView refreshView;

    private OnRefreshListener refreshListener;
    private OnHeightListener heightListener;

    /**
     * Shared by the touch path and the nested-scroll path, so both see the same refreshing flag.
     */
    private PullToRefresh.TouchState state;
    private View headerView;
    private class Constants {
        private static final int INVALID_POINTER_ID = -1;
        private static final float DRAG_RATE = .5f;
        private static final int ANIMATION_DURATION = 200 ; // ms
    }

    private int getPointerY(MotionEvent event, int pointerId) {
        int index = event.findPointerIndex(pointerId);
        if (index < 0) {
            return -1;
        }
        return (int) event.getY(index);
    }

    /**
     * Grows the header linearly up to refreshViewHeight (H), then eases toward 2H. With H = 168:
     * offsetY 168 gives 168, 336 gives 168 + 336 × 0.1875 × 2 = 294, and 504 or more gives the cap
     * of 336.
     */
    private void updatePullOffset(float offsetY) {
        // While refreshing, the header stays pinned at H.
        if (state.refreshing) {
            return;
        }

        // Only the size of the pull counts; its sign is dropped.
        float oldProgress = Math.min(1f, Math.abs(offsetY / state.totalDragDistance)); // range (0 ~ 1)

        // offset (current height - refresh height)
        final float offset = Math.abs(offsetY) - state.totalDragDistance;
        // Overshoot past H, in units of H, capped at 2.
        final float offsetProgress = Math.max(0f, Math.min(offset, state.refreshViewHeight * 2.0f) / state.refreshViewHeight);

        final double tensionPercent = (offsetProgress / 4) - Math.pow((offsetProgress / 4) , 2);
        final float targetRatio = 2.0f;
        final float extraOffset = state.refreshViewHeight * targetRatio;
        final float newHeight = state.refreshViewHeight * oldProgress + (extraOffset * (float)(tensionPercent)) * 2.0f;

        if (refreshView.getVisibility() != View.VISIBLE) {
            refreshView.setVisibility(View.VISIBLE);
        }

        setRefreshHeight((int)newHeight);
    }

    /**
     * The height listener is told even when the refresh view has no layout params yet.
     */
    private void setRefreshHeight(int height) {
        if (refreshView != null && refreshView.getLayoutParams() != null) {
            View refreshContainer = refreshView;
            ViewGroup.LayoutParams lp = refreshContainer.getLayoutParams();
            lp.height = height;
            refreshContainer.setLayoutParams(lp);
        }
        if (heightListener != null) {
            heightListener.onHeightChanged(height);
        }
    }

    private class TouchState {
        int activePointerId =  Constants.INVALID_POINTER_ID;
        int touchSlop;
        float initialDownY;
        float initialMotionY;
        float totalDragDistance = -1f;
        float refreshViewHeight;
        float totalUnconsumed;
        int[] parentScrollConsumed = new int[2];

        boolean returningToStart = false;
        boolean refreshing = false;
        boolean beingDragged = false;

        TouchState() {
            // Movement below this slop is not yet a drag.
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // The layout preview has no real display metrics, so a fixed 168 px (84 at 2x) is used
            // there.
            if (isInEditMode()) {
                final float dp84 = 84 * 2.0f; // Default refresh view height.
                refreshViewHeight = dp84;
            } else {
                refreshViewHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84F, getResources().getDisplayMetrics());
            }
            // A pull must exceed one full header height to trigger a refresh.
            totalDragDistance = refreshViewHeight;
        }
    }

    public PullToRefresh(Context context) {
        super(context);
        initView();
    }

    public PullToRefresh(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PullToRefresh(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * A placeholder RefreshView with a no-op setRefresh keeps refreshView non-null until one is
     * attached.
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setWillNotDraw(false);
        ViewCompat.setChildrenDrawingOrderEnabled(this, true);

        parentHelper = new NestedScrollingParentHelper(this);
        childHelper = new NestedScrollingChildHelper(this);
        state = new PullToRefresh.TouchState();
        refreshView = new RefreshView(getContext()) {
            @Override
            public void setRefresh(boolean refreshing) {
            }
        };
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Looked up lazily because children are usually added after the constructor runs.
        findRecyclerView();
        int action = MotionEventCompat.getActionMasked(event);
        if (state.returningToStart && action == MotionEvent.ACTION_DOWN) {
            state.returningToStart = false;
        }

        // The gesture is left to the list unless it is at its top and no refresh is running.
        if (!isEnabled() || state.returningToStart || canChildScrollUp() || state.refreshing) {
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Collapses any header left open by an earlier gesture.
                setRefreshHeight(0);
                state.activePointerId = event.getPointerId(0);
                state.beingDragged = false;
                final float initialDownY = event.getY();
                if (initialDownY == -1) {
                    return false;
                }
                state.initialDownY = initialDownY;
                break;

            case MotionEvent.ACTION_MOVE:
                if (state.activePointerId == Constants.INVALID_POINTER_ID) {
                    return true;
                }

                final float currentY = event.getY();
                if (currentY == -1) {
                    return false;
                }

                final float yDiff = currentY - state.initialDownY;
                // Only a downward move past the slop starts a drag.
                if (yDiff > state.touchSlop && !state.beingDragged) {
                    // Starts the pull at the slop point, so the header doesn't jump by the slop
                    // distance.
                    state.initialMotionY = state.initialDownY + state.touchSlop;
                    state.beingDragged = true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                state.beingDragged = false;
                state.activePointerId = Constants.INVALID_POINTER_ID;
                break;

        }

        // Returning true routes the rest of the gesture to onTouchEvent.
        return state.beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        if (state.returningToStart && action == MotionEvent.ACTION_DOWN) {
            state.returningToStart = false;
        }

        if (!isEnabled() || state.returningToStart || canChildScrollUp() || state.refreshing) {
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                state.activePointerId = event.getPointerId(0);
                state.beingDragged = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                final float y = event.getY();
                // Finger travel is halved: 100 px of movement pulls the header 50 px.
                final float yDiff = (y - state.initialMotionY) * Constants.DRAG_RATE;

                if (state.beingDragged) {
                    // Moving back above the start point hands the event back.
                    if (yDiff > 0) {
                        updatePullOffset(yDiff);
                    } else {
                        return false;
                    }
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = MotionEventCompat.getActionIndex(event);
                state.activePointerId = event.getPointerId(index);
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                final float y = event.getY();
                final float yDiff = (y - state.initialMotionY) * Constants.DRAG_RATE;

                state.beingDragged = false;
                // Same halved distance as the pull. With H = 168, the finger must travel more than
                // 336 px past the slop point.
                finishPull(yDiff);
                state.activePointerId = Constants.INVALID_POINTER_ID;
                return false;
            }
        }
        return true;
    }

    private void onSecondaryPointerUp(MotionEvent event) {
        final int pointerIndex = MotionEventCompat.getActionIndex(event);
        final int pointerId = event.getPointerId(pointerIndex);

        if (pointerId == state.activePointerId) {
            final int newPointerId = pointerIndex == 0 ? 1 : 0;
            state.activePointerId = event.getPointerId(newPointerId);
        }
    }

    public boolean canChildScrollUp() {
        return recyclerView != null && ViewCompat.canScrollVertically(recyclerView,-1);
    }

    /**
     * Accepts any vertical nested scroll while enabled, and starts one with its own parent so
     * scrolls can be passed upward.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        if (isEnabled()) {
            int verticalAxis = nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL;
            if (verticalAxis != 0) {
                startNestedScroll(verticalAxis);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNestedScrollAccepted(View parent, View target, int nestedScrollAxes) {
        parentHelper.onNestedScrollAccepted(parent, target, nestedScrollAxes);

        // Each nested scroll starts with no accumulated pull.
        state.totalUnconsumed = 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Scrolling back up while the header is open shrinks the pull before the list scrolls. For
        // example, 100 pulled and dy 40 leaves 60, with all 40 consumed.
        if (dy > 0 && state.totalUnconsumed > 0) {
            if (dy > state.totalUnconsumed) {
                consumed[1] = dy - (int) state.totalUnconsumed;
                state.totalUnconsumed = 0;

            } else {
                state.totalUnconsumed -= dy;
                consumed[1] = dy;
            }

            updatePullOffset(state.totalUnconsumed);
        }

        int[] parentConsumed = state.parentScrollConsumed;
        // Whatever remains is offered to this view's own nested-scrolling parent.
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
        // Here the threshold is applied to the raw accumulated distance, without DRAG_RATE.
        if (state.totalUnconsumed > 0) {
            if (!state.refreshing) finishPull(state.totalUnconsumed);
            state.totalUnconsumed = 0;
        }
        // Dispatch up our nested parent
        stopNestedScroll();
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed) {
        // Negative unconsumed dy means the list is already at its top while the user keeps pulling
        // down.
        if (dyUnconsumed < 0) {
            int absDy = Math.abs(dyUnconsumed);
            state.totalUnconsumed += absDy;
            updatePullOffset(state.totalUnconsumed);
        }
        // Dispatch up to the nested parent
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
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

    /**
     * Flings are never consumed here.
     */
    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * Below the threshold the header animates closed; otherwise a refresh starts.
     */
    private void finishPull(float overScrollTop) {
        final boolean pullEnough = overScrollTop > state.totalDragDistance;

        if (pullEnough) {
            setRefreshingState(true, true);
        } else {
            state.refreshing = false;
            animateRefreshHeightToZero();
        }
    }
    /**
     * Only a real change of state acts. notify is false for the public setRefreshing, so the
     * listener hears only user pulls. refreshView.setRefresh still runs every call.
     */
    private void setRefreshingState(boolean refreshing, final boolean notify) {
        if (state.refreshing != refreshing) {
            findRecyclerView();
            state.refreshing = refreshing;
            if (state.refreshing) {
                // Snaps to exactly one header height while refreshing.
                setRefreshHeight((int)state.refreshViewHeight);
                if (notify && refreshListener != null) {
                    refreshListener.onRefresh();
                }
            } else {
                animateRefreshHeightToZero();
            }
        }

        refreshView.setRefresh(refreshing);
    }

    /**
     * Starts from the current laid-out height. 200 ms matches Constants.ANIMATION_DURATION.
     */
    private void animateRefreshHeightToZero() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(refreshView.getHeight(), 0);
        valueAnimator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            setRefreshHeight(value);
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * A null view keeps the previous one.
     */
    private void setRefreshView(RefreshView refreshView){
        if (refreshView == null){
            return;
        }
        this.refreshView = refreshView;
        setRefreshHeight(0);
    }

    /**
     * Without a RecyclerView child, only the refresh view is replaced. The listener then moves the
     * list down by the header height and replaces any earlier height listener.
     */
    public void attachRefreshView(RefreshView refreshView, View headerView) {
        setRefreshView(refreshView);



        findRecyclerView();

        if (recyclerView == null) {
            return;
        }
        this.headerView = headerView;
        if (headerView != null){
            setOnHeightListener(height -> recyclerView.setTranslationY(height));
        }
    }

    public void attachRefreshViewToTarget(RefreshView refreshView, View target) {

        setRefreshView(refreshView);
        findRecyclerView();

        if (recyclerView == null) {
            return;
        }
        headerView = target;

        if (headerView != null){
            setOnHeightListener(height -> recyclerView.setTranslationY(height));
        }
    }

    /**
     * Caches the first direct RecyclerView child that is not the refresh view. Once found, it is
     * never searched again.
     */
    private void findRecyclerView(){
        if (recyclerView != null){
            return;
        }

        for (int i = 0 ; i < getChildCount() ; i++){
            View childView = getChildAt(i);
            if (childView.equals(refreshView)){
                continue;
            }
            if (childView instanceof RecyclerView){
                recyclerView = (RecyclerView) childView;
                break;
            }
        }
    }

    public void setRefreshing(boolean refreshing) {
        setRefreshingState(refreshing, false);
    }

    public void resetTargetTranslation(){
        if (headerView != null){
            headerView.setTranslationY(0);
        }
    }

    /**
     * @param headerView : 스크롤에 따라 위치 이동시킬 뷰.
     * @param scrollOffset : 어느 오프셋까지 스크롤 할 것인지를 결정한다. -1을 넣으면 headerView의
     *                     measuredHeight가 기준이 되며, -1 이외에는 그 값에서 마이너스가 붙은 값으로 된다.
     */
    public void attachRefreshViewWithScrollOffset(RefreshView refreshView, View headerView, final int scrollOffset) {
        setRefreshView(refreshView);
        findRecyclerView();
        if (recyclerView == null) {
            return;
        }
        this.headerView = headerView;

        // Moves the header up by the accumulated scroll, clamped to 0..realOffset. With realOffset
        // 120 and 100 scrolled, dy 50 gives -120, and dy -200 returns it to 0.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastScrollOffset = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The list must use a LinearLayoutManager, or this cast throws.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager.getItemCount() != 0 && headerView != null){
                    if (dy ==0){
                        return;
                    }
                    // While refreshing, the header shows fully, but lastScrollOffset is kept.
                    if (state.refreshing) {
                        headerView.setTranslationY(0);
                        return;
                    }

                    int newOffset;
                    int realOffset = (scrollOffset == -1) ? headerView.getMeasuredHeight() : scrollOffset;
                    if(lastScrollOffset + dy < 0){
                        newOffset = 0;
                    }else{
                        newOffset = lastScrollOffset + dy;
                    }
                    if(newOffset > realOffset){
                        newOffset = realOffset;
                    }
                    headerView.setTranslationY(-newOffset);
                    lastScrollOffset = newOffset;
                }
            }
        });
        if (headerView != null){
            setOnHeightListener(height -> recyclerView.setTranslationY(height));
        }
    }

    /**
     * headerView의 measuredHeight를 오프셋으로 attachRefreshViewWithScrollOffset 을 호출한다.
     * @param headerView : 스크롤에 따라 위치 이동시킬 뷰.
     */
    public void attachRefreshViewWithDefaultOffset(RefreshView refreshView, View headerView) {
        // -1 selects headerView's measured height as the limit.
        attachRefreshViewWithScrollOffset(refreshView, headerView, -1);
    }

    public boolean isRefreshing() {
        return state.refreshing;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnHeightListener(OnHeightListener listener) {
        heightListener = listener;
    }


    /**
     * setRefresh is called on every refreshing-state update, even when the state is unchanged.
     */
    public abstract static class RefreshView extends RelativeLayout {

        public RefreshView(Context context) {
            super(context);
        }

        public RefreshView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public RefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public abstract void setRefresh(boolean refresh);
    }
}
