package com.naver.vapp.ui.widget;

import android.util.AttributeSet;
import android.content.Context;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.naver.vapp.R;
import com.naver.vapp.utils.LogManager;

/**
 * Class that is a ListView with a Pull To Refresh Header.
 */

public class PTRListView extends ListView implements AbsListView.OnScrollListener {
    protected LinearLayout headerLayout, headerTopLayout, headerBottomLayout;
    private ImageView refresherImage;
    private View progressView;
    protected RelativeLayout outsideRefreshView;
    private int scrollState;
    /**
     * Minimum downward drag in raw pixels before a pull is recognised.
     */
    private int pullThreshold;
    /**
     * Drag distance past which releasing starts a refresh; also the header height kept while
     * refreshing.
     */
    private int refreshDistance;
    private boolean allowPtrOnTouchScroll;
    private boolean isPulling;
    private boolean isDragging;
    private int headerHeight;
    private int touchStartY;

    private static final int STATE_IDLE = 1;
    private static final int STATE_PULLING_TO_REFRESH = 2;
    private static final int STATE_READY_TO_REFRESH = 3;
    private static final int STATE_REFRESHING = 4;
    /**
     * Moves IDLE to PULLING_TO_REFRESH to READY_TO_REFRESH to REFRESHING, and back to IDLE through
     * resetHeader.
     */
    private int refreshState;
    private AbsListView.OnScrollListener scrollListener;
    private OnRefreshListener refreshListener;
    private boolean refreshAvailable;


