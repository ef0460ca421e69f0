package tv.vlive.ui.agreement;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.databinding.BindingAdapter;

import com.naver.vapp.utils.DimenCalculator;

/**
 * Text row; padding is kept in dp and turned into px each time a getter is called.
 */
public class Description {
    /**
     * Line spacing used unless one is passed; its unit depends on the layout that reads it.
     */
    private static final int DEFAULT_LINE_SPACING = 14;
    private String text;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int paddingLeft;
    private int textColor;
    private int lineSpacing;

    /**
     * The same padding is used on all four sides.
     */
    public Description(String text, int padding, @ColorInt int textColor) {
        this(text, padding, padding, padding, padding, textColor);
    }

    public String getText() {
        return text;
    }

    public int getPaddingRight() {
        return DimenCalculator.dpToPxCached(paddingRight);
    }

    public int getPaddingBottom() {
        return DimenCalculator.dpToPxCached(paddingBottom);
    }

    public int getPaddingLeft() {
        return DimenCalculator.dpToPxCached(paddingLeft);
    }

    public int getPaddingTop() {
        return DimenCalculator.dpToPxCached(paddingTop);
    }

    public int getTextColor() {
        return textColor;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public Description(String text) {
        // No padding and white text.
        this(text, 0, Color.parseColor("#ffffff"));
    }

    @BindingAdapter("textSize")
    public static void setTextSize(TextView textView, int textSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
    }

    public Description(String text, int paddingTop, int paddingRight, int paddingBottom, int spaddingLeft, @ColorInt int textColor) {
        this(text, paddingTop, paddingRight, paddingBottom, spaddingLeft, textColor, DEFAULT_LINE_SPACING);
    }

    public Description(String text, int paddingTop, int paddingRight, int paddingBottom, int spaddingLeft, @ColorInt int textColor, int lineSpacing) {
        this.text = text;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.paddingLeft = spaddingLeft;
        this.textColor = textColor;
        this.lineSpacing = lineSpacing;
    }
}
