package com.naver.vapp.ui.store;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.LogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal pager of ticket cards. After a drag, the card nearest the centre is snapped to the
 * middle. The pager's height grows to fit the tallest attached child.
 */
public class RecyclerViewPager extends RecyclerView {
    /**
     * Alias for this, read by the anonymous listeners set up in init.
     */
    RecyclerViewPager recyclerView = this;
    private static final String TAG = RecyclerViewPager.class.getSimpleName();

    /**
     * Linear layout manager whose smooth scroll runs at a fixed speed per pixel, scaled by screen
     * density.
     */
    private class SmoothLinearLayoutManager extends LinearLayoutManager {


        public SmoothLinearLayoutManager(Context context) {
            super(context);
        }

        public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public SmoothLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                private static final float SPEED_NUMERATOR = 100f;

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return SmoothLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel is 100 / densityDpi. At 480 dpi one pixel takes about
                    // 0.21 ms, so a 1000 px scroll takes about 208 ms.
                    return SPEED_NUMERATOR / displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Puts the side margin before the first item and after the last, with spacing between items.
     * The row is centred when all items fit inside the parent width.
     */
    private class RecyclerViewPagerItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * -1 means not yet computed. Once set while there is more than one item, the value is
         * kept, so later changes to width or count do not recompute it.
         */
        private int leadingOffset = -1;
        private final int sideMargin;
        private final int itemSpacing;

        {
            this.sideMargin = VApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.listitem_ticket_side_margin);
            this.itemSpacing = VApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.listitem_ticket_item_spacing);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            try {
                int itemCount = parent.getAdapter().getItemCount();
                // A single item gets no centring offset, only the side margin.
                if (itemCount == 1) {
                    this.leadingOffset = 0;
                } else if (this.leadingOffset == -1) {
                    // Full row width. For example, 3 items of 300 px with spacing 20 and margin 16
                    // give 900 + 40 + 32 = 972 px.
                    int w = context.getResources().getDimensionPixelSize(R.dimen.listitem_ticket_item_width) * itemCount + (this.itemSpacing * (itemCount - 1)) + (this.sideMargin * 2);
                    if (w < parent.getWidth()) {
                        // Half the unused width goes before the first item. A 1080 px parent and a
                        // 972 px row give 54 px.
                        this.leadingOffset = (parent.getWidth() - w) / 2;
                    } else {
                        this.leadingOffset = 0;
                    }
                }
            } catch (Exception e) {
            }

            // Offsets follow adapter position. With one item, position 0 takes the first branch
            // and gets no right margin.
            int position = parent.getChildAdapterPosition(view);


