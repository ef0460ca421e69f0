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

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.ui.globaltab.more.store.stick.StickProductUkeBinder;

/**
 * Binding for the stick product block: title, description, price and an action button with a
 * divider.
 */
public abstract class ViewStickProductBinding extends ViewDataBinding {

    @Bindable
    public StickProductUkeBinder mViewModel;

    @NonNull
    public final AlphaPressedTextView actionText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;

    /**
     * Argument order must match the generated subclass's casts; the description and title are
     * passed in last.
     */
    public ViewStickProductBinding(
            Object _bindingComponent, 
            View _root, 
            int _localFieldCount, 
            AlphaPressedTextView actionTextView, 
            View divider, 
            TextView priceTextView, 
            TextView tvDescription, 
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionTextView;
        this.divider = divider;
        this.priceText = priceTextView;
        this.descriptionText = tvDescription;
        this.titleText = tvTitle;
    }

    public abstract void setViewModel(@Nullable StickProductUkeBinder item);

    @Nullable
    public StickProductUkeBinder getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewStickProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStickProductBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable Object component) {
        // Without a parent the inflated root gets no layout params from a container.
        return inflateInternal(inflater, R.layout.Hi, null, false, component);
    }

    @NonNull
    public static ViewStickProductBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewStickProductBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.Hi, 
            parent, attachToParent, component);
    }

    public static ViewStickProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewStickProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout, or the binding lookup fails.
        return (ViewStickProductBinding) bind(component, view, R.layout.Hi);
    }

}
