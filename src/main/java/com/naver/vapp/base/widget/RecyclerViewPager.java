package com.naver.vapp.base.widget;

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
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.DimenCalculator;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal pager built on RecyclerView; a scroll listener turns each drag into a snap to the
 * nearest item or a one-item fling.
 */
public class RecyclerViewPager extends RecyclerView {

    private static final String simpleName = RecyclerViewPager.class.getSimpleName();
    private RecyclerViewPager self = this;
    private Context context = null;

    public class RecyclerViewPagerItemDecoration extends ItemDecoration {

        /**
         * -1 means not yet computed; it is then cached, so a later change in item count or width
         * is not picked up.
         */
        private int centerOffset = -1;

        private final int edgeSpacing = VApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.pager_edge_spacing);

        private final int spacing = VApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.pager_item_spacing);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {

            try {
                int itemCount = parent.getAdapter().getItemCount();

                if (itemCount == 1) {
                    centerOffset = 0;
                } else {
                    // 중앙 정렬시 최소한 좌측면을 시작할 위치만 구해놓고 나머지는 아래 로직에서 처리한다.
                    if (centerOffset == -1) {
                        int itemWidth = context.getResources().getDimensionPixelSize(R.dimen.pager_item_width);

                        // For example 3 items 100 wide, spacing 10 and edges 16 need 352 px; in a
                        // 400 px parent each side gains an offset of 24.
                        int needWidth = (itemCount * itemWidth) + (spacing * (itemCount - 1)) + (edgeSpacing * 2);
                        if (needWidth < parent.getWidth()) {
                            centerOffset = (parent.getWidth() - needWidth) / 2;
                        } else {
                            centerOffset = 0;
                        }
                    }
                }
            } catch (Exception ignored) {

            }

            int itemPosition = parent.getChildAdapterPosition(view);

            if (itemPosition == 0) {
                // Only the first item carries the centering offset, which shifts the whole row
                // right.
                outRect.set(edgeSpacing + centerOffset, 0, 0, 0);
            } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                outRect.set(spacing, 0, edgeSpacing, 0);
            } else {
                outRect.set(spacing, 0, 0, 0);
            }
        }
    }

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

    public class SmoothLinearLayoutManager extends LinearLayoutManager {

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
        public void smoothScrollToPosition(RecyclerView recyclerView, State state,
                                           int position) {
            LinearSmoothScroller linearSmoothScroller =
                    new LinearSmoothScroller(recyclerView.getContext()) {
                        private static final float SPEED_FACTOR = 100F;

                        @Override
                        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // A larger factor gives a slower scroll; the value is milliseconds per
                            // inch divided by the screen density.
                            return SPEED_FACTOR / (float) displayMetrics.densityDpi;
                        }

                        @Override
                        public PointF computeScrollVectorForPosition(int targetPosition) {
                            return SmoothLinearLayoutManager.this
                                    .computeScrollVectorForPosition(targetPosition);
                        }
                    };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }

    private void init(final Context context) {

        this.context = context;

        // Layout previews skip the pager setup, since it depends on application resources.
        if (isInEditMode()) {
            return;
        }

        setLayoutManager(new SmoothLinearLayoutManager(context, HORIZONTAL, false));
        addItemDecoration(new RecyclerViewPagerItemDecoration());

        this.addOnScrollListener(new OnScrollListener() {

            // 스크롤 상태
            private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

            // 센터에 오기로 한 뷰
            private View centerView = null;

            // 센터 뷰 폭
            private int childWidth = -1;

            private int itemSpacing = -1;

            // 센터의 X축 좌표
            private int centerX = -1;

            // 최소 플링 속도
            private int minFlingVelocity = -1;

            // 드래그 시 바로 전 scan 호출 시간
            private long previousTime = 0L;

            // 드래그 시 바로 전 scan 호출 시간
            private long lastScrollTime = 0L;

            // 드래그 시 바로 전 scan 호출 시의 deltaX
            private int lastDx = 0;

            // 움직임 시작부터의 deltaX
            private int totalDx = 0;

            // Returns the signed distance that brings the child closest to centerX exactly to the
            // center; zero when there are no children.
            private int computeSnapOffset() {

                int targetViewCenterX = 0;
                int targetOffset = Integer.MAX_VALUE;

                for (int i = 0; i < self.getChildCount(); i++) {

                    View childView = self.getChildAt(i);
                    int viewCenterX = (childView.getRight() + childView.getLeft()) / 2;
                    int viewOffset = centerX - viewCenterX;

                    int tempOffset = Math.abs(viewOffset);

                    if (tempOffset < targetOffset) {
                        targetOffset = tempOffset;
                        targetViewCenterX = viewOffset;
                    }
                }

                return targetViewCenterX * -1;
            }

            // Moves one item pitch in the fling direction, minus how far the center view has
            // already travelled from the center.
            private int computeFlingOffset(float flingVelocity) {

                int v = flingVelocity > 0 ? 1 : -1;

                int targetViewCenterX = (centerView.getRight() + centerView.getLeft()) / 2;

                int offset = childWidth + itemSpacing - Math.abs(centerX - targetViewCenterX);

                return v * offset;
            }

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {

                // 드래그 시작
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                    scrollState = newState;

                    // These values are measured lazily on the first drag, once the view has a
                    // width; later width changes are not tracked.
                    if (centerX < 0) {
                        centerX = self.getWidth() / 2;
                        minFlingVelocity = DimenCalculator.dpToPxCached(self.getMinFlingVelocity());
                        itemSpacing = VApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.pager_item_spacing);
                    }

                    // 센터 좌표에 가장 가까운 뷰를 구한다
                    int targetOffset = Integer.MAX_VALUE;

                    for (int i = 0; i < self.getChildCount(); i++) {

                        View childView = self.getChildAt(i);
                        int viewCenterX = (childView.getRight() + childView.getLeft()) / 2;
                        int viewOffset = centerX - viewCenterX;

                        int tempOffset = Math.abs(viewOffset);

                        if (tempOffset < targetOffset) {
                            targetOffset = tempOffset;
                            centerView = childView;
                        }
                    }

                    // Child width is taken once from the first center view, assuming every item
                    // has the same width.
                    if (childWidth < 0) {
                        childWidth = Math.abs(centerView.getRight() - centerView.getLeft());
                    }

                    totalDx = 0;

                }
                // 드래그 도중 "플링 또는 페이지 스냅이 호출"되거나 "드래그가 끝났을 때" 호출됨
                else if ((scrollState == RecyclerView.SCROLL_STATE_DRAGGING && newState == RecyclerView.SCROLL_STATE_SETTLING)
                        || (scrollState == RecyclerView.SCROLL_STATE_DRAGGING && newState == RecyclerView.SCROLL_STATE_IDLE)) {

                    scrollState = RecyclerView.SCROLL_STATE_IDLE;

                    // Posting lets the final onScrolled deltas arrive before the snap distance is
                    // computed.
                    self.post(new Runnable() {

                        @Override
                        public void run() {

                            // x축으로 움직여야하는 값
                            int moveX;

                            // 가던 방향으로 움직임을 중지하고 현재 보이는 아이템으로 강제 스크롤한다
                            if (childWidth < Math.abs(totalDx)) {
                                moveX = computeSnapOffset();
                            } else {
                                // 현재 스크롤된 px거리 / 경과시간
                                float currentVelocityX = ((float) lastDx / (lastScrollTime - previousTime)) * 1000;
                                if (Math.abs(currentVelocityX) > minFlingVelocity) {
                                    moveX = computeFlingOffset(currentVelocityX);
                                } else {
                                    moveX = computeSnapOffset();
                                }
                            }

                            LogManager.log(simpleName, "moveX=" + moveX);

                            self.smoothScrollBy(moveX, 0);
                            // Cleared so that each drag picks a fresh center view.
                            centerView = null;
                        }
                    });
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                // The two most recent timestamps are kept to estimate the release velocity.
                previousTime = lastScrollTime;
                lastScrollTime = System.currentTimeMillis();
                lastDx = dx;
                totalDx += dx;
            }
        });


        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {

            public List<View> attachedViews = new ArrayList<>();

            private void setChildHeight(View child, int height) {

                ViewGroup.LayoutParams params = child.getLayoutParams();
                params.height = height;
                child.setLayoutParams(params);
            }

            @Override
            public void onChildViewAttachedToWindow(final View view) {

                attachedViews.add(view);

                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                        // Each listener runs once, on the first layout of the newly attached
                        // child.
                        view.removeOnLayoutChangeListener(this);

                        int viewHeight = Math.abs(bottom - top);

                        ViewGroup.LayoutParams parentParams = self.getLayoutParams();

                        // 가장 큰 Height 찾아서 전체 동일하게 사용함
                        if (parentParams.height < viewHeight) {
                            parentParams.height = viewHeight;

                            // 이미 Attach 되어있는 항목들 변경해야함
                            for (View childView : attachedViews) {
                                // The new child keeps its own height, which already equals the new
                                // maximum.
                                if (childView != view) {
                                    setChildHeight(childView, viewHeight);
                                }
                            }
                        } else {
                            // A shorter child is set to the pager height, the shared maximum.
                            setChildHeight(view, parentParams.height);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(final View view) {
                attachedViews.remove(view);
            }
        });
    }
}
