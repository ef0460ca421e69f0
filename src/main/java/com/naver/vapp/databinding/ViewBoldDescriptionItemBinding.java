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
import com.naver.vapp.ui.successive.uke.model.BoldDescription;

/**
 * Base binding for the bold-description item layout. setBoldDescription is implemented by the
 * subclass, which also marks the binding dirty and schedules a rebind.
 */
public abstract class ViewBoldDescriptionItemBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    public BoldDescription mBoldDescription;

    public ViewBoldDescriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setBoldDescription(@Nullable BoldDescription BoldDescription);

    @Nullable
    public BoldDescription getBoldDescription() {
        return mBoldDescription;
    }

    @NonNull
    public static ViewBoldDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil. Only the deprecated
        // overloads accept one explicitly.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewBoldDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the caller must attach the root view itself.
        return (ViewBoldDescriptionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.be, null, false, component);
    }

    @NonNull
    public static ViewBoldDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewBoldDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root before the binding is
        // returned.
        return (ViewBoldDescriptionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.be, root, attachToRoot, component);
    }

    public static ViewBoldDescriptionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewBoldDescriptionItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from this same layout, or the returned binding will not
        // be this type.
        return (ViewBoldDescriptionItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.be);
    }
}
