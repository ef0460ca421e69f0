package tv.vlive.ui.support;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds top space only above the first item and bottom space only below the last, leaving inner
 * items untouched.
 */
public class TopBottomSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int topSpacing;
    private final int bottomSpacing;
    private final boolean includeEdges;

    public TopBottomSpaceDecoration(Context context, float dpTop, float dpBottom) {
        this(context, dpTop, dpBottom, false);
    }

    public float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public TopBottomSpaceDecoration(Context context, float dpTop, float dpBottom, boolean includeEdges) {
        this.topSpacing = (int) dpToPx(context, dpTop);
        this.bottomSpacing = (int) dpToPx(context, dpBottom);
        this.includeEdges = includeEdges;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int total = parent.getAdapter().getItemCount();

        // A single item gets no offsets at all, even though it is both first and last.
        if (total == 1) {
            return; // don't adjust if there's only one
        }

        // Uses the layout position, which can differ from the adapter position while changes are
        // pending.
        int currentPosition = parent.getChildLayoutPosition(view);

        if (currentPosition == 0) {
            outRect.top = topSpacing;
        } else if (currentPosition == total - 1) {
            outRect.bottom = bottomSpacing;
        }
    }
}
