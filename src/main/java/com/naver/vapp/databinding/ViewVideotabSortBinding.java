package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.channelhome.tab.video.VideoTabFragment;
import tv.vlive.ui.channelhome.tab.video.VideoTabSortLayout;
import tv.vlive.ui.channelhome.tab.video.VideoTabSortTextView;

/**
 * Abstract binding for the sort bar of the video tab. The generated implementation supplies the
 * body of setFragment.
 */
public abstract class ViewVideotabSortBinding extends ViewDataBinding {
    @NonNull
    public final VideoTabSortLayout sortLayout;
    @NonNull
    public final VideoTabSortTextView sortNewestView;
    @NonNull
    public final VideoTabSortTextView sortPopularView;
    @NonNull
    public final VideoTabSortTextView sortOldestView;
    @Bindable
    protected VideoTabFragment mFragment;

    /**
     * The views arrive already found by the subclass. _localFieldCount sets how many observables
     * the subclass may register.
     */
    protected ViewVideotabSortBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VideoTabSortLayout sortLayout
        , VideoTabSortTextView sortNewestView
        , VideoTabSortTextView sortPopularView
        , VideoTabSortTextView sortOldestView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.sortLayout = sortLayout;
        this.sortNewestView = sortNewestView;
        this.sortPopularView = sortPopularView;
        this.sortOldestView = sortOldestView;
    }
    public abstract void setFragment(@Nullable VideoTabFragment Fragment);
    @Nullable
    public VideoTabFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static ViewVideotabSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewVideotabSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent with attachToRoot false means the root's layout params are not
        // resolved against any parent.
        return androidx.databinding.ViewDataBinding.<ViewVideotabSortBinding>inflateInternal(inflater, R.layout.view_videotab_sort, null, false, bindingComponent);
    }
    @NonNull
    public static ViewVideotabSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewVideotabSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ViewVideotabSortBinding>inflateInternal(inflater, R.layout.view_videotab_sort, root, attachToRoot, bindingComponent);
    }
    public static ViewVideotabSortBinding bind(@NonNull View view) {
        return bind(view,androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewVideotabSortBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of view_videotab_sort, because the layout id chooses which
        // binding is created.
        return (ViewVideotabSortBinding)bind(bindingComponent, view, R.layout.view_videotab_sort);
    }
}
