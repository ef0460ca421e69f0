package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.channelhome.tab.common.BoardTab;

/**
 * Base binding for a two-option tab bar whose titles, colors and clicks come from
 * BoardTab.ViewModel.
 */
public abstract class ViewBoardTabBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected BoardTab.ViewModel viewModel;

    /**
     * _localFieldCount is the number of observable fields tracked by the subclass. The
     * implementation passes 0.
     */
    protected ViewBoardTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable BoardTab.ViewModel ViewModel);
    @Nullable
    public BoardTab.ViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ViewBoardTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        // Uses the default binding component set in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewBoardTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable Object component) {
        // root provides the layout params. The view is added to root only when attachToRoot is
        // true.
        return (ViewBoardTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_board_tab, root,
attachToRoot, component);
    }
    @NonNull
    public static ViewBoardTabBinding inflate(@NonNull LayoutInflater inflater){
        // Inflates with no parent, so the tab bar is returned detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewBoardTabBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object component) {
        return (ViewBoardTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_board_tab, null, false,
component);
    }
    public static ViewBoardTabBinding bind(@NonNull View view){
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewBoardTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from view_board_tab, otherwise the cast to this type fails.
        return (ViewBoardTabBinding)bind(component, view, R.layout.view_board_tab);
    }
}
