/*
 * Glide bitmap target for a UrlImageView whose placeholder and extra target can change while a
 * load runs. UrlImageView reaches it through OnChangeListener: onPlaceHolderChanged and
 * onTargetChanged replace the fields that onLoadStarted and onResourceReady read. When a load
 * starts it shows the placeholder resource if one is set. A finished bitmap goes to the view first
 * and then to the additional target.
 */
package com.naver.vapp.base.widget.vfan;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Bitmap target of UrlImageView: shows the placeholder resource while loading and passes the
 * result on to the additional target, if one is set.
 */
public class CustomBitmapImageViewTarget extends BitmapImageViewTarget implements UrlImageView.OnChangeListener {

    /**
     * Placeholder drawable resource; 0 means none, and then the Drawable Glide passes in is shown
     * instead.
     */
    private int placeHolderResId;
    private ViewTarget additionalTarget;

    public CustomBitmapImageViewTarget(UrlImageView view, int placeHolderResId) {
        super(view);
        this.placeHolderResId = placeHolderResId;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // A non-zero id wins over Glide's own placeholder; with 0 the superclass handles the
        // Drawable, which may be null.
        if (placeHolderResId != 0) {
            view.setImageResource(placeHolderResId);
        } else {
            super.onLoadStarted(placeholder);
        }
    }

    /**
     * The call on the raw ViewTarget below is unchecked, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        super.onResourceReady(resource, transition);
        if (additionalTarget != null) {
            // The extra target gets the bitmap with a null transition, not the view's transition.
            additionalTarget.onResourceReady(resource, null);
        }
    }

    @Override
    public void onTargetChanged(ViewTarget target) {
        additionalTarget = target;
    }

    @Override
    public void onPlaceHolderChanged(int resId) {
        placeHolderResId = resId;
    }
}
