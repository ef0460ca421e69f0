package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for the R.layout.f0 layout, which holds one RecyclerView. Create it through bind or
 * inflate so the cast to this type matches the layout.
 */
public abstract class CelebStoreFanshipListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    public CelebStoreFanshipListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    /**
     * Binds an already inflated view with the default binding component. The view must come from
     * R.layout.f0, or the cast fails.
     */
    public static CelebStoreFanshipListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CelebStoreFanshipListBinding bind(@NonNull View view, @Nullable Object component) {
        return (CelebStoreFanshipListBinding)bind(component, view, R.layout.f0);
    }

    @NonNull
    public static CelebStoreFanshipListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CelebStoreFanshipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CelebStoreFanshipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root with attachToRoot false uses root only for layout params. With true, the
        // inflated view is added to root.
        return (CelebStoreFanshipListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.f0, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CelebStoreFanshipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params from a container until
        // it is added to one.
        return (CelebStoreFanshipListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.f0, (ViewGroup)null, false, component);
    }
}
