package tv.vlive.ui.support;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    //indicator height
    private final int indicatorHeight = (int) (32 * density);
    //indicator stroke width
    private final float strokeWidth = 2 * density;
    //indicator width
    private final float dotWidth = 16 * density;
    //indicator interval
    private final float dotSpacing = 4 * density;

    /**
     * Read from the system display metrics, so it is the same for every instance and does not
     * depend on any Context.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    private final Paint paint;

    public LinePagerIndicatorDecoration() {
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves a strip under every item that the dots are drawn into by onDrawOver.
        outRect.bottom = indicatorHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // how many items
        int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = dotWidth * itemCount;
        // Gaps are one fewer than dots; max keeps an empty adapter at zero width instead of
        // negative.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * dotSpacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        // Example at density 2 with 3 items: dots 3×32=96, gaps 2×8=16, total 112px, so the row
        // starts at (width−112)/2.
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - indicatorHeight / 2F;

        drawDots(c, indicatorStartX, indicatorPosY, itemCount);

        // Assumes a LinearLayoutManager; any other manager fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        int activePosition = layoutManager.findFirstVisibleItemPosition();

        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        drawActiveDot(c, indicatorStartX, indicatorPosY, activePosition);
    }

    private void drawActiveDot(Canvas c, float indicatorStartX, float indicatorPosY, int highlightPosition) {
        // width of item indicator including padding
        final float itemWidth = dotWidth + dotSpacing;

        // The highlight is always moved by a full dot width, so it matches the dot centres drawn
        // by drawDots rather than sliding between them.
        float highlightStart = indicatorStartX + itemWidth * highlightPosition + dotWidth;

        paint.setColor(Color.DKGRAY);
        // Radius is one sixth of dot plus spacing; with dots 16dp and spacing 4dp that is about
        // 3.3dp.
        c.drawCircle(highlightStart, indicatorPosY, itemWidth / (float) 6, paint);
    }

    private void drawDots(Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {
        // width of item indicator including padding
        final float itemWidth = dotWidth + dotSpacing;

        float start = indicatorStartX;
        paint.setColor(Color.LTGRAY);
        for (int i = 0; i < itemCount; i++) {
            // Dots are centred at start + dotWidth, not at the middle of their slot; drawActiveDot
            // uses the same offset so both line up.
            c.drawCircle(start + dotWidth, indicatorPosY, itemWidth / (float) 6, paint);
            start += itemWidth;
        }
    }
}
