package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.widget.MaxHeightRecyclerView;

/**
 * Binding for the channel search year layout; only exposes the back view and the list, with no
 * bindable variables.
 */
public abstract class FragmentChannelSearchYearBinding extends ViewDataBinding {
    @NonNull
    public final View backView;
    @NonNull
    public final MaxHeightRecyclerView recyclerView;

    /**
     * localFieldCount comes from the subclass; the two views are stored as given and never
     * replaced.
     */
    protected FragmentChannelSearchYearBinding(Object bindingComponent, View root, int localFieldCount
            , View backView
            , MaxHeightRecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backView = backView;
        this.recyclerView = recyclerView;
    }


    /**
     * Inflates with the default binding component; attachToRoot follows LayoutInflater semantics.
     */
    @NonNull
    public static FragmentChannelSearchYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChannelSearchYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Deprecated overload for a custom component; the cast is valid because the layout
        // generates this binding.
        return (FragmentChannelSearchYearBinding) ViewDataBinding.<FragmentChannelSearchYearBinding>inflateInternal(inflater, R.layout.fragment_channel_search_year, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChannelSearchYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChannelSearchYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root receives no parent layout params.
        return (FragmentChannelSearchYearBinding) ViewDataBinding.<FragmentChannelSearchYearBinding>inflateInternal(inflater, R.layout.fragment_channel_search_year, null, false, bindingComponent);
    }

    /**
     * The view must be the root of this same layout or the cast fails.
     */
    public static FragmentChannelSearchYearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChannelSearchYearBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentChannelSearchYearBinding)bind(bindingComponent, view, R.layout.fragment_channel_search_year);
    }
}
