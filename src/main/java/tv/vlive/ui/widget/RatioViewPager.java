package tv.vlive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.naver.vapp.R;
import com.naver.vapp.ui.custom.common.AttrTool;

public class RatioViewPager extends ViewPager {
    public RatioViewPager(Context context) {
        super(context);
    }

    float aspectRatio = 0;

    public void applyAttributes(AttributeSet attrs) {
        AttrTool at = new AttrTool(getContext(), attrs, R.styleable.Ratio);

        int ratioHeight = at.getInt(4, 0);
        int ratioWidth = at.getInt(1, 0);
        // height = width × aspectRatio. A ratio of 0 leaves ViewPager's own measuring in place.
        aspectRatio = (float) ratioWidth / ratioHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * aspectRatio);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public RatioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

}
