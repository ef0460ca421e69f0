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
import com.naver.vapp.ui.globaltab.more.laboratory.LaboratoryFragment;

/**
 * Abstract holder for layout qg. It exposes the arrow and title views and the bound ButtonItem;
 * the subclass does the binding.
 */
public abstract class ViewLabsButtonBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView title;

    /**
     * Set this through setItem, which marks it dirty and schedules a rebind. Assigning the field
     * directly updates no view.
     */
    @Bindable
    public LaboratoryFragment.ButtonItem mItem;

    public ViewLabsButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView arrow, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.title = title;
    }

    public abstract void setItem(@Nullable LaboratoryFragment.ButtonItem item);

    @Nullable
    public LaboratoryFragment.ButtonItem getItem() {
        return mItem;
    }

    @NonNull
    public static ViewLabsButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component. The plain inflate overloads pass the default component
     * instead.
     */
    @Deprecated
    @NonNull
    public static ViewLabsButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is inflated with no parent, so it is not attached.
        return (ViewLabsButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.qg, null, false, component);
    }

    @NonNull
    public static ViewLabsButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewLabsButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewLabsButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.qg, root, attachToRoot,
                component);
    }

    public static ViewLabsButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLabsButtonBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already-inflated view of layout qg instead of inflating a new one.
        return (ViewLabsButtonBinding) ViewDataBinding.bind(component, view, R.layout.qg);
    }
}
