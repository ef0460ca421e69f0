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
 * Base binding for layout i5 with a single image url variable.
 */
public abstract class IncludeDefaultProduct330125Binding extends ViewDataBinding {

    @Nullable
    @Bindable
    public String mImageUrl;
    public IncludeDefaultProduct330125Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setImageUrl(@Nullable String ImageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @NonNull
    public static IncludeDefaultProduct330125Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeDefaultProduct330125Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeDefaultProduct330125Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent, so parent layout params are not applied.
        return (IncludeDefaultProduct330125Binding) inflateInternal(inflater, R.layout.i5, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static IncludeDefaultProduct330125Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (IncludeDefaultProduct330125Binding) inflateInternal(inflater, R.layout.i5, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an existing view using the default component; the view must come from i5.
     */
    public static IncludeDefaultProduct330125Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeDefaultProduct330125Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for views inflated from i5.
        return (IncludeDefaultProduct330125Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.i5);
    }
}
