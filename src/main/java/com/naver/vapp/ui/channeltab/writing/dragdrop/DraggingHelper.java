package com.naver.vapp.ui.channeltab.writing.dragdrop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.shared.vfan.Logger;
import com.naver.vapp.ui.channeltab.writing.dragdrop.viewholder.DragDropBaseViewHolder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks one drag of a list item: a bitmap copy follows the finger, the list auto-scrolls near its
 * edges, and the drop slot is reported to the listener.
 */
public class DraggingHelper {
    public Logger logger = Logger.forTag("DraggingHelper");
    /**
     * Fraction of the visible list height at the top and bottom that triggers auto-scroll.
     */
    private static final float edgeRatio = 0.2f;

    /**
     * Atomic so that only one caller can win compareAndSetDragging(false, true) and start a drag.
     */
    private AtomicBoolean dragging = new AtomicBoolean(false);
    // view properties
    private RecyclerView.ViewHolder selectedHolder;
    /**
     * 20 is set by startDrag and 0 by finishDrag.
     */
    public int dragState;
    public BitmapDrawable dragDrawable = null;
    public Rect dragBounds;

    private Rect originalBounds;

    /**
     * Last position that accepted a drop; -1 until updateTargetPosition finds one, and it is not
     * reset when a drag ends.
     */
    public int targetPosition = -1;
    public float touchX = -1;
    public float touchY = -1;

    public float rawTouchX = -1;
    public float rawTouchY = -1;

    private Rect visibleRect = new Rect();

    public DragDropRecyclerView recyclerView;
    public DragDropListener listener;
    private int fromPosition = -1;
    private ScrollView scrollView;

