package tv.vlive.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * MaxHeightFrameLayout
 *
 * 세로/가로 모드별로 최대 높이를 제한한다. 0 이하이면 제한하지 않는다.
 */

public class MaxHeightFrameLayout extends FrameLayout {

    private int portraitMaxHeight;
    private int landscapeMaxHeight;

    public MaxHeightFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public void setMaxHeight(@Dimension int maxHeight) {
        setMaxHeights(maxHeight, maxHeight);
    }

    /**
     * Sizes are in pixels. A value of 0 or less lifts the limit for that orientation.
     */
    public void setMaxHeights(@Dimension int portrait, int landscape) {
        this.portraitMaxHeight = portrait;
        this.landscapeMaxHeight = landscape;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The orientation comes from the resource configuration, checked on each measure.
        int maxHeight = isPortrait() ? portraitMaxHeight : landscapeMaxHeight;
        if (maxHeight <= 0) {
            //no limit
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Lowers only a larger parent size and switches the mode to AT_MOST, so the content can
        // still be shorter. The spec mode is ignored, so an UNSPECIFIED spec of size 0 stays
        // uncapped.
        if (heightSize > maxHeight) {
            heightSize = maxHeight;
            //height constraint setting
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MaxHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.MaxHeightLayout, defStyleAttr, 0);
            try {
                // Index 0 is the shared max height. Index 2 sets portrait and index 1 sets
                // landscape, and each falls back to the shared value.
                int maxHeight = typedArray.getDimensionPixelSize(0, 0);
                portraitMaxHeight = typedArray.getDimensionPixelSize(2, maxHeight);
                landscapeMaxHeight = typedArray.getDimensionPixelSize(1, maxHeight);
            } finally {
                typedArray.recycle();
            }
        }
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
