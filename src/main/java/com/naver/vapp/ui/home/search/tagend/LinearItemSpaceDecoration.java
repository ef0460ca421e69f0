package com.naver.vapp.ui.home.search.tagend;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list spacing. The outer edges get the wider firstItemSpace and the gaps between items
 * get sideSpace.
 */
public class LinearItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int topSpace;
    private final int bottomSpace;
    private final int sideSpace;
    private final int firstItemSpace;

    /**
     * Default values in dp: top 6, bottom 10, side 4, edge 15. Each is truncated to whole pixels.
     */
    public LinearItemSpaceDecoration(Context context) {
        topSpace = (int) dpToPx(context, 6);
        bottomSpace = (int) dpToPx(context, 10);
        sideSpace = (int) dpToPx(context, 4);
        firstItemSpace = (int) dpToPx(context, 15);
    }

    public LinearItemSpaceDecoration(Context context, int topSpace, int bottomSpace, int sideSpace, int initItemSpace) {
        this.topSpace = (int) dpToPx(context, topSpace);
        this.bottomSpace = (int) dpToPx(context, bottomSpace);
        this.sideSpace = (int) dpToPx(context, sideSpace);
        this.firstItemSpace = (int) dpToPx(context, initItemSpace);
    }

    /**
     * Example: 15dp at density 2.0 gives 30.0px.
     */
    public float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This assumes an adapter is set. A null adapter here would throw.
        int totalCount = parent.getAdapter().getItemCount();
        int curItemPos = parent.getChildLayoutPosition(view);
        outRect.top = topSpace;
        outRect.bottom = bottomSpace;
        // A single-item list only matches this branch, so it gets the edge space on the left only.
        if (curItemPos == 0) {
            outRect.left = firstItemSpace;
            outRect.right = sideSpace;
        } else if (curItemPos == totalCount - 1) {
            outRect.left = sideSpace;
            outRect.right = firstItemSpace;
        } else {
            outRect.left = sideSpace;
            outRect.right = sideSpace;
        }
    }
}
