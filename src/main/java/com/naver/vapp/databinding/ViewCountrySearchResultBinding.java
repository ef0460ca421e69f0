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
 * Binding for the country search result row, exposing the result icon and the result text view.
 */
public abstract class ViewCountrySearchResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelectCountryResult;

    @NonNull
    public final TextView tvSearchCountryResult;

    public ViewCountrySearchResultBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivSelectCountryResult, TextView tvSearchCountryResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelectCountryResult = ivSelectCountryResult;
        this.tvSearchCountryResult = tvSearchCountryResult;
    }

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static ViewCountrySearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCountrySearchResultBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from this layout; a view from another
        // layout gives a binding of another type.
        return (ViewCountrySearchResultBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.Ze);
    }

    @NonNull
    public static ViewCountrySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCountrySearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCountrySearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing attachToRoot true adds the inflated row to root; root may be null only when
        // attachToRoot is false.
        return (ViewCountrySearchResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Ze, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ViewCountrySearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates without a parent, so layout params from the root element are not applied and
        // the view is not attached.
        return (ViewCountrySearchResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Ze, null, false, bindingComponent);
    }
}
