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
 * Data-binding base class for one sunset list row; the Impl subclass supplies the arrow, message,
 * split and subMessage views.
 */
public abstract class ItemSunsetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView message;
    @NonNull
    public final View split;
    @NonNull
    public final TextView subMessage;

    public ItemSunsetBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrow2, TextView message2, View split2, TextView subMessage2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow2;
        this.message = message2;
        this.split = split2;
        this.subMessage = subMessage2;
    }

    @NonNull
    public static ItemSunsetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingUtil component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSunsetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSunsetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates L8 detached; for list rows, inflateWithRoot with the parent ViewGroup keeps the
        // row's layout params.
        return (ItemSunsetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sunset, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemSunsetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSunsetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sunset, root, attachToRoot, component);
    }

    public static ItemSunsetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSunsetBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be inflated from L8, or the cast to ItemSunsetBinding fails.
        return (ItemSunsetBinding) ViewDataBinding.bind(component, view, R.layout.item_sunset);
    }
}
