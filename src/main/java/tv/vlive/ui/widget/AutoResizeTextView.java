package tv.vlive.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 한 줄을 넘으면 숨긴 뒤 텍스트 크기를 1px씩 줄인다.
 */
public class AutoResizeTextView extends AppCompatTextView {
    public AutoResizeTextView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!isInEditMode()) {
            // Hides the view while it still wraps, so the intermediate sizes are never shown.
            setVisibility(getLineCount() > 1 && getTextSize() > 1 ? INVISIBLE : VISIBLE);
        }

        // Runs after this layout pass, so the new size triggers another layout; the view keeps
        // shrinking 1px per pass until the text fits one line. It stops at 1px and is shown.
        post(() -> {
            Layout layout = getLayout();
            if (layout == null) {
                return;
            }
            if (layout.getLineCount() > 1 && getTextSize() > 1) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
            }
        });
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeTextView(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}
