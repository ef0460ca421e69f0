package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Row with a check image, an icon image and a title; checked is a boxed Boolean so null is
 * allowed.
 */
public abstract class ItemTableCheckWithIconBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView checkImageView;
    @NonNull
    public final android.widget.ImageView iconImageView;
    // variables
    @Bindable
    public java.lang.Boolean checked;
    @Bindable
    public android.graphics.drawable.Drawable icon;
    @Bindable
    public String title;

    /**
     * Each setter marks its own dirty bit and schedules a rebind in the implementation.
     */
    public abstract void setChecked(@Nullable java.lang.Boolean checked);
    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable icon);
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public java.lang.Boolean getChecked() {
        return this.checked;
    }

    @Nullable
    public android.graphics.drawable.Drawable getIcon() {
        return this.icon;
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    // init
    public ItemTableCheckWithIconBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView checkIv, android.widget.ImageView iconIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImageView = checkIv;
        this.iconImageView = iconIv;
    }

    @Deprecated
    @NonNull
    public static ItemTableCheckWithIconBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        // Inflates R.layout.L8 without a parent and without attaching.
        return (ItemTableCheckWithIconBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.L8,
            null, false, component);
    }

    public static ItemTableCheckWithIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTableCheckWithIconBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Fails with a cast error unless the view's layout is R.layout.L8.
        return (ItemTableCheckWithIconBinding) ViewDataBinding.bind(component, view, R.layout.L8);
    }

    @NonNull
    public static ItemTableCheckWithIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTableCheckWithIconBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component variant using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTableCheckWithIconBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ItemTableCheckWithIconBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.L8, root, attachToRoot, component);
    }
}
