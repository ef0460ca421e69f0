package com.naver.vapp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Size;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.naver.support.util.ObservableValue;

/**
 * RelativeLayout that publishes its size and bounds as observable values; android.util.Size needs
 * API 21.
 */
@RequiresApi(api = 21)
public class RxRelativeLayout extends RelativeLayout {

    /**
     * Both start empty, as 0x0 and an empty Rect, until the first layout.
     */
    public final ObservableValue<Size> sizeValue = ObservableValue.of(new Size(0, 0));
    public final ObservableValue<Rect> boundsValue = ObservableValue.of(new Rect());

    public RxRelativeLayout(Context context) {
        super(context);
    }

    public RxRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RxRelativeLayout(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are published only when layout reports a change, so repeat layouts at the same
        // place send nothing new.
        if (changed) {
            boundsValue.setValue(new Rect(left, top, right, bottom));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sizeValue.setValue(new Size(w, h));
    }
}
