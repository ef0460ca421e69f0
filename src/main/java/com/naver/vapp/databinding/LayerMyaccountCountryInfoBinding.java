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
 * Binding for a country info layer that exposes a close button and a description text, with no
 * bindable variables.
 */
public abstract class LayerMyaccountCountryInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView descriptionText;

    /**
     * Views are stored in the argument order: close button first, then description text.
     */
    public LayerMyaccountCountryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView closeButton, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.descriptionText = descriptionText;
    }

    /**
     * Binds an already inflated view with the default binding component.
     */
    public static LayerMyaccountCountryInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayerMyaccountCountryInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Checks that the view came from this layout before it is cast.
        return (LayerMyaccountCountryInfoBinding)bind(component, view, R.layout.s9);
    }

    @NonNull
    public static LayerMyaccountCountryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayerMyaccountCountryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayerMyaccountCountryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return (LayerMyaccountCountryInfoBinding)ViewDataBinding.<LayerMyaccountCountryInfoBinding>inflateInternal(inflater, R.layout.s9, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayerMyaccountCountryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return (LayerMyaccountCountryInfoBinding)ViewDataBinding.<LayerMyaccountCountryInfoBinding>inflateInternal(inflater, R.layout.s9, null, false, component);
    }
}
