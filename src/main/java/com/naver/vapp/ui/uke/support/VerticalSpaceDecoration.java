package com.naver.vapp.ui.uke.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds dp-based gaps between rows and paints one background colour behind the whole list. With a
 * single item no gap is added at all.
 */
public class VerticalSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int topSpacing;
    private final int bottomSpacing;
    private int backgroundColor = 0;

    public float dpToPx(final Context context, float size)
    {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, context.getResources().getDisplayMetrics());
    }

    public VerticalSpaceDecoration(final Context context, final float spaceSize, final float bottomSpace) {
        this.topSpacing = (int) dpToPx(context, spaceSize);
        this.bottomSpacing = (int) dpToPx(context, bottomSpace);
    }

    /**
     * The last argument is a color resource id, resolved here once; the other constructor leaves
     * the background at 0, which draws as transparent.
     */
    public VerticalSpaceDecoration(final Context context, final float spaceSize, final float bottomSpace, final int backgroundColor) {
        this.topSpacing = (int) dpToPx(context, spaceSize);
        this.bottomSpacing = (int) dpToPx(context, bottomSpace);
        this.backgroundColor = ContextCompat.getColor(context, backgroundColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemCount = parent.getAdapter().getItemCount();

        // A lone item gets no offsets, so it sits flush against the list edges.
        if (itemCount == 1) {
            return;
        }

        int itemPosition = parent.getChildLayoutPosition(view);

        // First item gets only a bottom gap and the last only a top gap, so no space appears above
        // the first row or below the last one. Between two adjacent rows the total gap is
        // bottomSpacing plus topSpacing.
        if (itemPosition == 0) {
            outRect.bottom = bottomSpacing;
        } else if (itemPosition == itemCount - 1) {
            outRect.top = topSpacing;
        } else {
            outRect.top = topSpacing;
            outRect.bottom = bottomSpacing;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // Fills the whole canvas before children are drawn, so the gaps show this colour.
        canvas.drawColor(backgroundColor);
    }
}
