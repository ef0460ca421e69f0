package com.peldatia.vfan.feature.board.write.dragdrop;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.utils.DimenCalculator;

/**
 * Reserves a gap above every item and draws the drop indicator and the dragged item's image over
 * the list while a drag is active.
 */
public class DragDropItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpacing = 5;
    DraggingHelper draggingHelper;

    public DragDropItemDecoration(DraggingHelper draggingHelper) {
        this.draggingHelper = draggingHelper;
    }

    protected Paint dragBackgroundPaint = new Paint();
    protected Paint indicatorPaint = new Paint();

    protected void drawDropIndicator(Canvas canvas, RecyclerView parent) {
        if (!(parent instanceof DragDropRecyclerView)) {
            return;
        }

        DragDropRecyclerView recyclerView = (DragDropRecyclerView) parent;
        if (!recyclerView.isDragging()) {
            return;
        }

        int left = parent.getLeft();
        int right = parent.getWidth();
        indicatorPaint.setColor(ContextCompat.getColor(VApplication.getAppContext(), R.color.vfan_point_color));
        indicatorPaint.setStrokeWidth(itemSpacing);

        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Only the child whose adapter position equals the hover position gets the line; a
            // negative hover position means nothing is hovered, so no line is drawn.
            if (draggingHelper.hoverPosition != position || draggingHelper.hoverPosition < 0) {
                continue;
            }

            // Places the line inside the top gap, half the indicator inset scaled by the drag
            // scale: 15 / 2 is integer division, giving 7, and 7 * 0.7 = 4.9 dp.
            float indicatorY = child.getTop()
                    + DimenCalculator.dpToPxCached(DragDropRecyclerView.DRAG_INDICATOR_INSET / 2 * DragDropRecyclerView.DRAG_SCALE);

            canvas.drawLine(left, indicatorY, right, indicatorY, indicatorPaint);
            return;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the top offset is set, so the gap sits above each item and the indicator line can
        // be drawn into it.
        outRect.top = itemSpacing;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Draws the indicator before the dragged image so the image covers the line where they
        // overlap.
        drawDropIndicator(canvas, parent);
        draggingHelper.draw(dragBackgroundPaint, canvas);
    }
}
