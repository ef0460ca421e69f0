package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.NoSwipeViewPager;

/**
 * Binding for the R.layout.r3 layout. Its loading indicator is a ProgressBar and its container is
 * a ConstraintLayout.
 */
public abstract class FragmentMyMomentNewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout accountErrorFragment;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final NoSwipeViewPager viewPager;

    /**
     * Parameter order must match the slot casts of any implementation.
     */
    public FragmentMyMomentNewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout accountErrorFragment, AppBarLayout appbarLayout, ConstraintLayout containerLayout, ProgressBar loadingView, NoSwipeViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountErrorFragment = accountErrorFragment;
        this.appbarLayout = appbarLayout;
        this.containerLayout = containerLayout;
        this.loadingView = loadingView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentMyMomentNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyMomentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyMomentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate and bind paths share the layout id R.layout.r3.
        return (FragmentMyMomentNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.r3, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMyMomentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated detached, so the caller must add it to a parent.
        return (FragmentMyMomentNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.r3, null, false, component);
    }

    public static FragmentMyMomentNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyMomentNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an R.layout.r3 layout for the cast to succeed.
        return (FragmentMyMomentNewBinding) ViewDataBinding.bind(component, view, R.layout.r3);
    }
}
