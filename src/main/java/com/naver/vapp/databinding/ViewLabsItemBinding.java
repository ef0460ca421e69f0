package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.SwitchView;
import com.naver.vapp.ui.globaltab.more.laboratory.LaboratoryFragment;

/**
 * Binding for the laboratory list row. The view fields are filled once by the subclass constructor
 * and never reassigned. item is written only through setItem so the dirty flag and change
 * notification stay in step.
 */
public abstract class ViewLabsItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;

    @NonNull
    public final Guideline leftPadding;

    @NonNull
    public final Guideline rightPadding;

    @NonNull
    public final SwitchView switchButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final Space titleSpace;

    /**
     * Holds the last value passed to setItem and may be null. Reading it does not trigger a
     * rebind.
     */
    @Bindable
    public LaboratoryFragment.Item item;

    public ViewLabsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description,
                                  Guideline leftPadding, Guideline rightPadding, SwitchView switchButton, TextView title,
                                  Space titleSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.switchButton = switchButton;
        this.title = title;
        this.titleSpace = titleSpace;
    }

    /**
     * Implementations must mark the item dirty and request a rebind. Assigning the field directly
     * would leave the views stale.
     */
    public abstract void setItem(@Nullable LaboratoryFragment.Item item);

    @Nullable
    public LaboratoryFragment.Item getItem() {
        return item;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root is only used for layout
     * params.
     */
    @NonNull
    public static ViewLabsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLabsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLabsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        // inflateInternal needs the layout id to match the layout this class was generated for.
        // Otherwise the cast result would not be a ViewLabsItemBinding.
        return ViewDataBinding.<ViewLabsItemBinding>inflateInternal(inflater, R.layout.tg, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewLabsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewLabsItemBinding>inflateInternal(inflater, R.layout.tg, null, false, component);
    }

    public static ViewLabsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLabsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the same layout, or the cast fails.
        return (ViewLabsItemBinding)bind(component, view, R.layout.tg);
    }
}
