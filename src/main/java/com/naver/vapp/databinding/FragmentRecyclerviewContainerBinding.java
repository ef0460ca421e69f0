package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for the recycler-view container layout; the root is a RelativeLayout holding one
 * RecyclerView.
 */
public abstract class FragmentRecyclerviewContainerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Argument order must match the subclass call, which passes bindings[0] as the container and
     * bindings[1] as the list.
     */
    public FragmentRecyclerviewContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout containerLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
    }

    @Deprecated
    public static FragmentRecyclerviewContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails unless the view was inflated from layout b4, because the cast only holds for that
        // layout's binding.
        return (FragmentRecyclerviewContainerBinding) bind(component, view, R.layout.b4);
    }

    /**
     * Uses the process-wide default component, so custom binding adapters set there apply here
     * too.
     */
    public static FragmentRecyclerviewContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRecyclerviewContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to viewGroup; a null viewGroup drops
        // layout params from the root tag.
        return (FragmentRecyclerviewContainerBinding) inflateInternal(layoutInflater, R.layout.b4, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static FragmentRecyclerviewContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRecyclerviewContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller must add the root view itself.
        return (FragmentRecyclerviewContainerBinding) inflateInternal(layoutInflater, R.layout.b4, null, false, component);
    }

    @NonNull
    public static FragmentRecyclerviewContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
