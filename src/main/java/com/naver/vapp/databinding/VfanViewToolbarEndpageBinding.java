package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatia.vfan.feature.toolbar.VFanEndpageToolbar;
import com.naver.vapp.R;

/**
 * Binding for the end-page toolbar layout. It exposes the toolbar, its bottom line and the root
 * LinearLayout.
 */
public abstract class VfanViewToolbarEndpageBinding extends ViewDataBinding {

    @NonNull
    public final View bottomLine;

    @NonNull
    public final VFanEndpageToolbar toolbar;

    @NonNull
    public final LinearLayout rootLayout;

    protected VfanViewToolbarEndpageBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomLine, VFanEndpageToolbar toolbar, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static VfanViewToolbarEndpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the overload that takes an explicit component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VfanViewToolbarEndpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated layout must be vfan_view_toolbar_endpage, or the cast fails.
        return (VfanViewToolbarEndpageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vfan_view_toolbar_endpage, root, attachToRoot, component);
    }

    @NonNull
    public static VfanViewToolbarEndpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VfanViewToolbarEndpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result is not attached to any parent.
        return (VfanViewToolbarEndpageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vfan_view_toolbar_endpage, null, false, component);
    }

    public static VfanViewToolbarEndpageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VfanViewToolbarEndpageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of a vfan_view_toolbar_endpage layout.
        return (VfanViewToolbarEndpageBinding) ViewDataBinding.bind(component, view, R.layout.vfan_view_toolbar_endpage);
    }
}
