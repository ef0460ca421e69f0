package tv.vlive.ui.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

@SuppressLint("AppCompatCustomView")
public class TagView extends TextView {

    @SuppressWarnings("UnnecessaryThis")
    public TagView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("UnnecessaryThis")
    public TagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public TagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void applyAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int strokeWidth = 0;
        int strokeColor = 0;
        int fillColor = 0;
        int cornerRadius = 0;
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        if (attrs != null) {
            // Styleable indices: 0 is the corner radius, 1 the fill color, 2 the stroke color, 3
            // the stroke width.
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TagView, defStyleAttr, defStyleRes);
            try {
                strokeWidth = ta.getDimensionPixelSize(3, 0);
                strokeColor = ta.getColor(2, strokeColor);
                fillColor = ta.getColor(1, fillColor);
                cornerRadius = ta.getDimensionPixelSize(0, cornerRadius);
            } finally {
                ta.recycle();
            }
        }
        // The default background is kept unless at least one attribute is nonzero. A transparent
        // fill with no stroke and no radius therefore keeps the theme background.
        if (!(strokeWidth == 0 && strokeColor == 0 && fillColor == 0 && cornerRadius == 0)) {
            setTagBackground(strokeWidth, strokeColor, fillColor, cornerRadius);
        }
    }

    public void setTagBackground(@Dimension(unit = Dimension.PX) float strokeWidth, @ColorInt int strokeColor, @ColorInt int fillColor, @Dimension(unit = Dimension.PX) float cornerRadius) {
        setBackground(createBackground(strokeWidth, strokeColor, fillColor, cornerRadius));
    }

    public static Drawable createBackground(@Dimension(unit = Dimension.PX) float strokeWidth, @ColorInt int strokeColor,  @ColorInt int fillColor,  @Dimension(unit = Dimension.PX) float cornerRadius) {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(fillColor);
        // The stroke is set only for a positive width. Width and radius are truncated to whole
        // pixels, so 1.7 becomes 1.
        if (strokeWidth > 0.0f) {
            backgroundDrawable.setStroke((int) strokeWidth, strokeColor);
        }
        backgroundDrawable.setCornerRadius((int) cornerRadius);

        return backgroundDrawable;
    }
}
