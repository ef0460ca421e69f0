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
 * Binding for a single TextView layout; the concrete subclass holds the view and decides its
 * visibility from mText.
 */
public abstract class ViewProductDescriptionTextBinding extends ViewDataBinding {
    @Bindable
    public String mText;

    public ViewProductDescriptionTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must mark the text dirty and request a rebind, so the view updates on the
     * next binding pass rather than at once.
     */
    public abstract void setText(@Nullable String Text);

    @Nullable
    public String getText() {
        return mText;
    }

    @Deprecated
    @NonNull
    public static ViewProductDescriptionTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // Passing a non-null root with attachToParent false still lets the parent's layout params
        // apply without adding the view.
        return (ViewProductDescriptionTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Fh, root,
                attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ViewProductDescriptionTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ViewProductDescriptionTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Fh, null, false,
                component);
    }

    @NonNull
    public static ViewProductDescriptionTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the process-wide default DataBindingComponent, so any custom binding adapters set
        // there apply to this layout.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewProductDescriptionTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewProductDescriptionTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProductDescriptionTextBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already inflated view; the view must come from the same layout or the bind call
        // cannot map it.
        return (ViewProductDescriptionTextBinding) ViewDataBinding.bind(component, view, R.layout.Fh);
    }
}
