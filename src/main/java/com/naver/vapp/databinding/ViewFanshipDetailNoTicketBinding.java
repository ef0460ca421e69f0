package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the no-ticket layout, holding the invalid-ticket container and its two text views.
 */
public abstract class ViewFanshipDetailNoTicketBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout invalidFanshipTicketLayout;
    @NonNull
    public final TextView tvDDay;
    @NonNull
    public final TextView invalidMessageText;

    /**
     * Parameter order must match the casts in the Impl constructor; the two TextViews share a
     * type, so swapping them would still compile.
     */
    public ViewFanshipDetailNoTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout invalidFanshipTicket, TextView tvDDay, TextView tvInvalidMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.invalidFanshipTicketLayout = invalidFanshipTicket;
        this.tvDDay = tvDDay;
        this.invalidMessageText = tvInvalidMessage;
    }

    @NonNull
    public static ViewFanshipDetailNoTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFanshipDetailNoTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so root layout params are ignored.
        return (ViewFanshipDetailNoTicketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Ff, null, false, component);
    }

    @NonNull
    public static ViewFanshipDetailNoTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFanshipDetailNoTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewFanshipDetailNoTicketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Ff, root, attachToRoot, component);
    }

    /**
     * Binding fails unless the view is the root of this same layout.
     */
    public static ViewFanshipDetailNoTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFanshipDetailNoTicketBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewFanshipDetailNoTicketBinding)ViewDataBinding.bind(component, view, R.layout.Ff);
    }
}
