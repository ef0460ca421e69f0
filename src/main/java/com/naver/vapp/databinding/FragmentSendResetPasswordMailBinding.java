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
import com.naver.vapp.base.widget.TitleBarView;
import com.naver.vapp.ui.login.LoginSendPasswordResetMailFragment;

/**
 * Base binding for layout R.layout.n4. The subclass fills the view fields and decides whether a
 * new fragment value reaches the views.
 */
public abstract class FragmentSendResetPasswordMailBinding extends ViewDataBinding {
    @NonNull
    public final IncludeEditTextLayoutBinding emailInput;
    /**
     * Public and mutable. Writes through setFragment let the subclass react; direct field writes
     * bypass it.
     */
    @Bindable
    public LoginSendPasswordResetMailFragment fragment;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TitleBarView titleBar;

    public FragmentSendResetPasswordMailBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeEditTextLayoutBinding emailInput, TextView resultText, TitleBarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.resultText = resultText;
        this.titleBar = titleBar;
    }

    /**
     * Uses the default binding component from DataBindingUtil, like the other overloads without a
     * component argument.
     */
    @NonNull
    public static FragmentSendResetPasswordMailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSendResetPasswordMailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSendResetPasswordMailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.n4, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSendResetPasswordMailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSendResetPasswordMailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout params from a container until the
        // caller adds it.
        return (FragmentSendResetPasswordMailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.n4, null, false, component);
    }

    public static FragmentSendResetPasswordMailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSendResetPasswordMailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated R.layout.n4 tree instead of inflating a new one.
        return (FragmentSendResetPasswordMailBinding) ViewDataBinding.bind(component, view, R.layout.n4);
    }

    @Nullable
    public LoginSendPasswordResetMailFragment getFragment() {
        return this.fragment;
    }

    public abstract void setFragment(@Nullable LoginSendPasswordResetMailFragment loginSendPasswordResetMailFragment);

    /** The older screen on this layout (tv.vlive.login). */
    @Nullable
    public tv.vlive.login.LoginSendPasswordResetMailFragment legacyFragment;

    public abstract void setFragment(@Nullable tv.vlive.login.LoginSendPasswordResetMailFragment fragment);
}
