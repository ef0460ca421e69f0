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
import com.naver.vapp.ui.channeltab.my.specialmessage.end.items.SpecialMessageTextViewModel;

/**
 * Abstract binding for the text item layout; the text view is reached through an id.
 */
public abstract class ItemSpecialEndTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    @Bindable
    public SpecialMessageTextViewModel mViewModel;

    public ItemSpecialEndTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The text view is filled by code elsewhere, because no expression binds it.
        this.textView = textView;
    }
    public abstract void setViewModel(@Nullable SpecialMessageTextViewModel viewModel);

    @Nullable
    public SpecialMessageTextViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    @NonNull
    public static ItemSpecialEndTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates unattached with no parent.
        return ViewDataBinding.<ItemSpecialEndTextBinding>inflateInternal(inflater, R.layout.E8, null, false, component);
    }

    @Deprecated
    public static ItemSpecialEndTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is only valid for views from this layout.
        return (ItemSpecialEndTextBinding)bind(component, view, R.layout.E8);
    }

    @NonNull
    public static ItemSpecialEndTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSpecialEndTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSpecialEndTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSpecialEndTextBinding>inflateInternal(inflater, R.layout.E8, root, attachToRoot, component);
    }
    /**
     * Binds using the default component.
     */
    public static ItemSpecialEndTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
