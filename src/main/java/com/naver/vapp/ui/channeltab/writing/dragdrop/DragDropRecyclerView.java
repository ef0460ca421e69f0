package com.naver.vapp.ui.channeltab.writing.dragdrop;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.model.vfan.post.feature.DragDropItem;
import com.naver.vapp.shared.util.CurrentScreen;
import com.naver.vapp.shared.vfan.Logger;
import com.naver.vapp.ui.channeltab.writing.dragdrop.viewholder.DragDropBaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * A vertical list that starts a drag on long press, shrinks while dragging, and moves the dragged
 * item to the drop target when the finger lifts.
 */
public class DragDropRecyclerView extends RecyclerView implements DraggingHelper.DragDropListener {
    /**
     * local vars
     */
    private static final Logger logger = Logger.forTag("DragDropRecyclerView");

    /**
     * Shared by the decoration when placing the drop line, so changing it also moves the line.
     */
    public static float selectedScale = 0.7f;
    public static float restScale = 1.0f;
    public static int indicatorOffsetDp = 15;

    public Point touchPoint = new Point();
    public ViewPropertyAnimator scaleAnimator;
    public float currentScale = 1.0f;
    public int initHeight = 0;

    public Point screenSize = CurrentScreen.getInstance().getScreenSize();
    public DraggingHelper draggingHelper;
    public GestureDetector gestureDetector;
    private boolean wasDragging = false;

    private boolean scrollEnabled = true;

    public interface OnDragDropCallbackListener {
        void onDragStart();

        void onDragEnd();
    }

    public OnDragDropCallbackListener dragDropCallbackListener;

    public  TouchDelegateListener touchDelegateListener;

    public DragDropRecyclerView recyclerViewRef;

    private final static int ANIMATION_DURATION_MS = 500;

    /**
     * constructors
     */
    public DragDropRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public DragDropRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DragDropRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    /**
     * methods
     */
    private void initView(Context context) {
        gestureDetector = new GestureDetector(context, new ItemTouchHelperGestureListener());
        draggingHelper = new DraggingHelper(this,this);
        this.addItemDecoration(new DragDropItemDecoration(draggingHelper));
        /**
         * set layout
         */
        setLayoutManager(new LinearLayoutManager(getContext()));
        addOnItemTouchListener(new OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
                // The gesture detector only watches for long press and tap; returning false leaves
                // normal touch handling in place.
                gestureDetector.onTouchEvent(e);
                return false;
            }

            @Override
            public void onTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    private void updateScreenSize() {
        screenSize = CurrentScreen.getInstance().getScreenSize();
    }

    private void animateScale(float scale) {
        final float startX = draggingHelper.touchX;
        final float startY = draggingHelper.touchY;
        // Dividing by the scale maps the touch y into the shrunk view's coordinates; with y 350
        // and scale 0.7 the image animates to 500.
        float targetY = startY / scale;

        float diff = (startX - this.getMeasuredWidth()/2);
        diff = Math.round(diff);
        // The x offset from the centre is rounded, then scaled back onto the touch x so the image
        // follows the shrink around the pivot.
        final float savedScrollX = startX + diff * scale;

        ValueAnimator animator  = ValueAnimator.ofFloat(startY, targetY);
        animator.addUpdateListener(animation -> {
            onScaleAnimationUpdate(savedScrollX,animation);
        });

        animator.setDuration(ANIMATION_DURATION_MS);
        animator.start();
    }

    private void onScaleAnimationUpdate(float savedScroll,ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        draggingHelper.moveDragImage(savedScroll, animatedValue);
        this.invalidateItemDecorations();
    }

    private void scrollToItem(int scrollPos) {
        this.scrollToPosition(scrollPos);
    }

    /**
     * If starting the drag throws, a relayout is requested so the list is not left half scaled.
     */
    private void finishDragging(RecyclerView.ViewHolder selectedViewHolder) {
        try {
            draggingHelper.startDrag(selectedViewHolder);
            animateScaleBack();
        } catch(Exception e) {
            this.requestLayout();
        }
    }

    private void scrollToMovedItem() {
        int fromPosition = draggingHelper.getFromPosition();
        int targetPosition = draggingHelper.targetPosition;
        // Moving down, the removal of the original above the target shifts items up by one, so the
        // moved item ends at target - 1; moving up, it stays at target.
        int scrollPos = fromPosition < targetPosition ? targetPosition - 1 : targetPosition;
        // Posted so the scroll runs after the adapter changes from the drop have been applied.
        post(() -> scrollToItem(scrollPos));
    }

    private void applyScalePadding(int horizontalPadding, int verticalPadding, View touchDelegateLayout) {
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // The pivot x is set to one and a half times the horizontal padding; with padding 1080
        // that is 1620.
        setPivotX(horizontalPadding + Math.round(horizontalPadding / 2.0));

        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) touchDelegateLayout.getLayoutParams();
        // Negative margins on the touch layout cancel the padding, so its touch area stays the
        // same size while the list has room to shrink.
        marginParams.setMargins(-horizontalPadding, -verticalPadding, -horizontalPadding, -verticalPadding);
    }

