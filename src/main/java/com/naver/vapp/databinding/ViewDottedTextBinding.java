package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding base class for a dot-and-info row with no variables; it only provides typed access to
 * the views.
 */
public abstract class ViewDottedTextBinding extends ViewDataBinding {
    @NonNull
    public final View dot;
    @NonNull
    public final TextView info;

    /**
     * The tvDot and tvInfo parameters are stored as the dot and info fields.
     */
    public ViewDottedTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View tvDot
        , TextView tvInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dot = tvDot;
        this.info = tvInfo;
    }

    @NonNull
    public static ViewDottedTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewDottedTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return ViewDataBinding.<ViewDottedTextBinding>inflateInternal(inflater, R.layout.qf, root, attachToRoot, component);
    }
    @NonNull
    public static ViewDottedTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewDottedTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the view detached, with no parent.
        return ViewDataBinding.<ViewDottedTextBinding>inflateInternal(inflater, R.layout.qf, null, false, component);
    }
    public static ViewDottedTextBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewDottedTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views whose root comes from this layout resource.
        return (ViewDottedTextBinding)bind(component, view, R.layout.qf);
    }
}
