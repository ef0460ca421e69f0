package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Binding base for the menu cell layout; the Impl subclass tracks which of the two variables
 * changed and rebinds only the matching views.
 */
public abstract class MoreitemMenuCellBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedImageView icon;
    @NonNull
    public final TextView name;
    @Bindable
    public Drawable mImageDrawable;
    @Bindable
    public Integer mTitleResId;

    public MoreitemMenuCellBinding(Object _bindingComponent, View _root, int _localFieldCount, AlphaPressedImageView icon, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.name = name;
    }

    public abstract void setImageDrawable(@Nullable Drawable imageDrawable);

    @Nullable
    public Drawable getImageDrawable() {
        return mImageDrawable;
    }

    public abstract void setTitleResId(@Nullable Integer titleResId);

    @Nullable
    public Integer getTitleResId() {
        return mTitleResId;
    }

    @NonNull
    public static MoreitemMenuCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoreitemMenuCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.va, root, attachToRoot, component);
    }

    @NonNull
    public static MoreitemMenuCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoreitemMenuCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MoreitemMenuCellBinding>inflateInternal(inflater, R.layout.va, null, false, component);
    }

    /**
     * Casts to this type, so the view must be the root of the same layout that inflate uses.
     */
    public static MoreitemMenuCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoreitemMenuCellBinding bind(@NonNull View view, @Nullable Object component) {
        return (MoreitemMenuCellBinding)bind(component, view, R.layout.va);
    }
}
