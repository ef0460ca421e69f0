// Stand-in for the Scissors image crop view (com.lyft.android.scissors), written from this
// app's callers: shows a bitmap filling the view, centred, and crops it to what the view shows.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropView extends ImageView {

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** The part of the bitmap that fills the view, at the bitmap's resolution; null without one. */
    public Bitmap getCroppedImage() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        float viewRatio = (float) getWidth() / getHeight();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if ((float) width / height > viewRatio) {
            width = Math.round(height * viewRatio);
        } else {
            height = Math.round(width / viewRatio);
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                width, height);
    }
}
