// Stand-in for the image zoom-and-crop library (io.togoto.imagezoomcrop), written from this
// app's callers: an ImageView whose image can be pinched between a minimum and a maximum
// scale, double-tapped through minimum, medium and maximum, and dragged, while it always
// covers the crop bounds (the whole view unless a bounds provider is set). A scale is image
// pixels to view pixels.
package io.togoto.imagezoomcrop.imagecrop.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private final Matrix imageMatrix = new Matrix();
    private float minimumScale = 1f;
    private float mediumScale = 2f;
    private float maximumScale = 3f;
    private float scale = 1f;
    private PhotoViewAttacher.IGetImageBounds boundsProvider;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                imageMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float next = scale < mediumScale ? mediumScale : scale < maximumScale ? maximumScale : minimumScale;
                zoomTo(next, e.getX(), e.getY());
                return true;
            }
        });
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public void setMediumScale(float mediumScale) {
        this.mediumScale = mediumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public float getScale() {
        return scale;
    }

    /** Shows the image at this scale, centred in the view. */
    public void setScale(float scale) {
        this.scale = clamp(scale);
        center();
    }

    public void setImageBoundsListener(PhotoViewAttacher.IGetImageBounds provider) {
        this.boundsProvider = provider;
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        center();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        center();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        center();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    private void zoomTo(float target, float focusX, float focusY) {
        float next = clamp(target);
        float factor = next / scale;
        scale = next;
        imageMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    private void center() {
        Drawable drawable = getDrawable();
        // The ImageView constructor may set an image before this view's fields exist.
        if (drawable == null || imageMatrix == null) {
            return;
        }
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2f,
                (getHeight() - drawable.getIntrinsicHeight() * scale) / 2f);
        apply();
    }

    /** Moves the image back over the bounds where it left a gap, then shows it. */
    private void apply() {
        Drawable drawable = getDrawable();
        if (drawable != null && getWidth() > 0 && getHeight() > 0) {
            RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageMatrix.mapRect(image);
            Rect bounds = boundsProvider != null ? boundsProvider.getImageBounds() : null;
            RectF cover = bounds != null ? new RectF(bounds) : new RectF(0, 0, getWidth(), getHeight());
            imageMatrix.postTranslate(shift(image.left, image.right, cover.left, cover.right),
                    shift(image.top, image.bottom, cover.top, cover.bottom));
        }
        setImageMatrix(imageMatrix);
    }

    private static float shift(float start, float end, float coverStart, float coverEnd) {
        if (end - start < coverEnd - coverStart) {
            return (coverStart + coverEnd) / 2f - (start + end) / 2f;
        }
        if (start > coverStart) {
            return coverStart - start;
        }
        if (end < coverEnd) {
            return coverEnd - end;
        }
        return 0;
    }

    private float clamp(float value) {
        return Math.max(minimumScale, Math.min(maximumScale, value));
    }
}
