package tv.vlive.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Scales the image with a matrix to cover the padded area. Because there is no translation, the
 * top-left of the image stays pinned and any overflow is cut off at the right or bottom.
 */
public class TopCropImageView extends AppCompatImageView {
    public TopCropImageView(Context context) {
        super(context);
        setupScaleType();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupScaleType();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScaleType();
    }

    private void setupScaleType() {
        setScaleType(ScaleType.MATRIX);
    }

    private void cropToTop() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        Matrix matrix = getImageMatrix();

        float scaleFactor;
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        // Cross-multiplying compares aspect ratios without division. An image wider than the view
        // is scaled to the view's height, otherwise to its width, so the view is always covered.
        if (drawableWidth * availableHeight > drawableHeight * availableWidth) {
            // Scale to the height
            scaleFactor = (float)availableHeight / (float)drawableHeight;
        } else {
            // Scale to the width
            scaleFactor = (float)availableWidth / (float)drawableWidth;
        }

        matrix.setScale(scaleFactor, scaleFactor);
        setImageMatrix(matrix);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        cropToTop();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Runs before super.setFrame, so getWidth and getHeight still hold the old frame. onLayout
        // then recomputes with the new size.
        cropToTop();
        return super.setFrame(l, t, r, b);
    }
}