    private void startDragging(RecyclerView.ViewHolder selectedViewHolder) {
        // Only the caller that flips the flag from false to true starts a drag, so a repeated long
        // press does nothing.
        if (draggingHelper.compareAndSetDragging(false, true)) {
            currentScale = selectedScale;
            animateScale(currentScale);
            Runnable drag = () -> finishDragging(selectedViewHolder);
            if(dragDropCallbackListener != null) {
                dragDropCallbackListener.onDragStart();
            }
            drag.run();
        }
    }

    private void animateScaleBack() {
        this.scaleAnimator = this.animate()
                .scaleX(currentScale)
                .scaleY(currentScale)
                .setDuration(ANIMATION_DURATION_MS)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        DragDropRecyclerView.this.requestLayout();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

        this.scaleAnimator.start();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Vertical scroll is allowed only when both the framework and the scrollEnabled flag allow
        // it.
        return super.canScrollVertically(direction) && scrollEnabled;
    }

    @Override
    public void detachViewFromParent(View view) {
        super.detachViewFromParent(view);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent e) {
        switch(e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.x = (int) e.getRawX();
                touchPoint.y = (int) e.getRawY();
                draggingHelper.setTouchPosition(e.getX(), e.getY(),e.getRawX(),e.getRawY());
                draggingHelper.updateTargetPosition();
                break;
            case MotionEvent.ACTION_MOVE:
                draggingHelper.setTouchPosition(e.getX(), e.getY(),e.getRawX(),e.getRawY());
                draggingHelper.updateTargetPosition();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Kept so the ACTION_UP or ACTION_CANCEL that ends a drag is still consumed after
                // the flag is cleared.
                wasDragging = draggingHelper.isDragging();
                onTouchUp(e);
                break;
            default:
                break;
        }

        // While dragging every event goes to the drag image and never reaches the children or the
        // scroll handling.
        if(draggingHelper.isDragging()) {
            draggingHelper.moveDragImage(e.getX(), e.getY());
            this.invalidate();
            return true;
        }

        // Consumes the one event right after a drag ends so the lift is not taken as a tap on an
        // item.
        if(wasDragging) {
            wasDragging = false;
            return true;
        }
        return super.dispatchTouchEvent(e);
    }

    private void onTouchUp(MotionEvent event) {
        if(draggingHelper.isDragging()) {
            if (scaleAnimator != null) {
                // The shrink animation is stopped before the scale resets to 1.0; otherwise it
                // would keep setting the old scale.
                scaleAnimator.cancel();
                scaleAnimator = null;
            }

            currentScale = restScale;
            this.setScaleX(currentScale);
            this.setScaleY(currentScale);

            draggingHelper.finishDrag(event.getX(), event.getY(), event.getRawX(), event.getRawY());

            if(dragDropCallbackListener != null) {
                dragDropCallbackListener.onDragEnd();
            }
            scrollToMovedItem();
            // The flag is cleared last so isDragging() stays true while finishDrag and the
            // callback run.
            draggingHelper.compareAndSetDragging(true, false);
        }
    }

    public DragDropBaseViewHolder getChildDragViewHolder(View v) {

        if(v == null) return null;

        ViewHolder holder = getChildViewHolder(v);

        if (holder == null) return null;

        if(holder instanceof DragDropBaseViewHolder) {
            return (DragDropBaseViewHolder) holder;
        } else {
            return null;
        }
    }

    public boolean isDragging() {
        return draggingHelper.isDragging();
    }

