package com.peldatia.vfan.feature.board.write.dragdrop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drag state for DragDropRecyclerView. It keeps a bitmap snapshot of the dragged row, its
 * on-screen bounds, the row under the finger, and an edge auto-scroll that reschedules itself
 * every 10 ms.
 */
public class DraggingHelper {

    Logger logger = Logger.forTag("DraggingHelper");

    // 스크롤 가장자리 영역 비율
    private static final float SCROLL_EDGE_RATIO = 0.2f;

    DragDropRecyclerView recyclerView;
    DragDropListener listener;

    /**
     * 현재 드래그 중인 아이템의 핸들러
     */
    private RecyclerView.ViewHolder draggingHolder;
    /**
     * Atomic so that only one caller of compareAndSetDragging can start or end a drag.
     */
    private AtomicBoolean dragging = new AtomicBoolean(false);

    public Rect dragBounds;
    private Rect viewBounds;
    BitmapDrawable dragDrawable = null;
    int hoverPosition = RecyclerView.NO_POSITION;
    float touchX = -1;
    float touchY = -1;
    float rawX = -1;
    float rawY = -1;
    private Rect visibleRect = new Rect();
    private int fromPosition = RecyclerView.NO_POSITION;

    /**
     * Runs again every time until stopAutoScroll removes it. Uses raw screen Y because
     * computeScrollDelta measures against global coordinates.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            autoScroll(rawY);
            startAutoScroll();
        }
    };

    View draggedView = null;

    int scrollSpeed;

    public DraggingHelper(DragDropRecyclerView recyclerView, DragDropListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    private int autoScroll(float touchY) {
        float scrollDelta = computeScrollDelta(touchY);
        recyclerView.smoothScrollBy(0, (int) scrollDelta);
        updateHoverPosition();
        return (int) scrollDelta;
    }

    /**
     * 상하단 스크롤 거리 계산
     */
    private float computeScrollDelta(float rawY) {
        recyclerView.getGlobalVisibleRect(visibleRect);

        float currentY = rawY - visibleRect.top;

        float scrollDelta = 0;

        float limitEdge = visibleRect.height() * (1f - SCROLL_EDGE_RATIO);

        if (currentY > limitEdge) {
            scrollDelta = currentY - limitEdge;
        } else {
            limitEdge = visibleRect.height() * SCROLL_EDGE_RATIO;
            if (currentY < limitEdge) {
                // delta 값 계산
                scrollDelta = currentY - limitEdge;
            }
        }

        return scrollDelta;
    }

    private void stopAutoScroll() {
        recyclerView.removeCallbacks(autoScrollRunnable);
    }

    private void startAutoScroll() {
        recyclerView.postDelayed(autoScrollRunnable, 10);
    }

    public void updateHoverPosition() {
        // The hover target changes only to a row that is bound and removable, so the empty first
        // text row is never chosen as a drop target.
        int position = findPositionAt(touchY);
        DragDropViewHolderFactory.DragDropBaseViewHolder viewHolder = (DragDropViewHolderFactory.DragDropBaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);

        if (viewHolder == null) {
            return;
        }

        if (!viewHolder.isRemovable()) {
            return;
        }

        hoverPosition = position;
        recyclerView.invalidateItemDecorations();
    }

    /**
     * Snapshots the row, dims the original, and starts auto-scroll. The returned value is the
     * horizontal offset between the row's left edge and the left edge centered on the touch.
     * dragBounds must already come from createDragDrawable, which is called above.
     */
    public int startDrag(RecyclerView.ViewHolder viewHolder) {
        draggingHolder = viewHolder;
        fromPosition = viewHolder.getAdapterPosition();
        draggedView = viewHolder.itemView;
        dragDrawable = createDragDrawable(draggedView);
        viewHolder.itemView.setAlpha(0.2F);
        scrollSpeed = 20;
        startAutoScroll();
        int centeredLeft = Math.round(touchX - dragBounds.width() / 2);
        return dragBounds.left - centeredLeft;
    }

    public void setTouchPosition(float x, float y, float rawX, float rawY) {
        touchX = x;
        touchY = y;
        this.rawX = rawX;
        this.rawY = rawY;
    }

    public boolean isDragging() {
        return dragging.get();
    }

    public RecyclerView.ViewHolder getDraggingHolder() {
        return draggingHolder;
    }

    /**
     * Reports the move before the bitmap is recycled. hoverPosition may still be NO_POSITION if
     * nothing was hovered.
     */
    public void endDrag(float x, float y, float rawX, float rawY) {
        setTouchPosition(x, y, rawX, rawY);

        if (listener != null) {
            listener.onMoved(fromPosition, hoverPosition);
        }

        if (dragDrawable != null) {
            dragDrawable.getBitmap().recycle();
        }

        dragDrawable = null;
        scrollSpeed = 0;
        stopAutoScroll();
        recyclerView.invalidateItemDecorations();
    }

    public void moveDrawable(float x, float y) {
        if (dragDrawable != null) {
            // Centers the snapshot on the given point, keeping the row's original size.
            dragBounds.top = (int) y - viewBounds.height() / 2;
            dragBounds.bottom = dragBounds.top + viewBounds.height();
            dragBounds.left = (int) x - viewBounds.width() / 2;
            dragBounds.right = dragBounds.left + viewBounds.width();
            dragDrawable.setBounds(dragBounds);
        }
    }

    public int findPositionAt(float touchY) {
        // Walks the children in reverse and returns the first one whose vertical span holds the Y
        // value. Below the last item, it returns one less than the adapter's last position.
        // Otherwise it returns −1.
        for (int i = recyclerView.getLayoutManager().getChildCount() - 1; i >= 0; --i) {
            View child = recyclerView.getLayoutManager().getChildAt(i);
            int childListPosition;
            try {
                childListPosition = recyclerView.getChildAdapterPosition(child);
                if (touchY >= child.getTop() && touchY <= child.getBottom()) {
                    return childListPosition;
                }

            } catch (Exception e) {
            }
        }
        if (touchY > recyclerView.getLastItemBottom()) {
            return ((DragDropRecyclerViewAdapter) recyclerView.getAdapter()).getLastPosition() - 1;
        }
        return -1;
    }

    private BitmapDrawable createDragDrawable(View containerView) {
        Bitmap bitmap = Bitmap.createBitmap(containerView.getWidth(), containerView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        containerView.draw(canvas);
        Rect realBounds = new Rect(0, 0, containerView.getWidth(), containerView.getHeight());
        dragBounds = new Rect(realBounds);
        viewBounds = realBounds;
        BitmapDrawable drawable = new BitmapDrawable(containerView.getResources(), bitmap);
        drawable.setBounds(dragBounds);
        return drawable;
    }

    public void draw(Paint paint, Canvas canvas) {
        if (dragDrawable != null) {
            // 204 out of 255 is about 80% opacity.
            dragDrawable.setAlpha(204);
            paint.setColor(Color.TRANSPARENT);
            canvas.drawRect(dragBounds, paint);
            dragDrawable.draw(canvas);
        }
    }

    public boolean compareAndSetDragging(boolean now, boolean after) {
        return dragging.compareAndSet(now, after);
    }

    public int getFromPosition() {
        return fromPosition;
    }

    interface DragDropListener {
        void onMoved(int from, int to);
    }
}
