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

import com.google.android.flexbox.FlexboxLayout;
import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipDeliveryInfoViewModel;

/**
 * Binding for one delivery info item. Each value view such as name, phone, email, address, country
 * or invoice fields sits next to a matching Category label view, and the four dividers split those
 * sections.
 */
public abstract class ViewFanshipLogisticsItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;

    @NonNull
    public final TextView country;

    @NonNull
    public final TextView countryCategory;

    @NonNull
    public final TextView countryCode;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final TextView editLogistics;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView emailCategory;

    /**
     * Flexbox container from the Google flexbox library; in this layout it is the only child that
     * wraps its children across lines.
     */
    @NonNull
    public final FlexboxLayout flexContainer;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView invoiceCategory;

    @NonNull
    public final TextView invoiceCompany;

    @NonNull
    public final TextView invoiceCompanyCategory;

    @NonNull
    public final TextView invoiceNumber;

    @NonNull
    public final TextView invoiceNumberCategory;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView nameCategory;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView phoneCategory;

    @NonNull
    public final TextView shippingCategory;

    /**
     * Stays null until setViewModel runs, and then every labelled value reads from it. With it
     * null, the expressions fall back to their defaults.
     */
    @Bindable
    public FanshipDeliveryInfoViewModel mViewModel;

    /**
     * Twenty-three views are stored in the parameter order, which is alphabetical by id. Adding a
     * view to the layout changes this signature and every caller of it.
     */
    public ViewFanshipLogisticsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView address, TextView country, TextView countryCategory, TextView countryCode,
                                              View divider1, View divider2, View divider3, View divider4, TextView editLogistics,
                                              TextView email, TextView emailCategory, FlexboxLayout flexContainer, TextView info,
                                              TextView invoiceCategory, TextView invoiceCompany, TextView invoiceCompanyCategory,
                                              TextView invoiceNumber, TextView invoiceNumberCategory, TextView name,
                                              TextView nameCategory, TextView phone, TextView phoneCategory, TextView shippingCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.country = country;
        this.countryCategory = countryCategory;
        this.countryCode = countryCode;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.editLogistics = editLogistics;
        this.email = email;
        this.emailCategory = emailCategory;
        this.flexContainer = flexContainer;
        this.info = info;
        this.invoiceCategory = invoiceCategory;
        this.invoiceCompany = invoiceCompany;
        this.invoiceCompanyCategory = invoiceCompanyCategory;
        this.invoiceNumber = invoiceNumber;
        this.invoiceNumberCategory = invoiceNumberCategory;
        this.name = name;
        this.nameCategory = nameCategory;
        this.phone = phone;
        this.phoneCategory = phoneCategory;
        this.shippingCategory = shippingCategory;
    }

    /**
     * The generated subclass stores the model and marks bindings dirty, so the views update on the
     * next frame rather than straight away.
     */
    public abstract void setViewModel(@Nullable FanshipDeliveryInfoViewModel viewModel);

    @Nullable
    public FanshipDeliveryInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewFanshipLogisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFanshipLogisticsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFanshipLogisticsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root at once. With false, root only supplies
        // LayoutParams, and it may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_fanship_logistics_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewFanshipLogisticsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_fanship_logistics_item, null, false, component);
    }

    /**
     * The view must be the root of view_fanship_logistics_item, or the cast in the overload below
     * fails.
     */
    public static ViewFanshipLogisticsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFanshipLogisticsItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewFanshipLogisticsItemBinding)ViewDataBinding.bind(component, view, R.layout.view_fanship_logistics_item);
    }
}
