package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Typed handle for view_hotnews, exposing its top divider, thumbnail action area, news container
 * and title, plus the bindable HotNewsViewModel.
 */
public abstract class ViewHotnewsBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View topLine;
    @NonNull
    public final android.widget.RelativeLayout actionLayout;
    @NonNull
    public final android.widget.RelativeLayout newsLayout;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Read by the click callback at click time, so the most recently set model receives the click.
     */
    @Bindable
    protected tv.vlive.ui.model.HotNewsViewModel mViewModel;

    /**
     * The field count passed on is the number of observable fields tracked; the generated subclass
     * passes 0.
     */
    protected ViewHotnewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View topLine
        , android.widget.RelativeLayout actionLayout
        , android.widget.RelativeLayout newsLayout
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLine = topLine;
        this.actionLayout = actionLayout;
        this.newsLayout = newsLayout;
        this.titleView = titleView;
    }
    /**
     * Implementations must mark the model dirty and request a rebind for the views to change.
     */
    public abstract void setViewModel(@Nullable tv.vlive.ui.model.HotNewsViewModel viewModel);

    @Nullable
    public tv.vlive.ui.model.HotNewsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewHotnewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHotnewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_hotnews through the given component; the two-argument overload passes no
        // parent and never attaches.
        return ViewDataBinding.<ViewHotnewsBinding>inflateInternal(inflater, R.layout.view_hotnews, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHotnewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHotnewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewHotnewsBinding>inflateInternal(inflater, R.layout.view_hotnews, null, false, component);
    }
    /**
     * The view must be the root of a view_hotnews tree, otherwise the cast fails.
     */
    public static ViewHotnewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHotnewsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHotnewsBinding) bind(component, view, R.layout.view_hotnews);
    }
}
