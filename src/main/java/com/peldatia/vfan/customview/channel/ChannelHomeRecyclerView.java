package com.peldatia.vfan.customview.channel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.naver.vapp.R;

/**
 * Custom RecyclerView for Channel Home with a pull-to-refresh header.
 */
@Deprecated
public class ChannelHomeRecyclerView extends RecyclerView {
    /**
     * States run IDLE to PULLING to RELEASING (pulled past pullHeight) to REFRESHING on release;
     * reset() returns to IDLE.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_PULLING = 2;
    private static final int STATE_RELEASING = 3;
    private static final int STATE_REFRESHING = 4;
    public static final int ANIMATION_DURATION = 200;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private View headerView;
    private View progressLayout;
    private View readyImageView;
    /**
     * Last height applied to refreshView; -1 means none yet, so the first setHeaderHeight call
     * never matches it and skips animation.
     */
    private int headerHeight = -1;
    private int downY;
    private int downOffset;
    private int state;
    private OnRefreshListener refreshListener;
    private int touchSlop;
    private int pullHeight;
    private boolean tracking;
    private LinearLayoutManager layoutManager;
    private boolean pulling = false;
    private View refreshView;
    private com.peldatia.vfan.customview.coordinator.base.OnScrollListener scrollListener;
    private Context context;
    private int scrollState;
    private View appBarDummyView;

