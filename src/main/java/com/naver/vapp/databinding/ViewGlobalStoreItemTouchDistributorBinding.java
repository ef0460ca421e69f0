package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.celebstore.StoreTouchDistributor;

/**
 * Binding for layout R.layout.eg, whose only exposed view is the touch distributor; every factory
 * below inflates or binds that same layout.
 */
public abstract class ViewGlobalStoreItemTouchDistributorBinding extends ViewDataBinding {
    @NonNull
    public final StoreTouchDistributor touchDistributor;

    /**
     * The touch distributor view is passed in by the subclass constructor after view lookup, so it
     * is set exactly once and never null.
     */
    public ViewGlobalStoreItemTouchDistributorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StoreTouchDistributor touchDistributor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.touchDistributor = touchDistributor;
    }

    /**
     * Binds an already inflated view using the default component; the view must come from
     * R.layout.eg or the cast in bind fails.
     */
    public static ViewGlobalStoreItemTouchDistributorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewGlobalStoreItemTouchDistributorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on bind returning the binding class registered for R.layout.eg.
        return (ViewGlobalStoreItemTouchDistributorBinding)bind(bindingComponent, view, R.layout.eg);
    }

    @NonNull
    public static ViewGlobalStoreItemTouchDistributorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGlobalStoreItemTouchDistributorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parentViewGroup, boolean isAttached) {
        return inflate(layoutInflater, parentViewGroup, isAttached, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGlobalStoreItemTouchDistributorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parentViewGroup, boolean isAttached, @Nullable Object bindingComponent) {
        return (ViewGlobalStoreItemTouchDistributorBinding)inflateInternal(layoutInflater, R.layout.eg, parentViewGroup, isAttached, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewGlobalStoreItemTouchDistributorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // No parent is passed, so layout params from the root tag are not applied and nothing is
        // attached.
        return (ViewGlobalStoreItemTouchDistributorBinding)inflateInternal(layoutInflater, R.layout.eg, null, false, bindingComponent);
    }
}
