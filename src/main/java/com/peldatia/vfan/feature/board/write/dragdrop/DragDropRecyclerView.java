package com.peldatia.vfan.feature.board.write.dragdrop;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.feature.board.write.entity.DragDropItem;
import com.peldatia.vfan.util.CurrentScreen;
import com.peldatia.vfan.util.Logger;
import com.naver.vapp.R;

import org.jetbrains.annotations.NotNull;

/**
 * RecyclerView that lets the user long-press an item, drag a scaled-down image of it and drop it
 * at a new position, shrinking the whole list while dragging.
 */
public class DragDropRecyclerView extends RecyclerView implements DraggingHelper.DragDropListener {
    public static float DRAG_SCALE = 0.7f;
    public static float DROP_SCALE = 1.0f;
    public static int DRAG_INDICATOR_INSET = 15;

    private static final Logger LOG = Logger.forTag("DragDropRecyclerView");
    private static final int ANIMATION_DURATION = 500;

    GestureDetector gestureDetector;
    TouchDelegateListener touchDelegateListener;

    DraggingHelper draggingHelper;
    Point touchDownPoint = new Point();

    ViewPropertyAnimator scaleAnimator;
    DragDropRecyclerView richEditRecyclerView;

    float scale = 1.0f;
    int initHeight = 0;
    Point screenSize = CurrentScreen.getInstance().getScreenSize();
    OnDragDropCallbackListener callbackListener;
    private boolean dragEnded = false;