    public DraggingHelper(DragDropRecyclerView recyclerView, DragDropListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    public interface DragDropListener {
        void onMoved(int fromPosition, int toPosition);
    }

    // Draws the view into a bitmap drawable that follows the finger.
    private BitmapDrawable createDragImage(View item) {
        // Throws if the view has not been laid out yet, since a bitmap cannot have zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        item.draw(canvas);
        Rect dragBounds = new Rect(0, 0, item.getWidth(), item.getHeight());
        // A copy, because dragBounds is moved later while originalBounds must keep the original
        // size.
        this.dragBounds = new Rect(dragBounds);
        originalBounds = dragBounds;
        BitmapDrawable drawable = new BitmapDrawable(item.getResources(), bitmap);
        drawable.setBounds(this.dragBounds);
        return drawable;
    }

    /**
     * Call setTouchPosition before this, because the return value is computed from touchX.
     */
    public int startDrag(RecyclerView.ViewHolder selectedViewHolder) {
        selectedHolder = selectedViewHolder;
        // Read now so the move reported in finishDrag starts from where the drag began, even if
        // the list changes later.
        fromPosition = selectedViewHolder.getAdapterPosition();

        // create drag image
        draggedView = selectedViewHolder.itemView;
        dragDrawable = createDragImage(draggedView);
        // Dims the item left in place while its bitmap copy is being dragged.
        selectedViewHolder.itemView.setAlpha(0.2f);

        dragState = 20;
        // Starts the auto-scroll loop, which keeps running until finishDrag removes it.
        postAutoScroll();

        // For example, touchX 300 and a width of 200 give 200, so the call returns 0 - 200 = -200.
        int sub = Math.round(touchX - dragBounds.width() / 2);

        return dragBounds.left - sub;
    }

    public RecyclerView.ViewHolder getSelectedHolder() {
        return selectedHolder;
    }

    public int getFromPosition() {
        return fromPosition;
    }

    /**
     * Reposts itself, so it runs about every 10 ms for as long as the drag lasts.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollForFinger(rawTouchY);
            postAutoScroll();
        }
    };

    private void removeAutoScroll() {
        recyclerView.removeCallbacks(autoScrollRunnable);
    }

    private void postAutoScroll() {
        // The 10 ms delay sets how often auto-scroll runs.
        recyclerView.postDelayed(autoScrollRunnable, 10);
    }

    // Scrolls when the finger is near the top or bottom edge of the list.
    private int scrollForFinger(float y) {
        // Zero in the middle band, negative near the top, positive near the bottom.
        float vertical = computeScrollDelta(y);

        // An enclosing ScrollView, when one is set, gets the same delta as the list.
        if (scrollView != null) {
            scrollView.smoothScrollBy(0, (int) vertical);
        }

        recyclerView.smoothScrollBy(0, (int) vertical);

        // The list may have moved, so the item under the finger is looked up again.
        updateTargetPosition();

        return (int) vertical;
    }

    private float computeScrollDelta(float rawY) {
        recyclerView.getGlobalVisibleRect(visibleRect);
        float delta = 0.0F;
        // Makes the raw screen Y relative to the top of the visible list.
        rawY = rawY - visibleRect.top;
        float h = visibleRect.height();

        // For example, a height of 1000 gives edges at 200 and 800; y = 900 scrolls by +100 and y
        // = 50 by -150.
        float bottomRegion = h * (1 - edgeRatio);
        float topRegion = h * edgeRatio;

        if (rawY > bottomRegion)
            delta = rawY - bottomRegion;
        else if (rawY < topRegion)
            delta = rawY - topRegion;

        return delta;
    }

    public int getPositionAtY(float rawY) {
        // Walks the attached children from last to first and returns the first whose top and
        // bottom contain the Y value.
        for (int i = recyclerView.getLayoutManager().getChildCount() - 1; i >= 0; i--) {
            View child = recyclerView.getLayoutManager().getChildAt(i);
            try {
                int position = recyclerView.getChildAdapterPosition(child);
                if (rawY >= child.getTop() && rawY <= child.getBottom()) {
                    return position;
                }
            } catch (Exception e) {

            }
        }

        // Below the last item the drop goes to the last adapter position.
        if (rawY > recyclerView.getLastItemBottom()) {
            return ((DragDropRecyclerViewAdapter) recyclerView.getAdapter()).getItemsSize() - 1;
        }

        // -1 means no item; findViewHolderForAdapterPosition then returns null.
        return -1;
    }

    public View draggedView = null;

    public void drawDragImage(Paint paint, Canvas c) {
        if (dragDrawable != null) {
            // 204 of 255 is about 80% opacity.
            dragDrawable.setAlpha(204);
            paint.setColor(Color.TRANSPARENT);
            c.drawRect(dragBounds, paint);
            dragDrawable.draw(c);
        }
    }

    /**
     * x and y are in the list's coordinates; rawX and rawY are in screen coordinates and are used
     * for auto-scroll.
     */
    public void setTouchPosition(float x, float y, float rawX, float rawY) {
        touchX = x;
        touchY = y;
        rawTouchX = rawX;
        rawTouchY = rawY;
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void moveDragImage(float x, float y) {
        if (dragDrawable != null) {
            // Centers the drag image on the finger at its original size.
            dragBounds.top = ((int) y) - originalBounds.height() / 2;
            dragBounds.bottom = dragBounds.top + originalBounds.height();
            dragBounds.left = ((int) x) - originalBounds.width() / 2;
            dragBounds.right = dragBounds.left + originalBounds.width();
            dragDrawable.setBounds(dragBounds);
        }
    }

    public void finishDrag(float x, float y, float rawX, float rawY) {

        setTouchPosition(x, y, rawX, rawY);

        // Reports targetPosition as last set; it can still be -1 if no drop slot was found.
        if (listener != null)
            listener.onMoved(fromPosition, targetPosition);

        if (dragDrawable != null)
            dragDrawable.getBitmap().recycle();

        dragDrawable = null;
        dragState = 0;

        // Stops the auto-scroll loop that postAutoScroll reposts.
        removeAutoScroll();

        // Redraws the decorations so the drag image and drop marker go away.
        recyclerView.invalidateItemDecorations();
    }

    public void updateTargetPosition() {
        // Uses the list-relative touchY, not the raw screen Y.
        int currentPos = getPositionAtY(touchY);

        DragDropBaseViewHolder viewHolderAtY = (DragDropBaseViewHolder) recyclerView.findViewHolderForAdapterPosition(currentPos);

        // The position may be -1 or not attached, which keeps the previous target.
        if (viewHolderAtY == null) {
            return;
        }

        // A slot that refuses the drop leaves the previous target unchanged.
        if (!viewHolderAtY.canDrop()) {
            return;
        }

        targetPosition = currentPos;

        recyclerView.invalidateItemDecorations();
    }

    public boolean isDragging() {
        return dragging.get();
    }

    public boolean compareAndSetDragging(boolean expect, boolean newValue) {
        return dragging.compareAndSet(expect, newValue);
    }

}
