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
 * Binding for R.layout.y3, whose root is the RecyclerView itself; it declares no variables.
 */
public abstract class FragmentOfflineBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The same view is also the binding root, since the subclass casts bindings[0] to it.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is never attached; use the three-argument form for a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // A layout other than R.layout.y3 breaks the cast in the subclass constructor.
        return ViewDataBinding.<FragmentOfflineBinding>inflateInternal(inflater, R.layout.y3, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOfflineBinding>inflateInternal(inflater, R.layout.y3, null, false, component);
    }

    public static FragmentOfflineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOfflineBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the RecyclerView root of R.layout.y3.
        return (FragmentOfflineBinding) ViewDataBinding.bind(component, view, R.layout.y3);
    }
}
