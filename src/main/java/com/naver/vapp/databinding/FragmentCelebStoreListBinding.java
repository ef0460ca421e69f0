package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Holds the views of the celeb store list layout: the scroll-blocking list and a space above it.
 */
public abstract class FragmentCelebStoreListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.naver.vapp.ui.channeltab.celebstore.ScrollBlockRecyclerView celebStoreList;
    @NonNull
    public final android.view.View topSpace;

    public FragmentCelebStoreListBinding(Object bindingComponent, View root, int localFieldCount
        , com.naver.vapp.ui.channeltab.celebstore.ScrollBlockRecyclerView celebStoreList
        , android.view.View topSpace
    ) {
        super(bindingComponent, root, localFieldCount);
        this.celebStoreList = celebStoreList;
        this.topSpace = topSpace;
    }

    @NonNull
    public static FragmentCelebStoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCelebStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated root is not attached to a parent and gets no parent-based layout params.
        return (FragmentCelebStoreListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v1, null, false, component);
    }

    @NonNull
    public static FragmentCelebStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCelebStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the layout is added to root; with a null root it cannot be
        // attached.
        return (FragmentCelebStoreListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v1, root, attachToRoot, component);
    }

    public static FragmentCelebStoreListBinding bind(@NonNull View v) {
        return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCelebStoreListBinding bind(@NonNull View v, @Nullable Object component) {
        // The view must come from R.layout.v1, or the bind will not find the expected views.
        return (FragmentCelebStoreListBinding) ViewDataBinding.bind(component, v, R.layout.v1);
    }

}
