package tv.vlive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.naver.vapp.R;

/**
 * Same 1px shrinking loop, but up to two lines are allowed before shrinking.
 */
public class AutoResizeTextViewForMomenetTutorial extends AppCompatTextView {

    private int minTextSize;

    public AutoResizeTextViewForMomenetTutorial(Context context) {
        super(context);
        loadMinTextSize(context);
    }

    private void loadMinTextSize(Context context) {
        minTextSize = context.getResources().getDimensionPixelSize(R.dimen.moment_tutorial_title_min_textsize);
    }

    /**
     * More than two lines and at or above the minimum. A text stuck at three lines below the
     * minimum stays visible as is.
     */
    private boolean shouldShrink() {
        return getLayout() != null
                && getLayout().getLineCount() > 2
                && getTextSize() >= minTextSize;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!isInEditMode()) {
            setVisibility(shouldShrink() ? INVISIBLE : VISIBLE);
        }

        // Deferred so the size change lands after layout completes; repeats each pass until
        // shouldShrink is false.
        post(() -> {
            if (getLayout() == null) {
                return;
            }
            if (shouldShrink()) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
            }
        });
    }

    public AutoResizeTextViewForMomenetTutorial(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadMinTextSize(context);
    }

    public AutoResizeTextViewForMomenetTutorial(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadMinTextSize(context);
    }
}
