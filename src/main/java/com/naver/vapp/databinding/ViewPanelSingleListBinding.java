package com.naver.vapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.SingleListViewModel;

/**
 * Binding base for view_panel_single_list: a root layout and an image, bound from a
 * SingleListViewModel.
 */
public abstract class ViewPanelSingleListBinding extends ViewDataBinding {
    @Bindable
    protected SingleListViewModel mViewModel;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageView;

    protected ViewPanelSingleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    /**
     * Implementations mark the view model dirty and schedule a rebind; null clears the bound
     * values.
     */
    public abstract void setViewModel(@Nullable SingleListViewModel viewModel);
    @Nullable
    public SingleListViewModel getViewModel() { return mViewModel; }

    @NonNull
    public static ViewPanelSingleListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPanelSingleListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates view_panel_single_list; the cast needs that layout id.
        return (ViewPanelSingleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_panel_single_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewPanelSingleListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPanelSingleListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewPanelSingleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_panel_single_list, null, false, bindingComponent);
    }

    public static ViewPanelSingleListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPanelSingleListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of view_panel_single_list.
        return (ViewPanelSingleListBinding)bind(bindingComponent, view, R.layout.view_panel_single_list);
    }
}
