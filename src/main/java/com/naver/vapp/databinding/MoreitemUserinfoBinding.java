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

import com.naver.support.zenrorex.factory.UkeViewModelBinder;
import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.MoreUserInfo;
import com.naver.vapp.ui.globaltab.more.MoreViewModel;

/**
 * Binding base for the user info card; the single variable supplies both the view model for clicks
 * and the user model for the texts.
 */
public abstract class MoreitemUserinfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnMyCoin;
    @NonNull
    public final TextView coin;
    @NonNull
    public final TextView name;
    @Bindable
    public UkeViewModelBinder<MoreViewModel, MoreUserInfo> mViewModelBinder;

    public MoreitemUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnMyCoin, TextView coin, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMyCoin = btnMyCoin;
        this.coin = coin;
        this.name = name;
    }

    public abstract void setViewModelBinder(@Nullable UkeViewModelBinder<MoreViewModel, MoreUserInfo> viewModelBinder);

    @Nullable
    public UkeViewModelBinder<MoreViewModel, MoreUserInfo> getViewModelBinder() {
        return mViewModelBinder;
    }

    @NonNull
    public static MoreitemUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoreitemUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.wa, root, attachToRoot, component);
    }

    @NonNull
    public static MoreitemUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoreitemUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MoreitemUserinfoBinding>inflateInternal(inflater, R.layout.wa, null, false, component);
    }

    /**
     * Casts to this type, so the view must be the root of the same layout that inflate uses.
     */
    public static MoreitemUserinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoreitemUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (MoreitemUserinfoBinding)bind(component, view, R.layout.wa);
    }
}
