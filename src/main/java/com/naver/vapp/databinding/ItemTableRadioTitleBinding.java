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

/**
 * Base binding for the item_table_radio_title layout; the concrete subclass implements the setters
 * and decides when the text views are refreshed.
 */
public abstract class ItemTableRadioTitleBinding extends ViewDataBinding {
    
    @NonNull
    public final TextView titleView;
    
    @Bindable
    public String desc;
    
    @Bindable
    public String title;
    
    /**
     * The title view is passed in by the subclass after the layout is mapped, so it is never
     * looked up again.
     */
    public ItemTableRadioTitleBinding(Object component, View rootView, int bindingLocalFieldCount, TextView titleView) {
        super(component, rootView, bindingLocalFieldCount);
        this.titleView = titleView;
    }

    @Nullable
    public String getDesc() {
        return desc;
    }

    /**
     * Implementations store the value and schedule a rebind; the text changes on the next binding
     * pass, not at once.
     */
    public abstract void setDesc(@Nullable String desc);

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setTitle(@Nullable String title);

    // Method to inflate the binding with the given options.
    @Deprecated
    @NonNull
    public static ItemTableRadioTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the result of inflating item_table_radio_title; a null root with attachToRoot
        // false leaves the view detached.
        return (ItemTableRadioTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_table_radio_title, root, attachToRoot, component);
    }

    // Method to inflate the binding with the given component.
    @Deprecated
    @NonNull
    public static ItemTableRadioTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemTableRadioTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_table_radio_title, null, false, component);
    }

    // Method to bind the view with default options.
    public static ItemTableRadioTitleBinding bind(@NonNull View view) {
        // Uses the app-wide default component, so any custom binding adapters registered there
        // apply.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // Method to bind the view with the given component.
    @Deprecated
    public static ItemTableRadioTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was not inflated from item_table_radio_title.
        return (ItemTableRadioTitleBinding) bind(component, view, R.layout.item_table_radio_title);
    }

    // Method to inflate the binding with default options.
    @NonNull
    public static ItemTableRadioTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // Method to inflate the binding with the given root and attachToRoot.
    @NonNull
    public static ItemTableRadioTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
