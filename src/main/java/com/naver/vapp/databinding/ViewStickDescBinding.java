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
import com.naver.vapp.ui.uke.binder.StickUkeBinder;

/**
 * Base binding for layout R.layout.zi; it holds the StickUkeBinder variable that the generated
 * subclass renders.
 */
public abstract class ViewStickDescBinding extends ViewDataBinding {

    @Bindable
    public StickUkeBinder mBinder;

    public ViewStickDescBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }

    @NonNull
    @Deprecated
    public static ViewStickDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null as the parent and false for attach returns the inflated view unattached.
        return (ViewStickDescBinding) ViewDataBinding.inflateInternal(inflater, R.layout.zi, null, false, component);
    }

    @Deprecated
    public static ViewStickDescBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view inflated earlier; the cast holds only when that view came from R.layout.zi.
        return (ViewStickDescBinding) bind(component, view, R.layout.zi);
    }

    @NonNull
    public static ViewStickDescBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the app's default component so any custom binding adapters registered with
        // DataBindingUtil still apply.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStickDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStickDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewStickDescBinding) ViewDataBinding.inflateInternal(inflater, R.layout.zi, root, attachToRoot, component);
    }

    @Nullable
    public StickUkeBinder getBinder() {
        return this.mBinder;
    }

    public static ViewStickDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations must store the binder and schedule a rebind; the text is not updated until
     * executeBindings runs.
     */
    public abstract void setBinder(@Nullable StickUkeBinder stickUkeBinder);
}
