package com.naver.vapp.ui.uke.support;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Density is read once from the system resources and shared by all instances, so every size
     * below is a fixed dp value in pixels.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Every item is given a 32dp bottom offset, which makes room for the indicator under the
     * pages.
     */
    private final int bottomInset = (int) (density * 32);
    private final float strokeWidth = density * 2;
    private final float dotSize = density * 16;
    private final float dotGap = density * 4;

    private final Paint paint = new Paint();

    public LinePagerIndicatorDecoration() {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = bottomInset;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = dotSize * itemCount;
        // Gaps are one fewer than dots; max keeps the value at 0 when the adapter is empty.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * dotGap;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        // Example: 3 dots on a density-1 screen give 48 + 8 = 56 px of width, so drawing starts 28
        // px left of center.
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - bottomInset / 2F;

        drawDots(canvas, indicatorStartX, indicatorPosY, itemCount);

        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // The first visible item is treated as the active page; with nothing visible only the gray
        // dots are drawn.
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        drawHighlight(canvas, indicatorStartX, indicatorPosY, activePosition);
    }

    private void drawDots(Canvas canvas, float indicatorStartX, float indicatorPosY, int itemCount) {
        // width of item indicator including padding
        final float itemWidth = dotSize + dotGap;

        paint.setColor(Color.LTGRAY);
        for (int i = 0; i < itemCount; i++) {
            // Each circle is centered dotSize to the right of its slot start, and its radius is
            // one sixth of the slot width (dot plus gap).
            canvas.drawCircle(indicatorStartX + dotSize, indicatorPosY, itemWidth / 6, paint);
            indicatorStartX += itemWidth;
        }
    }

    private void drawHighlight(Canvas canvas, float indicatorStartX, float indicatorPosY,
                               int highlightPosition) {
        paint.setColor(Color.DKGRAY);

        // width of item indicator including padding
        final float itemWidth = dotSize + dotGap;

        // draw the highlight circle for the active item
        float ratio = indicatorStartX + highlightPosition * itemWidth;
        // The highlight has no smooth motion: it is always drawn one dot size to the right of the
        // active slot start, over the active gray dot.
        float to = ratio + dotSize;
        canvas.drawCircle(to, indicatorPosY, itemWidth / 6, paint);
    }
}
