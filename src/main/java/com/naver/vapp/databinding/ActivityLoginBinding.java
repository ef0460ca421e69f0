/*
 * Gives the sign-in screen typed access to the root frame of activity_login, the only view held
 * here, along with the usual inflate and bind factories. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which inflate or bind activity_login
 * and cast the result.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import android.widget.FrameLayout;

/**
 * Typed view holder for activity_login. rootLayout is the root frame itself, the container that the sign-in screen puts its fragment in; the recycler, bottom_view_dummy and login_agreement views inside it serve the screen that looks them up by id.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once and final, so a binding always points at the same frame.
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No root is given, so the layout is inflated detached and the caller must attach the root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root at once. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_login. The result is cast to this
        // class.
        return (ActivityLoginBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_login);
    }
}
