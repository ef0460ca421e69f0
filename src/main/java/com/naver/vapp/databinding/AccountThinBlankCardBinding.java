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
import com.naver.vapp.ui.common.ThinSpace;

/**
 * Base for the layout binding that exposes one ThinSpace variable; the generated subclass holds
 * the views and applies the value.
 */
public abstract class AccountThinBlankCardBinding extends ViewDataBinding {
    @Bindable
    public ThinSpace mThinSpace;
    public AccountThinBlankCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must mark the variable dirty and schedule a rebind, so the view updates on
     * the next binding pass.
     */
    public abstract void setThinSpace(@Nullable ThinSpace thinSpace);

    @Nullable
    public ThinSpace getThinSpace() {
        return this.mThinSpace;
    }

    @NonNull
    public static AccountThinBlankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountThinBlankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountThinBlankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate and bind paths end at R.layout.F; changing the layout id in one place but
        // not the others breaks casting in bind.
        return inflateInternal(inflater, R.layout.F, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AccountThinBlankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.F, null, false, component);
    }

    public static AccountThinBlankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountThinBlankCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.F; any other layout yields a
        // binding of another class.
        return (AccountThinBlankCardBinding)bind(component, view, R.layout.F);
    }
}
