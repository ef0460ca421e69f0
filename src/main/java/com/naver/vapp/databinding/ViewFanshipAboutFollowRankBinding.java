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

import tv.vlive.ui.home.fanship.about.FanshipAboutFollowRank;

/**
 * Binding for the follow-rank row of the about page, driven by a FanshipAboutFollowRank.ViewModel.
 */
public abstract class ViewFanshipAboutFollowRankBinding extends ViewDataBinding {
    @NonNull
    public static ViewFanshipAboutFollowRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFanshipAboutFollowRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_fanship_about_follow_rank under the given parent, adding it only when
        // attachToRoot is true.
        return ViewDataBinding.<ViewFanshipAboutFollowRankBinding>inflateInternal(inflater, R.layout.view_fanship_about_follow_rank, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFanshipAboutFollowRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFanshipAboutFollowRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the caller attaches the returned root view.
        return ViewDataBinding.<ViewFanshipAboutFollowRankBinding>inflateInternal(inflater, R.layout.view_fanship_about_follow_rank, null, false, component);
    }

    public static ViewFanshipAboutFollowRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFanshipAboutFollowRankBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from view_fanship_about_follow_rank; the cast fails for any
        // other layout.
        return (ViewFanshipAboutFollowRankBinding)bind(component, view, R.layout.view_fanship_about_follow_rank);
    }

    protected ViewFanshipAboutFollowRankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Subclasses store the model and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable FanshipAboutFollowRank.ViewModel viewModel);
    @Nullable
    public FanshipAboutFollowRank.ViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Bindable so a change to the view model can be announced to observers.
     */
    @Bindable
    protected FanshipAboutFollowRank.ViewModel mViewModel;
}
