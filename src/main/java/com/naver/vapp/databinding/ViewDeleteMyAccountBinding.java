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
import com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment;

/**
 * Binding for the delete account row, exposing the deleteAccount text view and a bindable
 * AccountFragment handler.
 */
public abstract class ViewDeleteMyAccountBinding extends ViewDataBinding {
    @NonNull
    public final TextView deleteAccount;
    // variables
    @Bindable
    public AccountFragment handler;

    public ViewDeleteMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView deleteAccount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteAccount = deleteAccount;
    }

    /**
     * Implementations only store the handler, so changing it never triggers a rebind.
     */
    public abstract void setHandler(@Nullable AccountFragment handler);

    @Nullable
    public AccountFragment getHandler() {
        return handler;
    }

    public static ViewDeleteMyAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewDeleteMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout R.layout.ff, or the cast to this type fails.
        return (ViewDeleteMyAccountBinding)ViewDataBinding.bind(component, view, R.layout.ff);
    }

    @NonNull
    public static ViewDeleteMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDeleteMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching it.
        return (ViewDeleteMyAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ff, null, false, component);
    }

    @NonNull
    public static ViewDeleteMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDeleteMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root as well as bound.
        return (ViewDeleteMyAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ff, root, attachToRoot, component);
    }
}
