package tv.vlive.ui.home.tag;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item the same spacing on all four sides, except when the adapter holds exactly one
 * item, which then gets no spacing at all.
 */
public class FlowTagSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int topSpace;
    private final int bottomSpace;
    private final int sideSpace;

    public FlowTagSpaceDecoration(Context context, int space) {
        topSpace = (int) dpToPx(context, space);
        bottomSpace = (int) dpToPx(context, space);
        sideSpace = (int) dpToPx(context, space);
    }

    /**
     * The argument is a dp value despite its name; for example 8 dp on a 2.0-density screen gives
     * 16 px.
     */
    public float dpToPx(Context context, float px) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // With a single item the offsets stay as RecyclerView passed them in, so a lone tag sits
        // flush with its parent.
        if (parent.getAdapter().getItemCount() == 1) {
            return;
        }

        outRect.top = topSpace;
        outRect.bottom = bottomSpace;

        outRect.right = sideSpace;
        outRect.left = sideSpace;
    }
}
