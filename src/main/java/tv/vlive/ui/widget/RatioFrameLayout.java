package tv.vlive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.ui.custom.common.AttrTool;

public class RatioFrameLayout extends FrameLayout {

    public interface OnMeasuredListener {
        void onMeasured(int width,int height);
    }

    private int ratioWidth = 0;
    private int ratioHeight = 0;

    public RatioFrameLayout(Context context) {
        super(context);
    }

    private float aspectRatio;
    /**
     * A ratioHeight of 0 leaves aspectRatio at 0, so measuring falls through unchanged.
     */
    public void applyAttributes(AttributeSet attrs) {
        AttrTool at = new AttrTool(getContext(), attrs, R.styleable.Ratio);

        int ratioHeight = at.getInt(4, 0);
        int ratioWidth = at.getInt(1, 0);
        if (ratioHeight != 0) {
            aspectRatio = (float) ratioWidth / ratioHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is width × aspectRatio, and the width spec is kept. For example, 360 × 0.5625 =
        // 202.
        if (aspectRatio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * aspectRatio);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float aspectRatio) {
        // Relayout only when the value actually changes.
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }


    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    @BindingAdapter({"ratioWidth","ratioHeight"})
    public static void setRatioFromBinding(RatioFrameLayout ratioFrameLayout,int ratioWidth,int ratioHeight){
        if(ratioFrameLayout == null || ratioWidth ==0)
            return;
        // ratioWidth 16 and ratioHeight 9 give 0.5625. A ratioWidth of 0 is ignored.
        ratioFrameLayout.setRatio((float)ratioHeight/ratioWidth);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }
}
