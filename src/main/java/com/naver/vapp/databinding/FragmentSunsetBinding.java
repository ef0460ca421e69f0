package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Data-binding base class for the sunset fragment layout; the generated Impl subclass fills in the
 * four view fields.
 */
public abstract class FragmentSunsetBinding extends ViewDataBinding {
    @NonNull
    public final TextView sunsetBtn;
    @NonNull
    public final ListView sunsetList;
    @NonNull
    public final AppCompatImageView sunsetLogo;
    @NonNull
    public final TextView sunsetMessage;

    /**
     * The view arguments are stored as they are given, and the Impl passes them in from its mapped
     * bindings array.
     */
    public FragmentSunsetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView sunsetBtn2, ListView sunsetList2, AppCompatImageView sunsetLogo2, TextView sunsetMessage2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sunsetBtn = sunsetBtn2;
        this.sunsetList = sunsetList2;
        this.sunsetLogo = sunsetLogo2;
        this.sunsetMessage = sunsetMessage2;
    }

    @NonNull
    public static FragmentSunsetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component set through DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSunsetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSunsetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Never attaches to a parent, so the returned root has no parent.
        return (FragmentSunsetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sunset, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSunsetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSunsetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sunset, root, attachToRoot, component);
    }

    public static FragmentSunsetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSunsetBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view; the view must come from layout D4 for the cast to hold.
        return (FragmentSunsetBinding) ViewDataBinding.bind(component, view, R.layout.fragment_sunset);
    }
}