    private RecyclerView.OnScrollListener scrollStateListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            scrollState = newState;
        }
    };

    public ChannelHomeRecyclerView(Context context) {
        super(context);
        init();
    }

    public ChannelHomeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChannelHomeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Installs its own LinearLayoutManager, so handleTouchEvent can rely on
     * findFirstVisibleItemPosition.
     */
    private void init() {
        context = getContext();
        initDimensions();
        initLayoutManager();
        addOnScrollListener(scrollStateListener);
    }

    private void initLayoutManager() {
        layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
    }

    private void initDimensions() {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullHeight = context.getResources().getDimensionPixelSize(R.dimen.pull_to_refresh_height);
    }

    private boolean hasHeaderView() {
        return !(headerView == null);
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Keeps the header open at pullHeight while the refresh runs; animates only if the header was
     * already taller than zero.
     */
    private void showRefreshing() {
        progressLayout.setVisibility(View.VISIBLE);
        readyImageView.setVisibility(View.GONE);
        state = STATE_REFRESHING;
        setHeaderHeight(pullHeight, true);
    }

    /**
     * Does nothing until updateHeader has found item 0, since refreshView and the header children
     * would be null.
     */
    private void showIdle() {
        if (!hasHeaderView()) {
            return;
        }

        state = STATE_IDLE;
        setHeaderHeight(0, true);
        readyImageView.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
    }

    private void setPulling() {
        if (state != STATE_PULLING) {
            state = STATE_PULLING;
        }
    }

    private void setReleasing() {
        if (state != STATE_RELEASING) {
            state = STATE_RELEASING;
        }
    }

    public void reset() {
        showIdle();
    }

    /**
     * Call after item 0 is laid out; findViewByPosition returns null otherwise and the header
     * fields stay as they were.
     */
    public void updateHeader() {
        headerView = getLayoutManager().findViewByPosition(0);
        if (headerView != null) {
            refreshView = headerView.findViewById(R.id.refresh_view);
            progressLayout = headerView.findViewById(R.id.progress_layout);
            readyImageView = headerView.findViewById(R.id.ready_image_view);
            appBarDummyView = headerView.findViewById(R.id.channel_home_appbar_dummyview);
            showIdle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (handleTouchEvent(e)) {
            return true;
        }

        return super.onTouchEvent(e);
    }

    public void setCollapsingToolbarLayout(CollapsingToolbarLayout layout) {
        if (layout == this.collapsingToolbarLayout) {
            return;
        }

        this.collapsingToolbarLayout = layout;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public boolean isActive() {
        return state != STATE_IDLE;
    }

    /**
     * Returns true only when the move was consumed to resize the header, so RecyclerView does not
     * also scroll it.
     */
    private boolean handleTouchEvent(MotionEvent event) {
        int y = (int) event.getRawY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getRawY();
                // Adds the scroll offset so the test against the app bar dummy height measures
                // content position, not just finger position.
                downOffset = downY + computeVerticalScrollOffset();
                tracking = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // Pull-to-refresh only applies while item 0 is the first visible item and the
                // header has been bound.
                if (layoutManager == null || appBarDummyView == null || layoutManager.findFirstVisibleItemPosition() != 0) {
                    break;
                }

                // A MOVE can arrive without a DOWN reaching this view; the first such move becomes
                // the drag origin.
                if (!tracking) {
                    tracking = true;
                    downY = y;
                    downOffset = (downY) + computeVerticalScrollOffset();
                }

                // Requires the list to sit exactly at its top (first child at y 0) and the touch
                // to start below the app bar dummy.
                if (downOffset > appBarDummyView.getHeight() && layoutManager.getChildCount() > 0 && layoutManager.getChildAt(0).getY() == 0) {
                    float deltaY = y - downY;
                    // While refreshing, a further downward pull grows the header but never below
                    // pullHeight, e.g. a 30px pull with pullHeight 120 still sets 120.
                    if (state == STATE_REFRESHING && deltaY > touchSlop) {
                        int validHeaderHeight = y - downY;
                        if (validHeaderHeight < pullHeight) {
                            validHeaderHeight = pullHeight;
                        }

                        if (validHeaderHeight != headerHeight) {
                            if (!pulling) {
                                // The first resize cancels the event once, so the list drops any
                                // drag it had started.
                                event.setAction(MotionEvent.ACTION_CANCEL);
                            }

                            pulling = true;
                            setHeaderHeight(validHeaderHeight, false);
                            return true;
                        }
                    }

                    // Check ScrollState
                    if (state == STATE_IDLE && scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (deltaY > touchSlop) {
                            setPulling();
                            event.setAction(MotionEvent.ACTION_CANCEL);
                        }
                    } else if (state == STATE_IDLE && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (deltaY > touchSlop) {
                            setPulling();
                            event.setAction(MotionEvent.ACTION_CANCEL);
                        }
                    } else if (state == STATE_PULLING || state == STATE_RELEASING) {
                        // Crossing pullHeight switches to RELEASING, so lifting the finger now
                        // starts a refresh; moving back above it returns to PULLING.
                        if (y - downY > pullHeight) {
                            if (state != STATE_RELEASING) {
                                setReleasing();
                            }
                        } else {
                            if (state != STATE_PULLING) {
                                setPulling();
                            }
                        }
                        setHeaderHeight(y - downY, false);
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                tracking = false;
                // Clears the cached height so the next setHeaderHeight call always applies, even
                // with an equal value.
                headerHeight = -1;
                if (state == STATE_PULLING) {
                    state = STATE_IDLE;
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    showIdle();
                } else if (state == STATE_RELEASING) {
                    state = STATE_REFRESHING;
                    showRefreshing();
                    notifyRefresh();
                    event.setAction(MotionEvent.ACTION_CANCEL);
                } else if (state == STATE_REFRESHING) {
                    // Snaps an over-pulled header back to pullHeight during an active refresh.
                    if (pulling) {
                        setHeaderHeight(pullHeight, true);
                        pulling = false;
                    }
                }
                break;
        }

        return false;
    }

    /**
     * Negative heights clamp to 0. Animation runs only from a visible height; headerHeight is set
     * to the target at once, before the animation ends.
     */
    private void setHeaderHeight(int height, boolean animate) {
        if (height < 0) {
            height = 0;
        }

        int lastHeaderHeight = headerHeight;
        if (lastHeaderHeight == height) {
            return;
        }

        if (animate && lastHeaderHeight > 0) {
            ValueAnimator animator = ValueAnimator.ofInt(lastHeaderHeight, height);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    ViewGroup.LayoutParams lp = refreshView.getLayoutParams();
                    lp.height = value;
                    refreshView.requestLayout();
                }
            });
            animator.setDuration(ANIMATION_DURATION).start();

            headerHeight = height;
        } else {
            headerHeight = height;
            ViewGroup.LayoutParams lp = refreshView.getLayoutParams();
            lp.height = headerHeight;
            refreshView.requestLayout();
        }
    }

    public interface OnRefreshListener {
        /**
         * Called when a refresh is triggered by pulling.
         */
        public void onRefresh();
    }
}
