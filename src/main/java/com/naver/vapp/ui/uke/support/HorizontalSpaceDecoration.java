package com.naver.vapp.ui.uke.support;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal RecyclerView에서 첫/끝 열에 다른 간격을 적용할 수 있는 ItemDecoration 구현 클래스
 */
public class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int normalSpacing;
    private final int edgeSpacing;

    public HorizontalSpaceDecoration(Context context, float normalSpacingDp, float edgeSpacingDp) {
        this.normalSpacing = (int) dpToPx(context, normalSpacingDp);
        this.edgeSpacing = (int) dpToPx(context, edgeSpacingDp);
    }

    public float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // A single item gets edge spacing on both sides, so it does not get the normal inner gap.
        int itemCount = parent.getAdapter().getItemCount();

        if (itemCount == 1) {
            outRect.left = edgeSpacing;
            outRect.right = edgeSpacing;
        } else {
            // The first item gets edge spacing on its left, the last on its right, and every inner
            // side gets the normal spacing.
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition == 0) {
                outRect.left = edgeSpacing;
                outRect.right = normalSpacing;
            } else if (itemPosition == itemCount - 1) {
                outRect.left = normalSpacing;
                outRect.right = edgeSpacing;
            } else {
                outRect.left = normalSpacing;
                outRect.right = normalSpacing;
            }
        }
    }
}