    /**
     * Class listener for refresh calls of the ListView
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    protected PTRListView() {
        super(null);
    }

    public PTRListView(Context context) {
        super(context);
        init(context);
    }

    public PTRListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PTRListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Builds the list's one header: the top layout, the pull display (refresher image and progress,
     * 0 px tall until pulled) and the bottom layout addHeaderView fills.
     */
    private void init(Context context) {
        refreshState = STATE_IDLE;
        refreshAvailable = true;
        pullThreshold = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerTopLayout = new LinearLayout(context);
        headerTopLayout.setOrientation(LinearLayout.VERTICAL);
        headerBottomLayout = new LinearLayout(context);
        headerBottomLayout.setOrientation(LinearLayout.VERTICAL);
        outsideRefreshView = new RelativeLayout(context);
        refresherImage = new ImageView(context);
        progressView = new ProgressBar(context);
        progressView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams centered = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centered.addRule(RelativeLayout.CENTER_IN_PARENT);
        outsideRefreshView.addView(refresherImage, centered);
        outsideRefreshView.addView(progressView, new RelativeLayout.LayoutParams(centered));
        headerLayout.addView(headerTopLayout);
        headerLayout.addView(outsideRefreshView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerLayout.addView(headerBottomLayout);
        super.addHeaderView(headerLayout, null, false);
        super.setOnScrollListener(this);
    }

    /**
     * Calls the onRefresh class listener call back method
     */
    private void notifyRefresh() {
        LogManager.debug("PTRListView", "onSearchChannelRefresh");
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Stops the refresh display without notifying the class listener
     */
    private void resetHeader() {
        refreshState = STATE_IDLE;
        // Animates the header closed when it was open, otherwise sets it to zero at once.
        setHeaderHeight(0, true);
        refresherImage.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    /**
     * Shows the refresh progress display and notifies the class listener.
     */
    private void startRefresh() {
        progressView.setVisibility(View.VISIBLE);
        refresherImage.setVisibility(View.GONE);

        refreshState = STATE_REFRESHING;
        setHeaderHeight(refreshDistance, true);

        // Posted so the listener runs after the current touch event and header change have
        // finished.
        post(new Runnable() {
            @Override
            public void run() {
                notifyRefresh();
            }
        });
    }

    /**
     * Sets the state of the PTR to the active "Pulling" state.
     */
    private void setStatePulling() {
        if (refreshState != STATE_PULLING_TO_REFRESH) {
            refreshState = STATE_PULLING_TO_REFRESH;
        }
    }

    /**
     * Sets the state of the PTR to the intermediate state when the Pull reaches the refresh distance.
     */
    private void setStateReadyToRefresh() {
        if (refreshState != STATE_READY_TO_REFRESH) {
            refreshState = STATE_READY_TO_REFRESH;
        }
    }

    /**
     * Return the size of the child elements count added outside of the OS managed ListView
     *
     * @return size of the headers child count
     */
    public int getHeaderChildCount() {
        // The 1 counts the pulling header itself, which sits between the top and bottom layouts.
        return headerTopLayout.getChildCount() + 1 + headerBottomLayout.getChildCount();
    }

    /**
     * Return the headerLayout that contains the pulling header and optional customs layouts.
     *
     * @return the header layout containing the header subviews
     */
    public ViewGroup getHeaderView() {
        return headerLayout;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Set the scroll state when changed. Required to know the scroll state when dragging up the ListView
     *
     * @param view  scrolled view
     * @param state scroll state
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        LogManager.debug("PTRListView", "onScrollStateChanged state:" + state);
        scrollState = state;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, state);
        }
    }

    /**
     * Catches touches on the ListView to trigger the PTR
     *
     * @param ev touch event
     * @return true if the event was consumed
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshListener != null && refreshAvailable) {
            // Raw screen Y is used so the delta is not thrown off by the header growing under the
            // finger.
            final int y = (int) ev.getRawY();
            int Y;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartY = y;
                    isDragging = false;
                    break;

                case MotionEvent.ACTION_UP:
                    LogManager.debug("PTRListView", "onTouchEvent - ACTION_UP refreshState:" + refreshState);
                    isDragging = false;
                    if (refreshState == STATE_PULLING_TO_REFRESH) {
                        refreshState = STATE_IDLE;
                        // The list gets a cancel instead of an up, so the release does not click
                        // the item under the finger.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(ev);
                        resetHeader();
                        return true;
                    } else if (refreshState == STATE_READY_TO_REFRESH) {
                        refreshState = STATE_REFRESHING;
                        startRefresh();
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(ev);
                        return true;
                    } else if (refreshState == STATE_REFRESHING && isPulling) {
                        isPulling = false;
                        setHeaderHeight(refreshDistance, true);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Pulling only begins when the first item is shown and, below, when its top is
                    // at zero, so the list is at its very top.
                    if (getFirstVisiblePosition() == 0) {
                        // A drag that started lower in the list takes this point as its start, so
                        // the pull is measured from here.
                        if (!isDragging) {
                            isDragging = true;
                            touchStartY = y;
                        }

                        int delta = y - touchStartY;

                        if (getChildCount() > 0 && getChildAt(0).getY() == 0) {
                            if (refreshState == STATE_REFRESHING &&
                                    delta > pullThreshold) {
                                // Keeps the header at least refreshDistance tall while a refresh
                                // runs; for example with refreshDistance 200 a 150 px drag still
                                // gives 200.
                                Y = y - touchStartY < refreshDistance ? refreshDistance : y - touchStartY;
                                if (Y != headerHeight) {
                                    if (!isPulling) {
                                        // The first extra pull cancels the list's own scroll once;
                                        // later moves go straight to the header.
                                        ev.setAction(MotionEvent.ACTION_CANCEL);
                                        super.onTouchEvent(ev);
                                    }

                                    isPulling = true;

                                    setHeaderHeight(Y, false);

                                    return true;
                                }
                            } else if (allowPtrOnTouchScroll && refreshState == STATE_IDLE &&
                                    (scrollState == SCROLL_STATE_TOUCH_SCROLL ||
                                            scrollState == SCROLL_STATE_IDLE) ||
                                    refreshState == STATE_IDLE &&
                                            scrollState == SCROLL_STATE_IDLE) {
                                if (delta > pullThreshold) {
                                    setStatePulling();
                                    ev.setAction(MotionEvent.ACTION_CANCEL);
                                    super.onTouchEvent(ev);
                                    return true;
                                }
                            } else if (refreshState == STATE_PULLING_TO_REFRESH ||
                                    refreshState == STATE_READY_TO_REFRESH) {
                                // Crossing refreshDistance arms the refresh; going back under it
                                // disarms it before release.
                                if (y - touchStartY > refreshDistance) {
                                    if (refreshState != STATE_READY_TO_REFRESH) {
                                        setStateReadyToRefresh();
                                    }
                                } else {
                                    if (refreshState != STATE_PULLING_TO_REFRESH) {
                                        setStatePulling();
                                    }
                                }
                                setHeaderHeight(y - touchStartY, false);
                                return true;
                            }
                        }
                    }
                // ACTION_MOVE falls through here when no case above consumed the event.
                default:
                    break;
            }
        }

        // Exceptions from the list's own handling are swallowed and reported as an unhandled
        // event.
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Set the header height and maybe animate it using an animator
     *
     * @param height  the height to set the header to
     * @param refresh should display/use animation
     */
    private void setHeaderHeight(int height, boolean refresh) {
        if (height < 0) {
            height = 0;
        }
        // Halves the height during an extra pull while refreshing; for example a 300 px drag gives
        // a 150 px header.
        if (isPulling) {
            height = (int) (height / 2d);
        }

        // Skips layout and animation when the height would not change.
        if (headerHeight == height) {
            return;
        }

        // Animates only when asked and the header is open; growing from zero is applied at once.
        if (refresh && headerHeight > 0) {
            ValueAnimator animator = ValueAnimator.ofInt(headerHeight, height);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator p_animator) {
                    int i = (Integer) p_animator.getAnimatedValue();
                    ViewGroup.LayoutParams params = outsideRefreshView.getLayoutParams();
                    params.height = i;
                    outsideRefreshView.requestLayout();
                }
            });
            animator.setDuration(200);
            animator.start();
            // Set at the start, so later calls compare against the target height even while the
            // animation is still running.
            headerHeight = height;
        } else {
            headerHeight = height;
            ViewGroup.LayoutParams params = outsideRefreshView.getLayoutParams();
            params.height = headerHeight;
            outsideRefreshView.requestLayout();
        }
    }

    /**
     * Set the Listener for the refresh triggering.
     *
     * @param listener refresh listener
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Set the Listener for the scroll actions of the listView.
     *
     * @param listener scroll listener
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * Remove the element from the bottom header layout
     *
     * @param v element to remove
     */
    @Override
    public boolean removeHeaderView(View v) {
        headerBottomLayout.removeView(v);
        return true;
    }

    /**
     * Define an outside view for the PTR container, replaces the default progress bar.
     *
     * @param view outside view
     */
    public void setOutsideRefreshView(RelativeLayout view) {
        // The refresh image and progress view now come from the given view, and setHeaderHeight
        // resizes that view, so it must be set before any pull.
        int index = headerLayout.indexOfChild(outsideRefreshView);
        headerLayout.removeView(outsideRefreshView);

        outsideRefreshView = view;
        headerLayout.addView(outsideRefreshView, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        refresherImage = (ImageView) outsideRefreshView.findViewById(R.id.pull_to_refresh_referesher);
        progressView = outsideRefreshView.findViewById(R.id.pull_to_refresh_progress);
    }

    @Override
    public void addHeaderView(View v) {
        // Headers go into the bottom layout instead of being added as list headers; data and
        // isSelectable are not used.
        headerBottomLayout.addView(v);
    }

    @Override
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        headerBottomLayout.addView(v);
    }

    public boolean isRefreshing() {
        return refreshState == STATE_REFRESHING;
    }

    /**
     * Closes the refresh display once the caller's refresh has finished.
     */
    public void completeRefresh() {
        if (refreshState == STATE_REFRESHING) {
            resetHeader();
        }
    }

    public void setAllowPTRatTouchScroll(boolean turn) {
        allowPtrOnTouchScroll = turn;
    }

    /**
     * Set if pull to refresh is available
     *
     * @param turn condition
     */
    public void setRefreshAvailable(boolean turn) {
        refreshAvailable = turn;
    }
}
