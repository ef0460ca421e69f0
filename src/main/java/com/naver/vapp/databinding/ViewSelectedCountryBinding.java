package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Base binding for the selected-country row; it holds the views and no variables.
 */
public abstract class ViewSelectedCountryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSelectedCountry;

    @NonNull
    public final TextView tvSelectedCountry;

    /**
     * The image and text views are supplied by the subclass once the layout's ids are mapped.
     */
    public ViewSelectedCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivSelectedCountry,
        TextView tvSelectedCountry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelectedCountry = ivSelectedCountry;
        this.tvSelectedCountry = tvSelectedCountry;
    }


    public static ViewSelectedCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSelectedCountryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of R.layout.qi, or the cast fails.
        return (ViewSelectedCountryBinding)bind(bindingComponent, view, R.layout.qi);
    }
    @NonNull
    public static ViewSelectedCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSelectedCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached to parent only when attachToParent is true.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSelectedCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ViewSelectedCountryBinding)inflateInternal(inflater, R.layout.qi, parent, attachToParent, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ViewSelectedCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is used, so the root's layout params are not resolved against one.
        return (ViewSelectedCountryBinding)inflateInternal(inflater, R.layout.qi, null, false, bindingComponent);
    }
}
