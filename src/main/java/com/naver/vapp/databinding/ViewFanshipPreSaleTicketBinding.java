package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipPreSaleTicketViewModel;

/**
 * Binding for a pre-sale ticket card. It has three period sections, pre-sale, certification and
 * performance, and each section's label and period share one Group, so the section shows or hides
 * as a unit.
 */
public abstract class ViewFanshipPreSaleTicketBinding extends ViewDataBinding {
    @NonNull
    public final TextView certificate;

    @NonNull
    public final TextView certificatePeriod;

    @NonNull
    public final Group certificationGroup;

    /**
     * The CardView wraps the vendor icon, so corner clipping and elevation apply to the card, not
     * to vendorIcon.
     */
    @NonNull
    public final CardView iconLayout;

    @NonNull
    public final TextView performance;

    @NonNull
    public final Group performanceGroup;

    @NonNull
    public final TextView performancePeriod;

    @NonNull
    public final TextView preSale;

    @NonNull
    public final Group preSaleGroup;

    @NonNull
    public final TextView preSalePeriod;

    @NonNull
    public final TextView ticketBook;

    @NonNull
    public final TextView ticketDetail;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView vendorIcon;

    /**
     * Null until setViewModel is called. The setter should be used, because assigning the field
     * directly does not trigger a rebind.
     */
    @Bindable
    public FanshipPreSaleTicketViewModel mViewModel;

    /**
     * The views are stored in id-alphabetical order, matching the view ids in
     * view_fanship_pre_sale_ticket.
     */
    public ViewFanshipPreSaleTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView certificate, TextView certificatePeriod, Group certificationGroup,
                                              CardView iconLayout, TextView performance, Group performanceGroup,
                                              TextView performancePeriod, TextView preSale, Group preSaleGroup,
                                              TextView preSalePeriod, TextView ticketBook, TextView ticketDetail, TextView title,
                                              ImageView vendorIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.certificate = certificate;
        this.certificatePeriod = certificatePeriod;
        this.certificationGroup = certificationGroup;
        this.iconLayout = iconLayout;
        this.performance = performance;
        this.performanceGroup = performanceGroup;
        this.performancePeriod = performancePeriod;
        this.preSale = preSale;
        this.preSaleGroup = preSaleGroup;
        this.preSalePeriod = preSalePeriod;
        this.ticketBook = ticketBook;
        this.ticketDetail = ticketDetail;
        this.title = title;
        this.vendorIcon = vendorIcon;
    }

    /**
     * Supplied by the concrete binding class; passing null clears the bound values at the next
     * rebind.
     */
    public abstract void setViewModel(@Nullable FanshipPreSaleTicketViewModel viewModel);

    @Nullable
    public FanshipPreSaleTicketViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewFanshipPreSaleTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFanshipPreSaleTicketBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFanshipPreSaleTicketBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both component-taking overloads land here with the same layout id, differing only in
        // root and attach handling.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_fanship_pre_sale_ticket, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewFanshipPreSaleTicketBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_fanship_pre_sale_ticket, null, false, component);
    }

    /**
     * The view needs to be the root of an inflated pre-sale ticket layout.
     */
    public static ViewFanshipPreSaleTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFanshipPreSaleTicketBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewFanshipPreSaleTicketBinding)ViewDataBinding.bind(component, view, R.layout.view_fanship_pre_sale_ticket);
    }
}
