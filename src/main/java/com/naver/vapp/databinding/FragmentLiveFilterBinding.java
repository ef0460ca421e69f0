package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the live filter layout, which has landscape and portrait container frames. It has no
 * variables or observed fields.
 */
public abstract class FragmentLiveFilterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout filterLandscapeFragment;

    @NonNull
    public final FrameLayout filterPortraitFragment;

    public FragmentLiveFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout filterLandscapeFragment,
            FrameLayout filterPortraitFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterLandscapeFragment = filterLandscapeFragment;
        this.filterPortraitFragment = filterPortraitFragment;
    }

    @NonNull
    public static FragmentLiveFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflating without a parent means the caller must attach the root view.
        return (FragmentLiveFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.K2, null, false, component);
    }

    @NonNull
    public static FragmentLiveFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // If attachToRoot is false, root is used only for layout parameters.
        return (FragmentLiveFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.K2, root, attachToRoot, component);
    }

    /**
     * The view must be the root of this layout, or binding fails.
     */
    public static FragmentLiveFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveFilterBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentLiveFilterBinding)ViewDataBinding.bind(component, view, R.layout.K2);
    }
}
