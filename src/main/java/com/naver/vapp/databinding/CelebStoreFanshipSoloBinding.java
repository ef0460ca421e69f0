package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.store.common.CelebStoreChannelBundle;

/**
 * Binding for R.layout.g0, one fanship card. The item variable drives the cover image and the
 * title.
 */
public abstract class CelebStoreFanshipSoloBinding extends ViewDataBinding {
    @NonNull
    public final ImageView fanshipItemImage;
    @NonNull
    public final ImageView newBadgeImage;
    @NonNull
    public final ImageView placeholderImage;
    @NonNull
    public final ConstraintLayout fanshipInfoLayout;
    @NonNull
    public final ConstraintLayout imageLayout;
    @NonNull
    public final TextView fanshipBadgeText;
    @NonNull
    public final TextView fanshipDescriptionText;
    @NonNull
    public final TextView fanshipPeriodText;
    @NonNull
    public final TextView fanshipTitleText;
    /**
     * Set it through setItem, not directly, so that the dirty flag and rebind are triggered.
     */
    @Bindable
    public CelebStoreChannelBundle mItem;

    public CelebStoreFanshipSoloBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView fanshipItemImage, ImageView newBadgeImage, ImageView placeholderImage, ConstraintLayout fanshipInfoLayout, ConstraintLayout imageLayout, TextView fanshipBadgeText, TextView fanshipDescriptionText, TextView fanshipPeriodText, TextView fanshipTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fanshipItemImage = fanshipItemImage;
        this.newBadgeImage = newBadgeImage;
        this.placeholderImage = placeholderImage;
        this.fanshipInfoLayout = fanshipInfoLayout;
        this.imageLayout = imageLayout;
        this.fanshipBadgeText = fanshipBadgeText;
        this.fanshipDescriptionText = fanshipDescriptionText;
        this.fanshipPeriodText = fanshipPeriodText;
        this.fanshipTitleText = fanshipTitleText;
    }

    @Deprecated
    @NonNull
    public static CelebStoreFanshipSoloBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent. The result stays detached until added to a view group.
        return (CelebStoreFanshipSoloBinding)ViewDataBinding.inflateInternal(inflater, R.layout.g0, null, false, component);
    }

    /**
     * Implemented to store the item, mark it dirty and request a rebind. A null item binds null
     * title and image URL.
     */
    public abstract void setItem(@Nullable CelebStoreChannelBundle item);

    @Nullable
    public CelebStoreChannelBundle getItem() {
        return mItem;
    }

    public static CelebStoreFanshipSoloBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CelebStoreFanshipSoloBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.g0, or the cast fails.
        return (CelebStoreFanshipSoloBinding)bind(component, view, R.layout.g0);
    }

    @NonNull
    public static CelebStoreFanshipSoloBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CelebStoreFanshipSoloBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CelebStoreFanshipSoloBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return (CelebStoreFanshipSoloBinding)ViewDataBinding.inflateInternal(inflater, R.layout.g0, root, attachToRoot, component);
    }
}
