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

import com.naver.vapp.R;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.dialog.WrapSelectorFragment;

/**
 * Binding for a selector row. Two variables, wrapSelector and item, are each set through their
 * abstract setters.
 */
public abstract class ViewLatencyItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView check;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * This is read only when the row is clicked, not during executeBindings.
     */
    @Bindable
    public WrapSelectorFragment wrapSelector;

    @Bindable
    public SelectorFragment.Item item;

    public ViewLatencyItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView check,
                                     TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Implementations must raise the matching dirty bit and request a rebind.
     */
    public abstract void setWrapSelector(@Nullable WrapSelectorFragment wrapSelector);

    @Nullable
    public WrapSelectorFragment getWrapSelector() {
        return wrapSelector;
    }

    /**
     * Same contract as setWrapSelector. A null item clears the row's text and selection state.
     */
    public abstract void setItem(@Nullable SelectorFragment.Item item);

    @Nullable
    public SelectorFragment.Item getItem() {
        return item;
    }

    @NonNull
    public static ViewLatencyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLatencyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLatencyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // The layout id must be the one this binding was generated for.
        return ViewDataBinding.<ViewLatencyItemBinding>inflateInternal(inflater, R.layout.ug, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewLatencyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewLatencyItemBinding>inflateInternal(inflater, R.layout.ug, null, false, component);
    }

    public static ViewLatencyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLatencyItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of that same layout.
        return (ViewLatencyItemBinding)bind(component, view, R.layout.ug);
    }
}
