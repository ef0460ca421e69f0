/*
 * Abstract base binding whose only state is a NativeAdDisplay variable, written by the subclass's
 * setNativeAdDisplay and read back by getNativeAdDisplay. Each static inflate and bind overload
 * ends in ViewDataBinding with R.layout.global_ad_dfp_native_ad_new. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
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
import com.naver.vapp.ui.gfp.NativeAdDisplay;

/**
 * Base binding for R.layout.global_ad_dfp_native_ad_new, the feed row of a DFP native ad
 * (NativeAdDisplayDFPItem). It holds the nativeAdDisplay variable; the row has no views with ids.
 */
public abstract class GlobalAdDfpNativeAdNewBinding extends ViewDataBinding {
    @Bindable
    protected NativeAdDisplay mNativeAdDisplay;

    /**
     * Takes no view arguments, since no view of the layout is kept as a field.
     */
    protected GlobalAdDfpNativeAdNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setNativeAdDisplay(@Nullable NativeAdDisplay nativeAdDisplay);

    @Nullable
    public NativeAdDisplay getNativeAdDisplay() {
        // Returns null until a value is set, or after null is set.
        return mNativeAdDisplay;
    }

    @NonNull
    public static GlobalAdDfpNativeAdNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GlobalAdDfpNativeAdNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
        // binding created for it with component passed through.
        return ViewDataBinding.<GlobalAdDfpNativeAdNewBinding>inflateInternal(inflater, R.layout.global_ad_dfp_native_ad_new, root, attachToRoot, component);
    }

    @NonNull
    public static GlobalAdDfpNativeAdNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GlobalAdDfpNativeAdNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<GlobalAdDfpNativeAdNewBinding>inflateInternal(inflater, R.layout.global_ad_dfp_native_ad_new, null, false, component);
    }

    public static GlobalAdDfpNativeAdNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GlobalAdDfpNativeAdNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, choosing the binding class by layout id.
        return (GlobalAdDfpNativeAdNewBinding) bind(component, view, R.layout.global_ad_dfp_native_ad_new);
    }
}
