package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the daily chart description line, holding one bindable text value.
 */
public abstract class ViewDailyChartDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionView;

    /**
     * Last text passed to setDescriptionText; null leaves the view empty when bound.
     */
    @Bindable
    public String mDescriptionText;

    public ViewDailyChartDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView description
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = description;
    }
    /**
     * Implementations must mark the binding dirty and request a rebind.
     */
    public abstract void setDescriptionText(@Nullable String descriptionText);
    @Nullable
    public String getDescriptionText() {
        return mDescriptionText;
    }
    @NonNull
    public static ViewDailyChartDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDailyChartDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewDailyChartDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the view is not attached.
        return ViewDataBinding.<ViewDailyChartDescriptionBinding>inflateInternal(inflater, R.layout.bf, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewDailyChartDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null only when attachToRoot is false.
        return ViewDataBinding.<ViewDailyChartDescriptionBinding>inflateInternal(inflater, R.layout.bf, root, attachToRoot, bindingComponent);
    }
    public static ViewDailyChartDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewDailyChartDescriptionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from this layout.
        return (ViewDailyChartDescriptionBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.bf);
    }
}