            if (position == 0) {
                outRect.set(this.sideMargin + this.leadingOffset, 0, 0, 0);
            } else if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.set(this.itemSpacing, 0, this.sideMargin, 0);
            } else {
                outRect.set(this.itemSpacing, 0, 0, 0);
            }

        }
    }

    /**
     * Set in init before the decoration is added, because the decoration reads the item width
     * through it.
     */
    private Context context = null;

    public RecyclerViewPager(Context context) {
        super(context);
        init(context);
    }

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Shared by all constructors. In the layout editor the view returns early, with no manager,
     * decoration or listeners.
     */
    private void init(Context context) {
        this.context = context;
        if (isInEditMode()) {
            return;
        }
        this.setLayoutManager(new SmoothLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        this.addItemDecoration(new RecyclerViewPagerItemDecoration());

        // On drag start, the child nearest the centre is remembered. On release, the list either
        // centres the nearest child or moves one item on.
        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
            private View snapView = null;
            private int snapViewWidth = -1;
            private int snapSpacing = -1;
            private int centerX = -1;
            private int minFlingVelocity = -1;
            // Times of the last two onScrolled calls. Their gap, together with the last dx, gives
            // the release speed.
            private long previousScrollTime = 0;
            private long lastScrollTime = 0;
            private int scrollDx = 0;
            private int totalScrollX = 0;

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollState = newState;
                    // Centre, fling threshold and spacing are read once, at the first drag, when
                    // the view already has a width.
                    if (centerX < 0) {
                        centerX = recyclerView.getWidth() / 2;
                        minFlingVelocity = DimenCalculator.dpToPx(recyclerView.getMinFlingVelocity());
                        snapSpacing = VApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.listitem_ticket_item_spacing);
                    }

                    // Picks the attached child whose midpoint is closest to the pager centre.
                    int minDistance = Integer.MAX_VALUE;
                    int left, right;
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        View v = recyclerView.getChildAt(i);
                        left = v.getLeft();
                        right = v.getRight();
                        int mid = (left + right) / 2;
                        int distance = Math.abs(centerX - mid);
                        if (distance < minDistance) {
                            minDistance = distance;
                            snapView = v;
                        }
                    }
                    // Card width is measured once, from the first snap view, and reused for every
                    // later drag.
                    if (snapViewWidth < 0) {
                        snapViewWidth = Math.abs(snapView.getRight() - snapView.getLeft());
                    }
                    // Reset so the drag length counts only this gesture.
                    totalScrollX = 0;

                } else if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING && newState == RecyclerView.SCROLL_STATE_SETTLING
                        || scrollState == RecyclerView.SCROLL_STATE_DRAGGING && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Both settling and idle end the drag. The state returns straight to idle so
                    // the next drag start is detected again.
                    scrollState = RecyclerView.SCROLL_STATE_IDLE;
                    // Posted, so it runs on a later pass of the UI thread after this callback
                    // returns.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            int moveX;

                            // A drag longer than one item or a slow release snaps to the nearest child; a fast release moves one item on.
                            if (snapViewWidth < Math.abs(totalScrollX)) {
                                moveX = getScrollDistanceToCenter();
                            } else {
                                // Pixels per second from the last frame. For example, dx 40 over
                                // 16 ms gives 2500 px/s.
                                float scrollSpeed = (float) scrollDx / ((float) (lastScrollTime - previousScrollTime)) * 1000;
                                if ((Math.abs(scrollSpeed) > minFlingVelocity)) {
                                    moveX = computeFlingOffset(scrollSpeed);
                                } else {
                                    moveX = getScrollDistanceToCenter();
                                }
                            }
                            LogManager.debug(TAG, "moveX=" + moveX);
                            // A positive moveX moves the content left, toward higher positions.
                            recyclerView.smoothScrollBy(moveX, 0);
                            snapView = null;
                        }
                    });
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                previousScrollTime = lastScrollTime;
                lastScrollTime = System.currentTimeMillis();
                scrollDx = dx;
                totalScrollX += dx;
            }

            // Signed offset that brings the child nearest the centre to the middle. A child
            // centred at 600 with centreX 540 gives 60. With no children it returns 0.
            private int getScrollDistanceToCenter() {
                int left = 0;
                int right = 0;
                int minDistance = Integer.MAX_VALUE;
                int moveX = 0;
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View v = recyclerView.getChildAt(i);
                    left = v.getLeft();
                    right = v.getRight();
                    int mid = (left + right) / 2;
                    int distance = centerX - mid;
                    int absDistance = Math.abs(distance);
                    if (absDistance < minDistance) {
                        minDistance = absDistance;
                        moveX = distance;
                    }
                }
                return moveX * -1;
            }

            // Moves one card in the drag direction: card width plus spacing, minus how far the
            // snap view has already moved from the centre. For example, 300 + 20 - 120 = 200 px.
            private int computeFlingOffset(float scrollSpeed) {
                int direction = (scrollSpeed > 0) ? 1 : -1;
                int left = snapView.getLeft();
                int right = snapView.getRight();
                int mid = (left + right) / 2;
                int distance = Math.abs(centerX - mid);

                return direction * (snapViewWidth + snapSpacing - distance);
            }
        });

        // Keeps the pager and its attached children at the height of the tallest child laid out so
        // far.
        this.addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            private final List<View> attachedViews = new ArrayList<>();

            @Override
            public void onChildViewAttachedToWindow(View view) {
                this.attachedViews.add(view);
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(final View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // The listener removes itself on the first layout, so each attach measures
                        // the view only once.
                        view.removeOnLayoutChangeListener(this);
                        int childHeight = Math.abs(bottom - top);

                        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                        // a taller child raises the pager height and all other attached children follow it
                        if (layoutParams.height < childHeight) {
                            // The pager height only ever increases.
                            layoutParams.height = childHeight;

                            for (View attachedView : attachedViews) {
                                if (attachedView != view) {
                                    setChildHeight(attachedView, childHeight);
                                }
                            }
                        } else {
                            setChildHeight(view, layoutParams.height);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Detached views are dropped, so height updates reach only attached children.
                this.attachedViews.remove(view);
            }

            // Writes the height back through setLayoutParams so the child is laid out again.
            final void setChildHeight(View child, int height) {
                ViewGroup.LayoutParams childParams = child.getLayoutParams();
                childParams.height = height;
                child.setLayoutParams(childParams);
            }
        });

    }
}
