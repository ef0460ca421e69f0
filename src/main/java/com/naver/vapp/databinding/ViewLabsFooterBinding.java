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
import tv.vlive.ui.widget.AutoResizeTextView;
import com.naver.vapp.ui.globaltab.more.laboratory.LaboratoryFragment;

/**
 * Abstract holder for layout rg. It holds two description texts, two clickable link texts, a
 * divider and the bound Footer.
 */
public abstract class ViewLabsFooterBinding extends ViewDataBinding {

    @NonNull
    public final AutoResizeTextView customerCenter;

    @NonNull
    public final TextView description1;

    @NonNull
    public final TextView description2;

    @NonNull
    public final AutoResizeTextView googlePlay;

    @NonNull
    public final View verticalDivider;

    /**
     * Set this through setFooter so a rebind is scheduled. Writing the field directly leaves the
     * listeners stale.
     */
    @Bindable
    public LaboratoryFragment.Footer mFooter;

    /**
     * The subclass passes 0 for _localFieldCount because it tracks no observable fields.
     */
    public ViewLabsFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AutoResizeTextView customerCenter, TextView description1, TextView description2,
            AutoResizeTextView googlePlay, View verticalDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customerCenter = customerCenter;
        this.description1 = description1;
        this.description2 = description2;
        this.googlePlay = googlePlay;
        this.verticalDivider = verticalDivider;
    }

    public abstract void setFooter(@Nullable LaboratoryFragment.Footer footer);

    @Nullable
    public LaboratoryFragment.Footer getFooter() {
        return mFooter;
    }

    @NonNull
    public static ViewLabsFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewLabsFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is inflated without a parent and is not attached.
        return (ViewLabsFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rg, null, false, component);
    }

    @NonNull
    public static ViewLabsFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component; use inflateWithRootAndComponent to supply another.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewLabsFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewLabsFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rg, root, attachToRoot,
                component);
    }

    public static ViewLabsFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLabsFooterBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing view that was inflated from layout rg.
        return (ViewLabsFooterBinding) ViewDataBinding.bind(component, view, R.layout.rg);
    }
}
