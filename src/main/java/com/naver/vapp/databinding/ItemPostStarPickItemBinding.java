package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Data binding for R.layout.Y7: a star-pick entry with an included profile face and a bindable
 * name.
 */
public abstract class ItemPostStarPickItemBinding extends ViewDataBinding {
    /**
     * Binding of the included layout, created with this one, so its views are reached through it.
     */
    @NonNull
    public final IncludeDefaultFace3836Binding profile;

    /**
     * Assign it through setName so subclasses can mark it dirty and rebind.
     */
    @Bindable
    public String name;

    public ItemPostStarPickItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeDefaultFace3836Binding starPickProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profile = starPickProfile;
    }
    /**
     * null is allowed for the name.
     */
    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return name;
    }

    @NonNull
    public static ItemPostStarPickItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPostStarPickItemBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPostStarPickItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPostStarPickItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Y7, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemPostStarPickItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemPostStarPickItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Y7, null, false, bindingComponent);
    }
    /**
     * The view must come from R.layout.Y7 or the cast fails.
     */
    public static ItemPostStarPickItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPostStarPickItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemPostStarPickItemBinding)bind(bindingComponent, view, R.layout.Y7);
    }
}
