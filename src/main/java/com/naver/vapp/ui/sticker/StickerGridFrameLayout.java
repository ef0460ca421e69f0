package com.naver.vapp.ui.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame whose height follows its width so the sticker grid keeps a fixed aspect ratio.
 */
public class StickerGridFrameLayout extends FrameLayout {
    private static final int COLUMNS      = 6;
    private static final int ASPECT_NUMERATOR = 5;

    public StickerGridFrameLayout(Context context) {
        super(context);
    }

    public StickerGridFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerGridFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Height is 5/6 of the width, rounded down by integer division; e.g. 720 px wide gives 600
        // px high.
        int height = width * ASPECT_NUMERATOR / COLUMNS;

        // Both specs are EXACTLY, so parent height constraints are ignored.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
