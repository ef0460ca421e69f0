package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RatioImageView;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.TicketUkeBinder;

/**
 * Binding for R.layout.view_product_ticket with two bindable variables, the ticket binder and the
 * product fragment, set independently.
 */
public abstract class ViewProductTicketBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout coinLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView periodText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final RatioImageView thumbImage;

    /**
     * Null until setTicketBinder is called.
     */
    @Bindable
    public TicketUkeBinder mTicketBinder;

    /**
     * Null until setProductFragment is called.
     */
    @Bindable
    public ProductFragment mProductFragment;

    /**
     * Text and image parameters are stored under shorter field names, for example countTextView
     * goes into countText.
     */
    public ViewProductTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout coinLayout, RelativeLayout contentLayout, TextView countTextView,
        TextView discountTextView, TextView nameTextView, TextView periodTextView, TextView priceTextView,
        RatioImageView thumbImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinLayout = coinLayout;
        this.contentLayout = contentLayout;
        this.countText = countTextView;
        this.discountText = discountTextView;
        this.nameText = nameTextView;
        this.periodText = periodTextView;
        this.priceText = priceTextView;
        this.thumbImage = thumbImageView;
    }

    public abstract void setTicketBinder(@Nullable TicketUkeBinder ticketBinder);

    @Nullable
    public TicketUkeBinder getTicketBinder() {
        return mTicketBinder;
    }

    public abstract void setProductFragment(@Nullable ProductFragment productFragment);

    @Nullable
    public ProductFragment getProductFragment() {
        return mProductFragment;
    }

    @NonNull
    public static ViewProductTicketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductTicketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot straight through to inflation.
        return (ViewProductTicketBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.view_product_ticket,
            root,
            attachToRoot,
            component
        );
    }

    @NonNull
    public static ViewProductTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductTicketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with null parent and false, so the caller attaches the view.
        return (ViewProductTicketBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.view_product_ticket,
            null,
            false,
            component
        );
    }

    public static ViewProductTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProductTicketBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must come from view_product_ticket or the cast fails.
        return (ViewProductTicketBinding)bind(component, view, R.layout.view_product_ticket);
    }
}
