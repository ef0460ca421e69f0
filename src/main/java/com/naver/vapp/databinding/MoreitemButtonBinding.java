package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.support.zenrorex.factory.UkeViewModelBinder;
import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.MoreBtnItem;
import com.naver.vapp.ui.globaltab.more.MoreViewModel;

/**
 * Data binding base for a "more" menu button item; the generated subclass implements
 * setViewModelBinder and the binding expressions.
 */
public abstract class MoreitemButtonBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dotView;
    @NonNull
    public final TextView nameText;
    @Bindable
    public UkeViewModelBinder<MoreViewModel, MoreBtnItem> mViewModelBinder;

    public MoreitemButtonBinding(Object bindingComponent, View root, int localFieldCount, ImageView dotView, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.dotView = dotView;
        this.nameText = nameText;
    }

    @Deprecated
    @NonNull
    public static MoreitemButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates layout ta with no parent; the caller must attach the root itself.
        return (MoreitemButtonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ta, null, false, component);
    }

    public static MoreitemButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoreitemButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout ta; binding any other layout fails in the framework
        // lookup.
        return (MoreitemButtonBinding) ViewDataBinding.bind(component, view, R.layout.ta);
    }

    @NonNull
    public static MoreitemButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MoreitemButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoreitemButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true viewGroup must be non-null, since the inflated tree is added
        // to it.
        return (MoreitemButtonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ta, viewGroup, attachToRoot, component);
    }

    @Nullable
    public UkeViewModelBinder<MoreViewModel, MoreBtnItem> getViewModelBinder() {
        return this.mViewModelBinder;
    }

    public abstract void setViewModelBinder(@Nullable UkeViewModelBinder<MoreViewModel, MoreBtnItem> ukeViewModelBinder);
}
