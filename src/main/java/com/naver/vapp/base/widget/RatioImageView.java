package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.ui.custom.common.AttrTool;

/**
 * ImageView sized by a ratio, either height from width (the default) or width from height, and
 * reporting size changes to an optional listener.
 */
public class RatioImageView extends androidx.appcompat.widget.AppCompatImageView {

    public interface OnMeasuredListener {
        void onMeasured(int w, int h);
    }

    private float ratio;

    public float heightRatio;

    public float widthRatio;

    private int lastWidth = 0;

    private int lastHeight = 0;

    private boolean widthDriven = true;

    private OnMeasuredListener listener;

    public RatioImageView(Context context) {
        super(context);
    }

    @BindingAdapter({"ratioWidth", "ratioHeight"})
    public static void setRatioSize(RatioImageView view, int ratioWidth, int ratioHeight) {
        if (view != null && ratioWidth != 0) {
            view.setRatioFromSize(ratioWidth, ratioHeight);
        }
    }

    public void loadAttributes(AttributeSet attrs) {

        AttrTool attrTool = new AttrTool(getContext(), attrs, R.styleable.RatioView);

        int ratioWidth = attrTool.getInt(4, 0);
        int ratioHeight = attrTool.getInt(1, 0);
        widthDriven = attrTool.getBoolean(0, true);

        // With a zero attribute these divisions give Infinity or NaN rather than throwing; NaN
        // ratios fail the positive check in onMeasure.
        heightRatio = ratioHeight / (float) ratioWidth;
        widthRatio = ratioWidth / (float) ratioHeight;
        if (ratioWidth != 0) {
            setRatio(heightRatio);
        }
    }

    public void setRatioFromSize(int ratioWidth, int ratioHeight) {

        heightRatio = ratioHeight / (float) ratioWidth;
        widthRatio = ratioWidth / (float) ratioHeight;

        // Only heightRatio feeds the enabling ratio, so a height-driven view is switched on by the
        // same value even though it measures with widthRatio.
        setRatio(heightRatio);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // ratio only gates the logic; the actual numbers come from heightRatio and widthRatio.
        if (ratio > 0) {

            int parentW = MeasureSpec.getSize(widthMeasureSpec);
            int parentH = MeasureSpec.getSize(heightMeasureSpec);

            if (widthDriven) {
                parentH = (int) (parentW * heightRatio);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(parentH, MeasureSpec.EXACTLY);
            } else {
                // An unspecified height of 0 would give width 0, so a height is first derived from
                // the width.
                if (parentH == 0) {
                    parentH = (int) (parentW * heightRatio);
                }
                // For example a height of 400 with widthRatio 1.5 gives width 600.
                parentW = (int) (parentH * widthRatio);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(parentW, MeasureSpec.EXACTLY);
            }

            // The listener fires only when the computed size differs from the previous pass, since
            // measure often runs several times per layout.
            if (lastWidth != parentW || lastHeight != parentH) {
                if (listener != null) {
                    listener.onMeasured(parentW, parentH);
                }
            }

            lastWidth = parentW;
            lastHeight = parentH;
        }

        // When ratio is not positive, the specs pass through unchanged and the listener is never
        // called.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(OnMeasuredListener listener) {
        this.listener = listener;
    }

    public void setRatio(float r) {
        if (ratio != r) {
            ratio = r;
            requestLayout();
        }
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }
}
