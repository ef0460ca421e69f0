package tv.vlive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 에 높이제한을 걸 수 있다.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    //set -1 when you won't limit the max height
    private int maxHeightPixel = 0;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        // Only -1 disables the cap. Other negatives are used as a cap.
        if (maxHeightPixel == -1) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }

        //cap the height at the max height
        int heightSize = MeasureSpec.getSize(heightSpec);
        // The initial 0 is a cap too, so any positive spec shrinks to AT_MOST 0 until a value is
        // set. An UNSPECIFIED spec of size 0 is never capped.
        if (heightSize > maxHeightPixel) {
            heightSpec = MeasureSpec
                .makeMeasureSpec(maxHeightPixel, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, heightSpec);
    }

    public void setMaxHeightPixel(int maxHeightPixel) {
        this.maxHeightPixel = maxHeightPixel;
        requestLayout();
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
