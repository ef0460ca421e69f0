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
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.ui.channelhome.tab.home.HomeTabListTitle;

/**
 * Abstract binding for the home tab list title layout. The inflate and bind helpers all resolve to
 * R.layout.view_home_tab_list_title.
 */
public abstract class ViewHomeTabListTitleBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedTextView titleView;
    @Bindable
    protected HomeTabListTitle.ViewModel viewModel;

    protected ViewHomeTabListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AlphaPressedTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public abstract void setViewModel(@Nullable HomeTabListTitle.ViewModel viewModel);
    @Nullable
    public HomeTabListTitle.ViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default component. The overload that takes an explicit component is deprecated.
     */
    @NonNull
    public static ViewHomeTabListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeTabListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewHomeTabListTitleBinding>inflateInternal(inflater, R.layout.view_home_tab_list_title, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent and without attaching, so the caller must add the root view
     * itself.
     */
    @NonNull
    public static ViewHomeTabListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeTabListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewHomeTabListTitleBinding>inflateInternal(inflater, R.layout.view_home_tab_list_title, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a view_home_tab_list_title layout, or the cast fails.
     */
    public static ViewHomeTabListTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeTabListTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewHomeTabListTitleBinding)bind(bindingComponent, view, R.layout.view_home_tab_list_title);
    }
}
