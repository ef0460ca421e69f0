package tv.vlive.ui.agreement;

import com.naver.vapp.utils.DimenCalculator;

/**
 * Spacer line; height is given in dp and stored in px.
 */
public class Divider {
    public Divider(int color, int height, int bgColor) {
        this.color = color;
        this.height = DimenCalculator.dpToPxCached(height);
        backgroundColor = bgColor;
    }

    public int getColor() {
        return color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getHeight() {
        return height;
    }

    private final int color;
    private final int height;
    private final int backgroundColor;
}
