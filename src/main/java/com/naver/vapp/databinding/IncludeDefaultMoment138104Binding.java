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
 * Base binding for layout h5, exposing the url and back resource id as bindable variables.
 */
public abstract class IncludeDefaultMoment138104Binding extends ViewDataBinding {

    @Nullable
    @Bindable
    public String mUrl;
    @Nullable
    @Bindable
    public Integer mBackResId;
    /**
     * The local field count is passed through; the implementation passes 0 since it observes no
     * fields.
     */
    public IncludeDefaultMoment138104Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setUrl(@Nullable String Url);

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    public abstract void setBackResId(@Nullable Integer BackResId);

    @Nullable
    public Integer getBackResId() {
        return mBackResId;
    }

    @NonNull
    public static IncludeDefaultMoment138104Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeDefaultMoment138104Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeDefaultMoment138104Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so layout params from a parent are not applied.
        return (IncludeDefaultMoment138104Binding) inflateInternal(inflater, R.layout.h5, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static IncludeDefaultMoment138104Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (IncludeDefaultMoment138104Binding) inflateInternal(inflater, R.layout.h5, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an already inflated view; the view must come from layout h5.
     */
    public static IncludeDefaultMoment138104Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeDefaultMoment138104Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from h5.
        return (IncludeDefaultMoment138104Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.h5);
    }
}
