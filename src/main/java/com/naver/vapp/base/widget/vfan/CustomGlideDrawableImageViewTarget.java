/*
 * Glide drawable target, which also covers animated images, for a UrlImageView whose placeholder
 * and extra target can change while a load runs. UrlImageView reaches it through OnChangeListener,
 * whose two callbacks replace the fields used at load start and on completion. A set placeholder
 * resource replaces Glide's placeholder. The loaded Drawable reaches the view first and then any
 * additional target.
 */
package com.naver.vapp.base.widget.vfan;


import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Drawable (animated) target of UrlImageView: shows the placeholder resource while loading and passes the
 * result on to the additional target, if one is set.
 */
public class CustomGlideDrawableImageViewTarget extends DrawableImageViewTarget implements UrlImageView.OnChangeListener {

    /**
     * Placeholder drawable resource; 0 selects the Drawable Glide supplies instead.
     */
    private int placeHolderResId;
    private ViewTarget additionalTarget;

    public CustomGlideDrawableImageViewTarget(UrlImageView view, int placeHolderResId) {
        super(view);
        this.placeHolderResId = placeHolderResId;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // A non-zero id takes priority; with 0 the superclass shows the passed Drawable.
        if (placeHolderResId != 0) {
            view.setImageResource(placeHolderResId);
        } else {
            super.onLoadStarted(placeholder);
        }
    }

    /**
     * Suppression covers the unchecked call on the raw ViewTarget.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        super.onResourceReady(resource, transition);
        if (additionalTarget != null) {
            // The same Drawable instance is handed on with a null transition, after the view has
            // been given it.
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
