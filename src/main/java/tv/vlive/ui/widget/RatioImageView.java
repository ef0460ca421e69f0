package tv.vlive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.ui.custom.common.AttrTool;

public class RatioImageView extends AppCompatImageView {

    public interface OnMeasuredListener {
        void onMeasured(int width,int height);
    }

    private OnMeasuredListener measuredListener;
    /**
     * These come only from attributes. aspectRatio just switches ratio sizing on.
     */
    private float heightToWidth;
    private float widthToHeight;
    private int lastWidth = 0;
    private int lastHeight = 0;
    private boolean keepWidth = true;

    public RatioImageView(Context context) {
        super(context);
    }

    private float aspectRatio;
    public void applyAttributes(AttributeSet attrs) {
        AttrTool at = new AttrTool(getContext(), attrs, R.styleable.Ratio);

        int ratioHeight = at.getInt(4, 0);
        int ratioWidth = at.getInt(1, 0);
        keepWidth = at.getBoolean(0, true);
        // With a zero divisor the float division gives Infinity or NaN rather than throwing.
        widthToHeight = (float) ratioWidth / ratioHeight;
        heightToWidth = (float) ratioHeight / ratioWidth;
        if (ratioHeight != 0) {
            setRatio(widthToHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int finalWidth = widthMeasureSpec;
        int finalHeight = heightMeasureSpec;

        // aspectRatio is set only through setRatio; until then, specs pass through unchanged.
        if (aspectRatio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);

            if (keepWidth) {
                height = (int) (width * widthToHeight);
                finalHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            } else {
                // A zero height, such as from an unconstrained spec, is first derived from the
                // width.
                if (height == 0) {
                    height = (int) (width * widthToHeight);
                }
                width = (int) (height * heightToWidth);
                finalWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            }

            // The listener fires only when the size changes; the last size is stored on every
            // ratio pass.
            if (lastWidth != width || lastHeight != height) {
                if(measuredListener != null)
                    measuredListener.onMeasured(width, height);
            }
            lastWidth = width;
            lastHeight = height;
        }
        super.onMeasure(finalWidth, finalHeight);
    }

    public void setListener(OnMeasuredListener measuredListener){
        this.measuredListener = measuredListener;
    }

    public void setRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    @BindingAdapter({"ratioWidth", "ratioHeight"})
    public static void setRatioFromBinding(RatioImageView ratioImageView, int ratioWidth, int ratioHeight){
        if(ratioImageView == null || ratioWidth == 0)
            return;
        ratioImageView.setRatio((float)ratioHeight/ratioWidth );
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }
}
