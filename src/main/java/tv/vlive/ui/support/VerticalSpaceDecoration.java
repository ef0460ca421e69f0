package tv.vlive.ui.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces items from each other by adding bottom space to the first item, top space to the last,
 * and both to every item between.
 */
public class VerticalSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int topSpacing;
    private final int bottomSpacing;
    private int backgroundColor = Color.TRANSPARENT;

    public VerticalSpaceDecoration(Context context, float dpTop, float dpBottom) {
        this.topSpacing = (int) dpToPx(context, dpTop);
        this.bottomSpacing = (int) dpToPx(context, dpBottom);
    }

    public VerticalSpaceDecoration(Context context, float dpTop, float dpBottom, @ColorRes int backgroundRes) {
        this(context, dpTop, dpBottom);
        this.backgroundColor = ContextCompat.getColor(context, backgroundRes);
    }

    public float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int total = parent.getAdapter().getItemCount();

        // A single item gets no spacing; the background is still painted in onDraw.
        if (total == 1) {
            return; // don't adjust if there's only one
        }

        final int currentPosition = parent.getChildLayoutPosition(view);

        if (currentPosition == 0) {
            // The first item gets no top space and the last gets no bottom space, so the list's
            // outer edges stay flush.
            outRect.bottom = bottomSpacing;
        } else if (currentPosition == total - 1) {
            outRect.top = topSpacing;
        } else {
            outRect.top = topSpacing;
            outRect.bottom = bottomSpacing;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Fills the whole canvas before items are drawn, so the colour shows through the gaps;
        // with the default transparent colour nothing visible is painted.
        c.drawColor(backgroundColor);
    }
}
