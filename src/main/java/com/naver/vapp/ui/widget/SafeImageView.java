package com.naver.vapp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.naver.vapp.utils.ImageUtil;

/**
 * ImageView that decodes large resources at a reduced sample size to fit its own size.
 */
public class SafeImageView extends AppCompatImageView {
    private class SafeDrawableCache {
        int resId;
        Bitmap bitmap;

        SafeDrawableCache(int resId, Bitmap bitmap) {
            this.resId = resId;
            this.bitmap = bitmap;
        }
    }

    private SafeDrawableCache drawableCache;
    private Runnable pendingRunnable;

    public SafeImageView(Context context) {
        super(context);
    }

    public SafeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ResourceType")
    @Override
    public void setImageResource(final int resId) {
        // Zero or negative ids clear the image instead of being decoded.
        if (resId <= 0) {
            super.setImageResource(0);
            return;
        }
        // With no size yet there is nothing to scale to, so the decode is retried once posted.
        if (getWidth() == 0 || getHeight() == 0) {
            if (pendingRunnable != null) {
                removeCallbacks(pendingRunnable);
                pendingRunnable = null;
            }
            pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    pendingRunnable = null;
                    setImageResource(resId);
                }
            };
            post(pendingRunnable);
        } else {
            // A cache hit for the same id reuses the scaled bitmap; a different id recycles the
            // old one first, so it must not be shown anywhere else.
            if (drawableCache != null) {
                if (drawableCache.resId == resId) {
                    super.setImageBitmap(drawableCache.bitmap);
                    return;
                } else {
                    drawableCache.bitmap.recycle();
                    drawableCache = null;
                }
            }
            try {
                BitmapFactory.Options options = ImageUtil.decodeSampledOptions(
                        getContext().getResources(), resId, getWidth(), getHeight());
                // Only a downscaled decode is cached; a sample size of 1 lets the platform load
                // the resource unchanged.
                if (options.inSampleSize > 1) {
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), resId, options);
                    super.setImageBitmap(bitmap);
                    drawableCache = new SafeDrawableCache(resId, bitmap);
                } else {
                    super.setImageResource(resId);
                }
            } catch (OutOfMemoryError e) {
                System.gc();
            }
        }
    }
}
