package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * This is the binding for layout i4, which holds only a RecyclerView and declares no variables.
 */
public abstract class FragmentSearchChannelBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentSearchChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // The fixed views come in through the constructor, and the generated subclass supplies
        // them from the mapped bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentSearchChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads all fall back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is null and attachToRoot is false, so the inflated view is not added to any
        // parent.
        return ViewDataBinding.<FragmentSearchChannelBinding>inflateInternal(inflater, com.naver.vapp.R.layout.i4, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentSearchChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentSearchChannelBinding>inflateInternal(inflater, com.naver.vapp.R.layout.i4, root, attachToRoot, bindingComponent);
    }
    public static FragmentSearchChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchChannelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed so that bind can check that the view was inflated from i4.
        return (FragmentSearchChannelBinding)bind(bindingComponent, view, com.naver.vapp.R.layout.i4);
    }
}
