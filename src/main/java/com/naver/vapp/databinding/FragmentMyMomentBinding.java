package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.NoSwipeViewPager;
import com.naver.vapp.base.widget.PagerTabStripView;
import com.naver.vapp.base.widget.TitleBarView;

/**
 * Binding for the R.layout.p3 layout. It exposes the app bar, the tab strip, the title bar and the
 * pager, each fixed after construction.
 */
public abstract class FragmentMyMomentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final PagerTabStripView tabStripView;

    @NonNull
    public final TitleBarView title;

    @NonNull
    public final NoSwipeViewPager viewPager;

    /**
     * Parameter order must match the slot casts in the Impl constructor.
     */
    public FragmentMyMomentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, PagerTabStripView tabStripView, TitleBarView title, NoSwipeViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.tabStripView = tabStripView;
        this.title = title;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentMyMomentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths must pass the same layout id, R.layout.p3.
        return (FragmentMyMomentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.p3, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMyMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated without a parent and not attached.
        return (FragmentMyMomentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.p3, null, false, component);
    }

    public static FragmentMyMomentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyMomentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an R.layout.p3 layout, or the cast fails.
        return (FragmentMyMomentBinding) ViewDataBinding.bind(component, view, R.layout.p3);
    }
}
