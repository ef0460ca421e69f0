package tv.vlive.ui.home.tag;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list spacing: the first and last items get the wider edge space on their outer side,
 * the rest get inner space on both sides.
 */
public class LinearItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int topSpace;
    private final int bottomSpace;
    private final int innerSpace;
    private final int edgeSpace;

    /**
     * All four values are in dp and are converted to whole pixels once here, with the fraction
     * dropped by the cast.
     */
    public LinearItemSpaceDecoration(Context context, int top, int bottom, int inner, int edge) {
        topSpace = (int) dpToPx(context, top);
        bottomSpace = (int) dpToPx(context, bottom);
        innerSpace = (int) dpToPx(context, inner);
        edgeSpace = (int) dpToPx(context, edge);
    }

    /**
     * Default spacing in dp: 6 top, 10 bottom, 4 between items, 15 at the list edges.
     */
    public LinearItemSpaceDecoration(Context context) {
        topSpace = (int) dpToPx(context, 6);
        bottomSpace = (int) dpToPx(context, 10);
        innerSpace = (int) dpToPx(context, 4);
        edgeSpace = (int) dpToPx(context, 15);
    }

    public float dpToPx(Context context, float px) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = parent.getAdapter().getItemCount();
        int position = parent.getChildLayoutPosition(view);

        outRect.top = topSpace;
        outRect.bottom = bottomSpace;

        // Position 0 is checked first, so with a single item it gets edge space on the left and
        // inner space on the right.
        if (position == 0) {
            outRect.left = edgeSpace;
            outRect.right = innerSpace;
        } else if (position == itemCount - 1) {
            outRect.left = innerSpace;
            outRect.right = edgeSpace;
        } else {
            outRect.left = innerSpace;
            outRect.right = innerSpace;
        }
    }
}
