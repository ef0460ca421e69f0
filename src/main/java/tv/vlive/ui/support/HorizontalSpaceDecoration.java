package tv.vlive.ui.support;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item inner spacing on both sides, so two neighbours sit 2 × inner apart, while the
 * list's first and last edges get outer spacing instead.
 */
public class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int outerSpacing;
    private final int innerSpacing;

    public HorizontalSpaceDecoration(Context context, float dpInner, float dpOuter) {
        // Converted once here and truncated to whole pixels; 4.5dp at density 2 gives 9px.
        this.innerSpacing = (int) dpToPx(context, dpInner);
        this.outerSpacing = (int) dpToPx(context, dpOuter);
    }

    public float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int itemCount = parent.getAdapter().getItemCount();

        // A lone item is both first and last, so both of its sides take the outer spacing.
        if (itemCount == 1) {
            outRect.left = outerSpacing;
            outRect.right = outerSpacing;
        } else {
            int currentPosition = parent.getChildAdapterPosition(view);

            if (currentPosition == 0) {
                outRect.left = outerSpacing;
                outRect.right = innerSpacing;
            } else if (currentPosition == itemCount - 1) {
                outRect.left = innerSpacing;
                outRect.right = outerSpacing;
            } else {
                outRect.left = innerSpacing;
                outRect.right = innerSpacing;
            }
        }
    }
}
