package com.naver.vapp.ui.channeltab.writing.dragdrop;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.shared.util.DimenCalculator;

/**
 * Draws a line at the drop target while a drag is active, then the dragged image on top of all
 * items, and leaves itemSpacing pixels above each item.
 */
public class DragDropItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * local vars
     */
    public Paint overlayPaint = new Paint();
    public Paint linePaint = new Paint();
    public DraggingHelper draggingHelper;

    private int itemSpacing = 5;

    public DragDropItemDecoration(DraggingHelper draggingHelper) {
        super();

        this.draggingHelper = draggingHelper;
    }

    public void drawDropIndicator(Canvas c, RecyclerView parent) {
        if(!(parent instanceof DragDropRecyclerView)) return;
        DragDropRecyclerView recyclerView = (DragDropRecyclerView) parent;
        if(!recyclerView.isDragging()) return;

        final int left = parent.getLeft();
        final int right = parent.getWidth();

        linePaint.setColor(ContextCompat.getColor(VApplication.getContext(), R.color.drag_drop_indicator_line));
        linePaint.setStrokeWidth(itemSpacing);

        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            // Only the first visible child whose adapter position equals the target gets the line;
            // a negative target (none) draws nothing.
            if(draggingHelper.targetPosition == parent.getChildAdapterPosition(v) && draggingHelper.targetPosition >= 0) {

                // The line sits half the indicator offset, scaled by the drag scale, below the
                // target's top; with 15dp and 0.7 that is dpToPx(7.5 * 0.7) = dpToPx(5.25).
                float bottom = v.getTop() + DimenCalculator.dpToPxCached((DragDropRecyclerView.indicatorOffsetDp / 2) * DragDropRecyclerView.selectedScale);
                c.drawLine(left, bottom, right, bottom, linePaint);
                break;
            }
        }
    }

    /**
     * methods - Override
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves the same 5px gap above every item that the indicator line's stroke width uses.
        outRect.top = itemSpacing;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The indicator is drawn first so the dragged image is painted over it.
        drawDropIndicator(canvas, parent);
        draggingHelper.drawDragImage(overlayPaint, canvas);
    }
}
