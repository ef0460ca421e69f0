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
import com.naver.vapp.ui.channeltab.my.specialmessage.end.items.SpecialMessageFooterButtonViewModel;

/**
 * Binding base for the footer button item layout. Holds the button view and the view model the
 * layout expression reads.
 */
public abstract class ItemSpecialEndFooterButtonBinding extends ViewDataBinding {
    @NonNull
    public final TextView button;

    /**
     * Written by setViewModel in the implementation, which also schedules a rebind. Assigning it
     * directly does not refresh the view.
     */
    @Bindable
    public SpecialMessageFooterButtonViewModel mViewModel;

    public ItemSpecialEndFooterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView tvButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = tvButton;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind. Null is allowed
     * and leaves the button text empty.
     */
    public abstract void setViewModel(@Nullable SpecialMessageFooterButtonViewModel viewModel);

    @Nullable
    public SpecialMessageFooterButtonViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemSpecialEndFooterButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, like every overload without a component argument.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSpecialEndFooterButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSpecialEndFooterButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot,
                                                            @Nullable Object component) {
        // The cast holds only while the layout resource maps to this binding type.
        return (ItemSpecialEndFooterButtonBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_special_end_footer_button, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSpecialEndFooterButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Inflates without a parent, so root layout params from the XML are not applied until the
        // view is added somewhere.
        return (ItemSpecialEndFooterButtonBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_special_end_footer_button, null, false, component);
    }

    /**
     * Binds an already inflated view. That view must come from item_special_end_footer_button, or
     * the cast fails.
     */
    public static ItemSpecialEndFooterButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSpecialEndFooterButtonBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        return (ItemSpecialEndFooterButtonBinding) ViewDataBinding.bind(component, view,
                R.layout.item_special_end_footer_button);
    }
}
