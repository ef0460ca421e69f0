package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the coin count and fragment for the buy-coin status layout and exposes the FAQ image view
 * directly.
 */
public abstract class ViewBuycoinStatusBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView coinFaq;

    /**
     * Set by the implementation's setter; reading it gives the last value set, or null before any
     * set.
     */
    @Bindable
    public com.naver.vapp.base.store.buycoin.BuyCoinFragment mFragment;
    @Bindable
    public java.lang.Integer mCount;

    /**
     * Subclasses pass the views found in the layout; coinFaq is the one with an id and no binding
     * expression.
     */
    public ViewBuycoinStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView coinFaq
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinFaq = coinFaq;
    }
    public abstract void setFragment(@Nullable com.naver.vapp.base.store.buycoin.BuyCoinFragment Fragment);
    @Nullable
    public com.naver.vapp.base.store.buycoin.BuyCoinFragment getFragment() {
        return mFragment;
    }

    public abstract void setCount(@Nullable java.lang.Integer Count);
    @Nullable
    public java.lang.Integer getCount() {
        return mCount;
    }

    @NonNull
    public static ViewBuycoinStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewBuycoinStatusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component argument is typed Object so callers may pass null to use no custom binding
     * component.
     */
    @Deprecated
    @NonNull
    public static ViewBuycoinStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate forms and bind use the same layout resource, so the cast to this type holds
        // only for that layout.
        return (ViewBuycoinStatusBinding) ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.fe, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewBuycoinStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ViewBuycoinStatusBinding) ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.fe, null, false, component);
    }
    /**
     * Uses the default component; the view must be the root of the fe layout for the cast in the
     * other overload to succeed.
     */
    public static ViewBuycoinStatusBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewBuycoinStatusBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewBuycoinStatusBinding)bind(component, view, com.naver.vapp.R.layout.fe);
    }
}