    public int getLastItemBottom(){
        // Uses the adapter's last index as a child index, so it only returns a bottom when that
        // many children are attached; otherwise 0.
        if(this.getAdapter() != null && this.getChildAt(this.getAdapter().getItemCount() - 1) != null) {
            return this.getChildAt(this.getAdapter().getItemCount() - 1).getBottom();
        }

        return 0;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int height = heightSpec;
        // While scaled, the height is set to the given size minus 20dp, divided by the scale, so
        // the shrunk list still fills the space; 1000px with 20dp = 60px at 0.7 gives 1343.
        if(currentScale != 1.0f) height = MeasureSpec.makeMeasureSpec(
                Math.round((MeasureSpec.getSize(heightSpec) - CurrentScreen.getInstance().dpToPxRound(20.0f)) / currentScale),
                MeasureSpec.EXACTLY);

        super.onMeasure(widthSpec, height);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // No move or no target: only the alpha is reset, on the held item if attached, or on all
        // visible children otherwise.
        if (fromPosition == toPosition || toPosition < 0){
            ViewHolder viewHolder = findViewHolderForAdapterPosition(fromPosition);
            if (viewHolder != null) {
                viewHolder.itemView.setAlpha(1.0f);
                logger.info("zesty onMoved() orginPosition=" + fromPosition + " newPosition=" + toPosition);
            } else {
                for (int i = 0; i < this.getChildCount(); i++){
                    View v = this.getChildAt(i);
                    v.setAlpha(1.0f);
                    logger.info("zesty onMoved() orginPosition=" + fromPosition + " newPosition=" + toPosition + " viewHolder is null i=" + i);
                }
            }

            return;
        }

        if (getAdapter() != null && fromPosition >= 0) {
            DragDropRecyclerViewAdapter adapter = (DragDropRecyclerViewAdapter) getAdapter();
            DragDropItem target = adapter.getItem(fromPosition);

            if (target == null) {
                return;
            }

            // The item is inserted at the new place before the old one is removed, so the adapter
            // always holds it once.
            adapter.insertItem(toPosition, target);

            // the inserted copy shifts the original one down
            if (fromPosition > toPosition) {
                ++fromPosition;
            }

            if (fromPosition >= 0) {
                adapter.removeItemAt(fromPosition);
            }
        }

        return;
    }

    public void setAdapter(DragDropRecyclerViewAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setInitHeight(int initHeight) {
        this.initHeight = initHeight;
    }

    public void setOnDragDropCallbackListener(OnDragDropCallbackListener callbackListener) {
        this.dragDropCallbackListener = callbackListener;
    }

    public void setScrollDelegate(ScrollView scrollView) {
        this.draggingHelper.setScrollView(scrollView);
    }

    public void setScrollEnabled(boolean isScrollEnabled) {
        this.scrollEnabled = isScrollEnabled;
    }

    public void setTouchDelegateListener(TouchDelegateListener touchDelegateListener) {
        this.touchDelegateListener = touchDelegateListener;
    }
    public void setupPaddingForScaling(View touchDelegateLayout) {
        updateScreenSize();
        setHasFixedSize(true);
        // Padding equal to the screen width on both sides keeps content inside the view once it is
        // shrunk.
        applyScalePadding(screenSize.x, 0, touchDelegateLayout);
    }

    /**
     * class
     */
    public class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        private ItemTouchHelperGestureListener() {
        }

        @Override
        public void onLongPress(final MotionEvent e) {
            if(DragDropRecyclerView.this.getAdapter() == null) return;

            View view = findChildViewUnder(e.getX(),e.getY());
            if(view == null) {
                if (touchDelegateListener != null) {
                    touchDelegateListener.onDelegateTouch(null, (int)e.getX(), (int)e.getY());
                }
                return;
            }

            DragDropRecyclerViewAdapter adapter = (DragDropRecyclerViewAdapter) getAdapter();

            int itemsSize = adapter.getItemsSize();
            // With one item or none there is nothing to reorder, so no drag starts.
            if(itemsSize <= 1) return;

            RecyclerView.ViewHolder viewHolder = getChildViewHolder(view);
            if(viewHolder instanceof DragDropBaseViewHolder &&
                    !((DragDropBaseViewHolder) viewHolder).canDrag()) return;

            currentScale = selectedScale;
            // The scale is set before the drag begins so measuring and the drop line already use
            // the drag scale.
            startDraggingFromHolder(DragDropRecyclerView.this, viewHolder);
            if (touchDelegateListener != null) {
                touchDelegateListener.onDelegateTouch(view, (int)e.getX(), (int)e.getY());
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if(touchDelegateListener != null) {
                View view = findChildViewUnder(e.getX(), e.getY());
                if(view == null) {
                    touchDelegateListener.onDelegateStart();
                }
            }
            return super.onSingleTapUp(e);
        }
    }

    public static void startDraggingFromHolder(DragDropRecyclerView owner, RecyclerView.ViewHolder viewHolder) {
        owner.startDragging(viewHolder);
    }

}
