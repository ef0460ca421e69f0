package tv.vlive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.custom.common.AttrTool;

public class RatioRecyclerView extends RecyclerView {

    private float widthToHeight;
    private int ratioHeight;
    private int ratioWidth;
    private float heightToWidth;
    private float marginRatio;
    private boolean useWidth = true;
    private boolean marginApplied = false;

    public RatioRecyclerView(Context context) {
        super(context);
    }

    /**
     * marginRatio is read as an integer attribute.
     */
    public void applyAttributes(AttributeSet attrs) {
        AttrTool at = new AttrTool(getContext(), attrs, R.styleable.Ratio);

        ratioHeight = at.getInt(4, 0);
        ratioWidth = at.getInt(1, 0);
        useWidth = at.getBoolean(0, true);
        widthToHeight = (float) ratioWidth / ratioHeight;
        heightToWidth = (float) ratioHeight / ratioWidth;
        marginRatio = at.getInt(2, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The ratio is always applied here; there is no switch for turning it off.
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int height = View.MeasureSpec.getSize(heightMeasureSpec);

        int newRatio;

        if (useWidth) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width * widthToHeight), View.MeasureSpec.EXACTLY);
            // Integer division, giving 0 when ratioHeight is zero. For example, 1080 / 9 = 120, and
            // the left margin becomes 120 × marginRatio.
            newRatio = ratioHeight != 0 ? width / ratioHeight : 0;
        } else {
            int newHeight;
            if (height == 0) {
                newHeight = (int) (width * widthToHeight);
            } else {
                newHeight = height;
            }
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (newHeight * heightToWidth), View.MeasureSpec.EXACTLY);
            // Integer division, so ratioWidth must be nonzero.
            newRatio = newHeight / ratioWidth;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // applies a left margin proportional to the measured size, only once
        if (!marginApplied && getLayoutParams() != null) {
            if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                params.leftMargin = (int) (newRatio * marginRatio);
                setLayoutParams(params);
            }
            marginApplied = true;
        }


    }


    public RatioRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

}
