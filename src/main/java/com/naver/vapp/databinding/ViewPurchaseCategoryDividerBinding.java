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
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchaseCategoryDivider;

/**
 * Base binding for the purchase category divider layout. The generated subclass supplies the
 * setter.
 */
public abstract class ViewPurchaseCategoryDividerBinding extends ViewDataBinding {

    @Bindable
    public PurchaseCategoryDivider mCategoryDivider;

    public ViewPurchaseCategoryDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    /**
     * Implementations must store the value in mCategoryDivider and schedule a rebind.
     */
    public abstract void setCategoryDivider(@Nullable PurchaseCategoryDivider categoryDivider);

    @Nullable
    public PurchaseCategoryDivider getCategoryDivider() {
        return mCategoryDivider;
    }

    /**
     * Uses the default DataBindingComponent. The deprecated overloads take an explicit component
     * instead.
     */
    @NonNull
    public static ViewPurchaseCategoryDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPurchaseCategoryDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPurchaseCategoryDividerBinding>inflateInternal(inflater, R.layout.view_purchase_category_divider, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPurchaseCategoryDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPurchaseCategoryDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller is responsible for adding the root
        // view.
        return ViewDataBinding.<ViewPurchaseCategoryDividerBinding>inflateInternal(inflater, R.layout.view_purchase_category_divider, null, false, component);
    }

    public static ViewPurchaseCategoryDividerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPurchaseCategoryDividerBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view was not inflated from view_purchase_category_divider.
        return (ViewPurchaseCategoryDividerBinding)bind(component, view, R.layout.view_purchase_category_divider);
    }

}
