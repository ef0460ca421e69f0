package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.NoSwipeViewPager;
import com.naver.vapp.base.widget.PagerTabStripView;

/**
 * Binding for layout R.layout.l4. It exposes the tab strip and view pager and declares no
 * variables.
 */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {

    @NonNull
    public final PagerTabStripView tabStrip;
    @NonNull
    public final NoSwipeViewPager viewPager;

    public FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, PagerTabStripView tabStrip, NoSwipeViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabStrip = tabStrip;
        this.viewPager = viewPager;
    }

    @Deprecated
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root with attachToRoot false gives an unattached view tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.l4, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.l4, null, false, component);
    }
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an R.layout.l4 inflation; the result is cast to this type.
        return (FragmentSearchResultBinding) ViewDataBinding.bind(component, view, R.layout.l4);
    }
    public static FragmentSearchResultBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
