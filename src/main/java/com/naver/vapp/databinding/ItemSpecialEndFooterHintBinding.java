package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding base for the hint footer layout. It has no variables and no exposed child views.
 */
public abstract class ItemSpecialEndFooterHintBinding extends ViewDataBinding {

    public ItemSpecialEndFooterHintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Subclasses pass 0 as the local field count because nothing observable is bound.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSpecialEndFooterHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSpecialEndFooterHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSpecialEndFooterHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object component) {
        // The cast relies on item_special_end_footer_hint being generated as this binding type.
        return (ItemSpecialEndFooterHintBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_special_end_footer_hint, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSpecialEndFooterHintBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // No parent is given, so the root is returned detached and its XML layout params are not
        // resolved.
        return (ItemSpecialEndFooterHintBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_special_end_footer_hint, null, false, component);
    }

    /**
     * The view must be the root of item_special_end_footer_hint.
     */
    public static ItemSpecialEndFooterHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSpecialEndFooterHintBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        return (ItemSpecialEndFooterHintBinding) ViewDataBinding.bind(component, view,
                R.layout.item_special_end_footer_hint);
    }
}
