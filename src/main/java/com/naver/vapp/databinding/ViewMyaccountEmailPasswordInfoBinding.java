package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Base type for the account email and password rows; the Impl fills the view fields in constructor
 * order.
 */
public abstract class ViewMyaccountEmailPasswordInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView email;
    @NonNull
    public final TextView emailAddress;
    @NonNull
    public final LinearLayout emailContent;
    @NonNull
    public final ImageView emailError;
    @NonNull
    public final ImageView iconEmail;
    @NonNull
    public final ImageView iconPassword;
    @NonNull
    public final RelativeLayout password;
    @NonNull
    public final TextView passwordTitle;
    /**
     * Handler, model and view model are the three layout variables; the getters return whatever
     * the setters last stored.
     */
    @Bindable
    public com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment mHandler;
    @Bindable
    public com.naver.vapp.model.account.MyAccountEmail mModel;
    @Bindable
    public com.naver.vapp.ui.globaltab.more.setting.account.MyAccountEmailViewModel mViewModel;

    /**
     * The view arguments must arrive in this order; the Impl passes binding slots 7, 2, 8, 3, 6,
     * 9, 4 and 10 in that sequence.
     */
    public ViewMyaccountEmailPasswordInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView email, TextView emailAddress, LinearLayout emailContent, ImageView emailError, ImageView iconEmail, ImageView iconPassword, RelativeLayout password, TextView passwordTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.emailAddress = emailAddress;
        this.emailContent = emailContent;
        this.emailError = emailError;
        this.iconEmail = iconEmail;
        this.iconPassword = iconPassword;
        this.password = password;
        this.passwordTitle = passwordTitle;
    }

    @NonNull
    public static ViewMyaccountEmailPasswordInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMyaccountEmailPasswordInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static ViewMyaccountEmailPasswordInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All overloads use R.layout.Rg, so the cast to this type matches the layout being
        // inflated.
        return (ViewMyaccountEmailPasswordInfoBinding) inflateInternal(inflater, R.layout.Rg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated

    public static ViewMyaccountEmailPasswordInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewMyaccountEmailPasswordInfoBinding) inflateInternal(inflater, R.layout.Rg, null, false, bindingComponent);
    }

    public static ViewMyaccountEmailPasswordInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static ViewMyaccountEmailPasswordInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewMyaccountEmailPasswordInfoBinding)bind(bindingComponent, view, R.layout.Rg);
    }

    /**
     * Handler, model and view model are set through these abstract setters so the Impl can mark
     * its dirty bits.
     */
    public abstract void setHandler(@Nullable com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment Handler);

    @Nullable
    public com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment getHandler() {
        return mHandler;
    }

    public abstract void setModel(@Nullable com.naver.vapp.model.account.MyAccountEmail Model);

    @Nullable
    public com.naver.vapp.model.account.MyAccountEmail getModel() {
        return mModel;
    }

    public abstract void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.setting.account.MyAccountEmailViewModel ViewModel);

    @Nullable
    public com.naver.vapp.ui.globaltab.more.setting.account.MyAccountEmailViewModel getViewModel() {
        return mViewModel;
    }
}
