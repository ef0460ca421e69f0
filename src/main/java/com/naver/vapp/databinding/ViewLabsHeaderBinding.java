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
import com.naver.vapp.ui.globaltab.more.laboratory.LaboratoryFragment;

/**
 * Abstract holder for layout sg, with one description view and the Header variable.
 */
public abstract class ViewLabsHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView description;

    /**
     * Kept for getHeader. The subclass binds nothing from it.
     */
    @Bindable
    public LaboratoryFragment.Header mHeader;

    /**
     * The subclass passes 0 for _localFieldCount because nothing observable is tracked.
     */
    public ViewLabsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
    }

    public abstract void setHeader(@Nullable LaboratoryFragment.Header header);

    @Nullable
    public LaboratoryFragment.Header getHeader() {
        return mHeader;
    }

    @NonNull
    public static ViewLabsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewLabsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is inflated without a parent and is not attached.
        return (ViewLabsHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sg, null, false, component);
    }

    @NonNull
    public static ViewLabsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component; use inflateWithRootAndComponent to supply another.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewLabsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewLabsHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sg, root, attachToRoot,
                component);
    }

    public static ViewLabsHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLabsHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing view that was inflated from layout sg.
        return (ViewLabsHeaderBinding) ViewDataBinding.bind(component, view, R.layout.sg);
    }
}
