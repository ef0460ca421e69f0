package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * This binding has no variables and only exposes the apply button of layout R.layout.t7.
 */
public abstract class ItemEventPostApplyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AlphaPressedTextView tvApply;

    public ItemEventPostApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AlphaPressedTextView tvApply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvApply = tvApply;
    }

    @NonNull
    public static ItemEventPostApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEventPostApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
        , boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEventPostApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
        , boolean attachToParent, @Nullable Object bindingComponent) {
        // Every inflate path uses R.layout.t7, which the cast to this type relies on.
        return (ItemEventPostApplyBinding) inflateInternal(inflater, R.layout.t7, parent, attachToParent,
            bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemEventPostApplyBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        return (ItemEventPostApplyBinding) inflateInternal(inflater, R.layout.t7, null, false, bindingComponent
        );
    }

    /**
     * The view has to come from R.layout.t7, or the cast fails.
     */
    public static ItemEventPostApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEventPostApplyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binding a view from another layout throws at the cast.
        return (ItemEventPostApplyBinding)bind(bindingComponent, view, R.layout.t7);
    }
}
