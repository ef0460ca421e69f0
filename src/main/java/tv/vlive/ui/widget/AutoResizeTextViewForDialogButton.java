package tv.vlive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.naver.vapp.R;

/**
 * Shrinks dialog button text 1px per layout pass while it wraps, stopping once the size drops
 * below the minimum dimension.
 */
public class AutoResizeTextViewForDialogButton extends AppCompatTextView {

    private int minTextSize;

    public AutoResizeTextViewForDialogButton(Context context) {
        super(context);
        loadMinTextSize(context);
    }

    private void loadMinTextSize(Context context) {
        minTextSize = context.getResources().getDimensionPixelSize(R.dimen.custom_dialog_button_minimum_textsize);
    }

    /**
     * True only when laid out, wrapping past one line, and still at or above the minimum. At min
     * 10px the last shrink goes 10 to 9, then it stops.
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
            // Kept hidden only while another shrink step is pending. Once the minimum is reached
            // it shows even if still wrapping.
            setVisibility(shouldShrink() ? INVISIBLE : VISIBLE);
        }

        // Deferred so the size change lands after this layout; each step triggers the next pass.
        post(() -> {
            if (getLayout() == null) {
                return;
            }
            if (shouldShrink()) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
            }
        });
    }

    public AutoResizeTextViewForDialogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadMinTextSize(context);
    }

    public AutoResizeTextViewForDialogButton(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadMinTextSize(context);
    }
}
