package tv.vlive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.naver.vapp.R;

/**
 * Shrinks tutorial title text 1px per layout pass while it wraps past one line, bounded by a
 * minimum dimension.
 */
public class AutoResizeTextViewForTutorial extends AppCompatTextView {

    private int minTextSize;

    public AutoResizeTextViewForTutorial(Context context) {
        super(context);
        loadMinTextSize(context);
    }

    private void loadMinTextSize(Context context) {
        minTextSize = context.getResources().getDimensionPixelSize(R.dimen.tutorial_title_min_textsize);
    }

    /**
     * Stops once the size is below the minimum, so the final size can be up to 1px under it.
     */
    private boolean shouldShrink() {
        return getLayout() != null
               && getLayout().getLineCount() > 1
               && getTextSize() >= minTextSize;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!isInEditMode()) {
            setVisibility(shouldShrink() ? INVISIBLE : VISIBLE);
        }

        // Posted so the size change lands after layout; each change relayouts and rechecks.
        post(() -> {
            if (getLayout() == null) {
                return;
            }
            if (shouldShrink()) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
            }
        });
    }

    public AutoResizeTextViewForTutorial(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadMinTextSize(context);
    }

    public AutoResizeTextViewForTutorial(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadMinTextSize(context);
    }
}