    private void initialize(Context context) {
        gestureDetector = new GestureDetector(context, new ItemTouchHelperGestureListener());
        draggingHelper = new DraggingHelper(this, this);
        // Searches this view and its own descendants, not the parent layout.
        richEditRecyclerView = (DragDropRecyclerView) findViewById(R.id.rich_edit_recycler_view);
        addItemDecoration(new DragDropItemDecoration(draggingHelper));

        setLayoutManager(new LinearLayoutManager(getContext()));

        addOnItemTouchListener(new OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
                // Feeds every event to the gesture detector to catch long presses; returning false
                // leaves normal scrolling and clicks to the RecyclerView.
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

    public DragDropRecyclerView(Context context) {
        super(context);
        initialize(context);
    }

    public DragDropRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DragDropRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }


    private void refreshScreenSize() {
        screenSize = CurrentScreen.getInstance().getScreenSize();
    }

    private void startDrag(RecyclerView.ViewHolder viewHolder) {
        // The compare-and-set lets only one drag start at a time; a long press during a drag does
        // nothing.
        if (draggingHelper.compareAndSetDragging(false, true)) {
            scale = DRAG_SCALE;
            animateDragScale(scale);

            Runnable doStart = () -> {
                try {
                    draggingHelper.startDrag(viewHolder);
                    animateScaleToCurrent();
                } catch (Exception ignored) {
                    // If the helper cannot start the drag, a relayout brings the list back to a
                    // consistent state.
                    requestLayout();
                }
            };

            if (callbackListener != null) {
                callbackListener.onDragStart();
            }
            doStart.run();
        }
    }


    private void finishDrag(MotionEvent e) {
        // Ordering matters: the running scale animation is cancelled and full scale is restored
        // before the drop is resolved, so positions are computed at the final size.
        if (draggingHelper.isDragging()) {
            if (scaleAnimator != null) {
                scaleAnimator.cancel();
                scaleAnimator = null;
            }
            scale = DROP_SCALE;
            setScaleX(scale);
            setScaleY(scale);
            draggingHelper.endDrag(e.getX(), e.getY(), e.getRawX(), e.getRawY());

            if (callbackListener != null) {
                callbackListener.onDragEnd();
            }
            scrollToDropPosition();
            // The dragging flag is cleared last so hover and drop handling above still see an
            // active drag.
            draggingHelper.compareAndSetDragging(true, false);
        }
    }

    private void scrollToDropPosition() {
        int fromPosition = draggingHelper.getFromPosition();
        // When moving down, the item leaves its old slot first, so the drop lands one index
        // earlier. Example: from 2, hover 5, scroll to 4.
        int dropPosition = fromPosition < draggingHelper.hoverPosition
                ? draggingHelper.hoverPosition - 1 : draggingHelper.hoverPosition;

        // Posted so the scroll runs after the adapter changes from the drop have been laid out.
        post(() -> scrollToPosition(dropPosition));
    }

    private void applyScalingPadding(int x, int y, View rootView) {
        setPadding(x, y, x, y);
        // Pivot at one and a half times the side padding, so scaling shrinks toward a point inside
        // the padded area.
        setPivotX(x + Math.round((float) x / 2.0));

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        // Negative margins offset the padding on the root layout, so its on-screen size stays the
        // same while the list gets extra room to scale into.
        params.setMargins(-x, -y, -x, -y);
    }


    private void animateDragScale(final float scale) {
        final float sx = draggingHelper.touchX;
        final float sy = draggingHelper.touchY;
        // Horizontal target is the touch point plus its offset from the center times the scale;
        // the vertical target is the touch Y divided by the scale. Example: y 350 at scale 0.7
        // animates to 500.
        final float curX = draggingHelper.touchX + (Math.round(sx - getMeasuredWidth() / 2) * scale);
        final float curY = (sy / scale);

        final ValueAnimator translationAnimator = ValueAnimator.ofFloat(sy, curY);
        translationAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            draggingHelper.moveDrawable(curX, animatedValue);
            invalidateItemDecorations();
        });
        translationAnimator.setDuration(500);
        translationAnimator.start();
    }

    private void animateScaleToCurrent() {
        scaleAnimator = animate().scaleX(scale)
                                 .scaleY(scale)
                                 .setDuration(ANIMATION_DURATION)
                                 .setListener(new Animator.AnimatorListener() {
                                     @Override
                                     public void onAnimationStart(Animator animation) {
                                     }

                                     @Override
                                     public void onAnimationEnd(Animator animation) {
                                         // Relayout after scaling so onMeasure can recompute the
                                         // height for the new scale.
                                         requestLayout();
                                     }

                                     @Override
                                     public void onAnimationCancel(Animator animation) {
                                     }

                                     @Override
                                     public void onAnimationRepeat(Animator animation) {
                                     }
                                 });
        scaleAnimator.start();
    }

    @Override
    protected void detachViewFromParent(View child) {

        super.detachViewFromParent(child);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // While scaled, the measured height grows by 1/scale, less 20 dp, so the shrunk list still
        // fills the visible height. Example: 1000 px at 0.7 with 20 dp = 60 px gives (1000 - 60) /
        // 0.7 ≈ 1343.
        if (scale != 1) {
            heightSpec = MeasureSpec.makeMeasureSpec(Math.round((MeasureSpec.getSize(heightSpec) - CurrentScreen.getInstance().dpToPx(20.0f)) / scale), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownPoint.x = (int) e.getRawX();
                touchDownPoint.y = (int) e.getRawY();
                draggingHelper.setTouchPosition(e.getX(), e.getY(), e.getRawX(), e.getRawY());
                draggingHelper.updateHoverPosition();
                break;
            case MotionEvent.ACTION_MOVE:
                draggingHelper.setTouchPosition(e.getX(), e.getY(), e.getRawX(), e.getRawY());
                draggingHelper.updateHoverPosition();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Records whether this UP or CANCEL ended a drag, because finishDrag clears the
                // flag before the check below.
                dragEnded = draggingHelper.isDragging();
                finishDrag(e);
                break;
        }

        // During a drag every event is consumed here and only moves the dragged image, so children
        // never see the gesture.
        if (draggingHelper.isDragging()) {
            draggingHelper.moveDrawable(e.getX(), e.getY());
            invalidate();
            return true;
        }
        // Also consumes the UP that ended a drag, so it is not delivered as a click on the item
        // under the finger.
        if (dragEnded) {
            dragEnded = false;
            return true;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onMoved(int originPosition, int newPosition) {
        // Nothing moved: restore the opacity of the dragged item (or of all children if its holder is gone)
        if (originPosition == newPosition || newPosition < 0) {
            // Only the dragged item's view was dimmed, so when it is still bound only that view is
            // restored.
            RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(originPosition);
            if (holder != null) {
                holder.itemView.setAlpha(1.f);
                LOG.logDebug("tracer onMoved() orginPosition=" + originPosition + " newPosition=" + newPosition);

            } else {

                for (int i = 0; i < getChildCount(); i++) {
                    View view = getChildAt(i);
                    view.setAlpha(1.f);
                    LOG.logDebug("tracer onMoved() orginPosition=" + originPosition + " newPosition=" + newPosition + " viewHolder is null i=" + i);
                }
            }
        } else {
            if (getAdapter() != null) {
                if (originPosition < 0) {
                    return;
                }
                DragDropRecyclerViewAdapter adapter = (DragDropRecyclerViewAdapter) getAdapter();
                DragDropItem item = adapter.getItem(originPosition);
                if (item == null) {
                    return;
                }
                adapter.insertItem(newPosition, item);
                // Inserting before the original slot moves the original one index later, so the
                // index is adjusted before removal. Example: from 5 to 2, insert at 2, remove 6.
                if (originPosition > newPosition) {
                    originPosition++;
                }

                if (originPosition >= 0) {
                    adapter.removeItemAt(originPosition);
                }
            }
        }
    }


    public int getLastItemBottom() {
        // Uses the last adapter index as a child index, so this only finds a view when every item
        // is laid out as a child.
        if (getAdapter() != null && getChildAt(getAdapter().getItemCount() - 1) != null) {
            return getChildAt(getAdapter().getItemCount() - 1).getBottom();
        }
        return 0;
    }

    public void setupPaddingForScaling(View richEditLayout) {
        int padding = 0;
        refreshScreenSize();
        setHasFixedSize(true);
        applyScalingPadding(screenSize.x, padding, richEditLayout);
    }

    public void setAdapter(DragDropRecyclerViewAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setInitHeight(int initHeight) {
        this.initHeight = initHeight;
    }


    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            if (getAdapter() == null) {
                return;
            }
            View child = findChildViewUnder(e.getX(), e.getY());
            if (child == null) {
                if (touchDelegateListener != null) {
                    touchDelegateListener.onDragMoved(null, (int) e.getX(), (int) e.getY());
                }
                return;
            }

            // Lists whose last index is 0 or 1 (at most two items) cannot be reordered.
            if (((DragDropRecyclerViewAdapter) getAdapter()).getLastPosition() <= 1) {
                return;
            }
            RecyclerView.ViewHolder viewHolder = getChildViewHolder(child);
            // Holders that are not the base type skip the draggable check and can always be
            // dragged.
            if (viewHolder instanceof DragDropViewHolderFactory.DragDropBaseViewHolder) {
                DragDropViewHolderFactory.DragDropBaseViewHolder richBaseViewHolder = (DragDropViewHolderFactory.DragDropBaseViewHolder) viewHolder;
                if (!richBaseViewHolder.isDraggable()) {
                    return;
                }
            }
            scale = DRAG_SCALE;
            startDrag(viewHolder);
            if (touchDelegateListener != null) {
                touchDelegateListener.onDragMoved(child, (int) e.getX(), (int) e.getY());
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (touchDelegateListener != null) {
                if (findChildViewUnder(e.getX(), e.getY()) == null) {
                    touchDelegateListener.onDragStart();
                }
            }
            return super.onSingleTapUp(e);
        }
    }


    public boolean isDragging() {
        return draggingHelper.isDragging();
    }

    public void setOnDragDropCallbackListener(OnDragDropCallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    public void setTouchDelegateListener(TouchDelegateListener touchDelegateListener) {
        this.touchDelegateListener = touchDelegateListener;
    }

    public DragDropViewHolderFactory.DragDropBaseViewHolder getBaseViewHolder(View child) {
        if (child == null) {
            return null;
        }
        RecyclerView.ViewHolder viewHolder = getChildViewHolder(child);
        if (viewHolder == null) {
            return null;
        }
        if (!(viewHolder instanceof DragDropViewHolderFactory.DragDropBaseViewHolder)) {
            return null;
        }
        return (DragDropViewHolderFactory.DragDropBaseViewHolder) viewHolder;
    }


    public interface OnDragDropCallbackListener {
        void onDragStart();

        void onDragEnd();
    }


}
