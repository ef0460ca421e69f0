package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.model.store.ItemPurchaseV2;
import com.naver.vapp.ui.globaltab.more.purchased.lightstick.PurchasesLightStickViewModel;

/**
 * Binding for one purchased light-stick row; subclasses fill in the setters and push item and
 * viewModel values into the views.
 */
public abstract class ViewPurchaseLightStickListBinding extends ViewDataBinding {
    @NonNull
    public final TextView activeStatusText;
    @NonNull
    public final TextView expireDateText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView passTypeText;
    @NonNull
    public final RoundCornerImageView previewImageView;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout optionFlexbox;
    @NonNull
    public final TextView labelText;
    @Bindable
    public ItemPurchaseV2 item;
    @Bindable
    public PurchasesLightStickViewModel viewModel;

    /**
     * Every view argument is stored as a final field here, so the layout must supply each of them;
     * none may be null.
     */
    public ViewPurchaseLightStickListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activeStatusText, TextView expireDateText, LinearLayout infoLayout, ConstraintLayout itemLayout, TextView passTypeText, RoundCornerImageView previewImageView, com.google.android.flexbox.FlexboxLayout optionFlexbox, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeStatusText = activeStatusText;
        this.expireDateText = expireDateText;
        this.infoLayout = infoLayout;
        this.itemLayout = itemLayout;
        this.passTypeText = passTypeText;
        this.previewImageView = previewImageView;
        this.optionFlexbox = optionFlexbox;
        this.labelText = labelText;
    }

    @NonNull
    public static ViewPurchaseLightStickListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPurchaseLightStickListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so the caller must add the root view to a container
        // itself.
        return (ViewPurchaseLightStickListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Qh, null, false, component);
    }

    @NonNull
    public static ViewPurchaseLightStickListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for layout parameters and the view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPurchaseLightStickListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewPurchaseLightStickListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Qh, root, attachToRoot, component);
    }

    public static ViewPurchaseLightStickListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPurchaseLightStickListBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the given view was not inflated from this same layout.
        return (ViewPurchaseLightStickListBinding) ViewDataBinding.bind(component, view, R.layout.Qh);
    }

    @Nullable
    public ItemPurchaseV2 getItem() {
        return this.item;
    }

    /**
     * Implementations must mark the binding dirty and request a rebind, so the views update on the
     * next frame rather than at once.
     */
    public abstract void setItem(@Nullable ItemPurchaseV2 item);

    @Nullable
    public PurchasesLightStickViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Without a view model the row shows default values and clicks do nothing.
     */
    public abstract void setViewModel(@Nullable PurchasesLightStickViewModel purchasesLightStickViewModel);
}
