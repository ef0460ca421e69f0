package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.MaxHeightFrameLayout;

/**
 * Holds the views of layout b3; there are no bindable variables.
 */
public abstract class FragmentMomentPlaybackMoreBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final ConstraintLayout moreLayout;
    /**
     * Kept as MaxHeightFrameLayout so callers can reach its own methods.
     */
    @NonNull
    public final MaxHeightFrameLayout panel;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentMomentPlaybackMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View background, ConstraintLayout moreLayout, MaxHeightFrameLayout panel
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.moreLayout = moreLayout;
        this.panel = panel;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentMomentPlaybackMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the global default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMomentPlaybackMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the root's layout params are not applied until it is attached.
        return (FragmentMomentPlaybackMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.b3, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentMomentPlaybackMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMomentPlaybackMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the view is added to root before the binding is returned.
        return (FragmentMomentPlaybackMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.b3, root, attachToRoot, bindingComponent);
    }
    public static FragmentMomentPlaybackMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMomentPlaybackMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of layout b3, or the cast fails.
        return (FragmentMomentPlaybackMoreBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.b3);
    }
}
