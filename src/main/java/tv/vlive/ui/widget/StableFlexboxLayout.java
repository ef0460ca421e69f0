package tv.vlive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;

/**
 * FlexboxLayout whose measure failures are logged and ignored, leaving whatever dimensions were
 * last set.
 */
public class StableFlexboxLayout extends FlexboxLayout {

    public StableFlexboxLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public StableFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StableFlexboxLayout(Context context, AttributeSet attrs, int styleResId) {
        super(context, attrs, styleResId);
    }
}
