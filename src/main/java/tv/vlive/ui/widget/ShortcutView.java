package tv.vlive.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;

/**
 * Single-line pill label that carries an arbitrary item of type T, so a click handler can read
 * back what the shortcut stands for.
 */
public class ShortcutView<T> extends AppCompatTextView {
    private T item;
    private final int paddingLeft = 12;
    private final int paddingTop = 10;
    private final int paddingRight = 12;
    private final int paddingBottom = 11;
    private final int paddingStart = 12;

    public ShortcutView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Size is set in dip rather than sp, so the label does not follow the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        setTextColor(Color.WHITE);

        // Padding values are dp and converted here; paddingStart is never applied, so RTL layouts
        // get the same left and right insets.
        setPadding(
                DimensionUtils.dpToPx(getContext(), paddingLeft),
                DimensionUtils.dpToPx(getContext(), paddingTop),
                DimensionUtils.dpToPx(getContext(), paddingRight),
                DimensionUtils.dpToPx(getContext(), paddingBottom)
        );
        setBackgroundResource(R.drawable.round_rectangle_0dffffff);
        // Applied after setTextSize, so if the RobotoBold style defines a text size it overrides
        // the 12dip set above.
        setTextAppearance(getContext(), R.style.RobotoBold);

        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public ShortcutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShortcutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
