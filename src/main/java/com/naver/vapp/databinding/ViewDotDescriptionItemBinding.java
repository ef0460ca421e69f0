package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.successive.uke.model.DotDescription;

/**
 * Binding base class for a dot-and-text row; description shows a string resource and dot is a
 * plain view.
 */
public abstract class ViewDotDescriptionItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final View dot;

    @Bindable
    public DotDescription mDotDescription;
    /**
     * The views are handed in by the implementation, which reads them from mapped binding indices
     * 1 and 2.
     */
    public ViewDotDescriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView description
        , View dot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.dot = dot;
    }
    public abstract void setDotDescription(@Nullable DotDescription Model);

    @Nullable
    public DotDescription getDotDescription() {
        return mDotDescription;
    }

    @Deprecated
    @NonNull
    public static ViewDotDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses the same layout resource as every inflate and bind overload in this class; changing
        // one means changing all of them.
        return ViewDataBinding.<ViewDotDescriptionItemBinding>inflateInternal(inflater, R.layout.pf, null, false, component);
    }

    @NonNull
    public static ViewDotDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewDotDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewDotDescriptionItemBinding>inflateInternal(inflater, R.layout.pf, root, attachToRoot, component);
    }
    @NonNull
    public static ViewDotDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewDotDescriptionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding a view from a different layout fails at the cast.
        return (ViewDotDescriptionItemBinding)bind(component, view, R.layout.pf);
    }
    public static ViewDotDescriptionItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
