/*
 * Exposes the single MaxHeightRecyclerView of fragment_language_filter_overlay, plus the usual
 * inflate and bind factories for that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_language_filter_overlay. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate. The recyclerView field is fixed at
 * construction by the concrete subclass.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import android.widget.FrameLayout;
import com.naver.vapp.base.widget.MaxHeightRecyclerView;

/**
 * Typed view holder for fragment_language_filter_overlay: the language filter list, whose height is capped.
 */
public abstract class FragmentLanguageFilterOverlayBinding extends ViewDataBinding {

    @NonNull
    public final MaxHeightRecyclerView recyclerView;

    /**
     * The subclass passes the list it found in the inflated tree, and a _localFieldCount of 0,
     * since nothing is observed.
     */
    protected FragmentLanguageFilterOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaxHeightRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentLanguageFilterOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller receives a detached root and must add it itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLanguageFilterOverlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (FragmentLanguageFilterOverlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_language_filter_overlay, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentLanguageFilterOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, its layout params apply to the inflated view; with attachToRoot
        // true, the view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLanguageFilterOverlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLanguageFilterOverlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_language_filter_overlay, root, attachToRoot, bindingComponent);
    }

    public static FragmentLanguageFilterOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLanguageFilterOverlayBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Wraps an already inflated view of this layout; the cast holds because the layout id
        // selects this binding's subclass.
        return (FragmentLanguageFilterOverlayBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_language_filter_overlay);
    }
}
