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
 * Base binding for a saved-country history row; it has no variables, so it only holds the views.
 */
public abstract class ViewSelectedCountriesHistoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDeleteSavedCountry;

    @NonNull
    public final TextView tvSavedCountry;

    /**
     * The image and text views are passed in by the subclass after it maps the layout's ids.
     */
    public ViewSelectedCountriesHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivDeleteSavedCountry,
        TextView tvSavedCountry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDeleteSavedCountry = ivDeleteSavedCountry;
        this.tvSavedCountry = tvSavedCountry;
    }


    /**
     * The view must come from the R.layout.pi layout, or the cast fails.
     */
    public static ViewSelectedCountriesHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSelectedCountriesHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewSelectedCountriesHistoryBinding)bind(bindingComponent, view, R.layout.pi);
    }
    @NonNull
    public static ViewSelectedCountriesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSelectedCountriesHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached to parent only when attachToParent is true; parent may be null only
        // if attachToParent is false.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSelectedCountriesHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ViewSelectedCountriesHistoryBinding)inflateInternal(inflater, R.layout.pi, parent, attachToParent, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ViewSelectedCountriesHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so parent layout params are not applied.
        return (ViewSelectedCountriesHistoryBinding)inflateInternal(inflater, R.layout.pi, null, false, bindingComponent);
    }
}
