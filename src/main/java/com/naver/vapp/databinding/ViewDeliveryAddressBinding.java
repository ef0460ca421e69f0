package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.delivery.DeliveryCommonEditText;
import com.naver.vapp.ui.delivery.address.DeliveryAddressViewModel;

/**
 * Binding for the delivery address form, holding every view of the Korea and overseas layouts and
 * a bindable DeliveryAddressViewModel.
 */
public abstract class ViewDeliveryAddressBinding extends ViewDataBinding {
    @NonNull
    public final DeliveryCommonEditText address1Layout;
    @NonNull
    public final DeliveryCommonEditText address2Layout;
    @NonNull
    public final TextView addressAskText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView baseAddressText;
    @NonNull
    public final DeliveryCommonEditText cityLayout;
    @NonNull
    public final ImageView countryBtn;
    @NonNull
    public final TextView countryCodeText;
    @NonNull
    public final ConstraintLayout countryLayout;
    @NonNull
    public final TextView countryNameText;
    @NonNull
    public final DeliveryCommonEditText detailLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout koreaLayout;
    @NonNull
    public final ConstraintLayout overseasLayout;
    @NonNull
    public final ImageView postalClearBtn;
    /**
     * Included layouts are exposed as their own bindings, so their views are reached through these
     * fields rather than directly.
     */
    @NonNull
    public final ItemPostalDefaultBinding postalDefaultView;
    @NonNull
    public final EditText postalEditText;
    @NonNull
    public final TextView postalEllipsizeText;
    @NonNull
    public final ItemPostalEmptyBinding postalEmptyView;
    @NonNull
    public final RecyclerView postalResultRv;
    @NonNull
    public final TextView postalSearchActiveBtn;
    @NonNull
    public final ConstraintLayout postalSearchActiveLayout;
    @NonNull
    public final ImageView postalSearchBtn;
    @NonNull
    public final View postalSearchDivider;
    @NonNull
    public final ConstraintLayout postalSearchLayout;
    @NonNull
    public final TextView postalText;
    /**
     * This field shadows nothing in the base class but differs from getRoot() only if the root
     * layout is another view; both are set in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DeliveryCommonEditText stateLayout;
    @NonNull
    public final TextView warningText;
    @NonNull
    public final DeliveryCommonEditText zipCodeLayout;
    // variables
    @Bindable
    public DeliveryAddressViewModel viewModel;

    /**
     * Parameter order must match the order the generated subclass passes its views, since every
     * view is taken by position.
     */
    public ViewDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DeliveryCommonEditText address1Layout
        , DeliveryCommonEditText address2Layout
        , TextView addressAskText
        , TextView addressText
        , TextView baseAddressText
        , DeliveryCommonEditText cityLayout
        , ImageView countryBtn
        , TextView countryCodeText
        , ConstraintLayout countryLayout
        , TextView countryNameText
        , DeliveryCommonEditText detailLayout
        , View divider
        , ConstraintLayout koreaLayout
        , ConstraintLayout overseasLayout
        , ImageView postalClearBtn
        , ItemPostalDefaultBinding postalDefaultView
        , EditText postalEditText
        , TextView postalEllipsizeText
        , ItemPostalEmptyBinding postalEmptyView
        , RecyclerView postalResultRv
        , TextView postalSearchActiveBtn
        , ConstraintLayout postalSearchActiveLayout
        , ImageView postalSearchBtn
        , View postalSearchDivider
        , ConstraintLayout postalSearchLayout
        , TextView postalText
        , ConstraintLayout rootLayout
        , DeliveryCommonEditText stateLayout
        , TextView warningText
        , DeliveryCommonEditText zipCodeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address1Layout = address1Layout;
        this.address2Layout = address2Layout;
        this.addressAskText = addressAskText;
        this.addressText = addressText;
        this.baseAddressText = baseAddressText;
        this.cityLayout = cityLayout;
        this.countryBtn = countryBtn;
        this.countryCodeText = countryCodeText;
        this.countryLayout = countryLayout;
        this.countryNameText = countryNameText;
        this.detailLayout = detailLayout;
        this.divider = divider;
        this.koreaLayout = koreaLayout;
        this.overseasLayout = overseasLayout;
        this.postalClearBtn = postalClearBtn;
        this.postalDefaultView = postalDefaultView;
        this.postalEditText = postalEditText;
        this.postalEllipsizeText = postalEllipsizeText;
        this.postalEmptyView = postalEmptyView;
        this.postalResultRv = postalResultRv;
        this.postalSearchActiveBtn = postalSearchActiveBtn;
        this.postalSearchActiveLayout = postalSearchActiveLayout;
        this.postalSearchBtn = postalSearchBtn;
        this.postalSearchDivider = postalSearchDivider;
        this.postalSearchLayout = postalSearchLayout;
        this.postalText = postalText;
        this.rootLayout = rootLayout;
        this.stateLayout = stateLayout;
        this.warningText = warningText;
        this.zipCodeLayout = zipCodeLayout;
    }

    /**
     * Implementations decide how a new view model is applied; this base class only holds the
     * field.
     */
    public abstract void setViewModel(@Nullable DeliveryAddressViewModel viewModel);

    @Nullable
    public DeliveryAddressViewModel getViewModel() {
        return viewModel;
    }

    public static ViewDeliveryAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewDeliveryAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout R.layout.gf, or the cast to this type fails.
        return (ViewDeliveryAddressBinding)ViewDataBinding.bind(component, view, R.layout.gf);
    }

    @NonNull
    public static ViewDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching it.
        return (ViewDeliveryAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gf, null, false, component);
    }

    @NonNull
    public static ViewDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root as well as bound.
        return (ViewDeliveryAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gf, root, attachToRoot, component);
    }
}
