package tv.vlive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.naver.vapp.R;
import com.naver.vapp.ui.custom.common.AttrTool;

public class RatioRelativeLayout extends RelativeLayout {

    public interface OnMeasuredListener {
        void onMeasured(int width,int height);
    }

    private int ratioWidth = 0;
    private int ratioHeight = 0;

    public RatioRelativeLayout(Context context) {
        super(context);
    }

    private float aspectRatio;
    private int extraWidth = 0;

    public void applyAttributes(AttributeSet attrs) {
        AttrTool at = new AttrTool(getContext(), attrs, R.styleable.Ratio);

        int ratioHeight = at.getInt(4, 0);
        int ratioWidth = at.getInt(1, 0);
        // A nonzero extraWidth sizes from the screen width instead of the parent's spec.
        extraWidth = at.getDimensionPx(3, 0.0F);
        aspectRatio = (float) ratioWidth / ratioHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            int width;
            if (extraWidth == 0) {
                width = View.MeasureSpec.getSize(widthMeasureSpec);
            } else {
                try {
                    // For example, a 1080 px screen plus 40 gives 1120, and with aspectRatio 0.5
                    // the height is 560.
                    width = getResources().getDisplayMetrics().widthPixels + extraWidth;
                } catch (Exception e) {
                    // Falls back to the parent's width if the display metrics can't be read.
                    width = View.MeasureSpec.getSize(widthMeasureSpec);
                }
            }

            int height = (int) (width * aspectRatio);
            // Both dimensions are forced exact, overriding the parent's constraints.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatioWidth(int ratioWidth) {
        this.ratioWidth = ratioWidth;
    }

    public void setRatioHeight(int ratioHeight) {
        this.ratioHeight = ratioHeight;
    }


    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }
}
