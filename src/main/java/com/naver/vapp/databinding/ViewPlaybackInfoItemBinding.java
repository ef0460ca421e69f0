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
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel;
import com.naver.vapp.ui.playback.widget.BadgeViewModel;
import com.naver.vapp.ui.playback.widget.CountBarViewModel;
import com.naver.vapp.ui.playback.widget.PlaybackInfoView;

/**
 * Binding for R.layout.view_playback_info_item. Its only view is a PlaybackInfoView, which
 * receives the three view models.
 */
public abstract class ViewPlaybackInfoItemBinding extends ViewDataBinding {
    @NonNull
    public final PlaybackInfoView layoutPlaybackInfo;
    /**
     * Assign through the setters so the dirty flags change and a rebind is scheduled.
     */
    @Bindable
    public PlaybackInfoViewModel mPlaybackInfoViewModel;
    @Bindable
    public CountBarViewModel mCountBarViewModel;
    @Bindable
    public BadgeViewModel mBadgeViewModel;

    /**
     * The single view argument fills layoutPlaybackInfo, and _localFieldCount is forwarded
     * unchanged to the base class.
     */
    public ViewPlaybackInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          PlaybackInfoView layoutPlaybackInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPlaybackInfo = layoutPlaybackInfo;
    }

    @NonNull
    public static ViewPlaybackInfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ViewPlaybackInfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.view_playback_info_item, attaching the result to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ViewPlaybackInfoItemBinding>inflateInternal(inflater, R.layout.view_playback_info_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPlaybackInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ViewPlaybackInfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return ViewDataBinding.<ViewPlaybackInfoItemBinding>inflateInternal(inflater, R.layout.view_playback_info_item, null, false, component);
    }

    /**
     * The view passed in must have been inflated from R.layout.view_playback_info_item, or the
     * cast fails.
     */
    public static ViewPlaybackInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ViewPlaybackInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewPlaybackInfoItemBinding) bind(component, view, R.layout.view_playback_info_item);
    }

    public abstract void setPlaybackInfoViewModel(@Nullable PlaybackInfoViewModel playbackInfoViewModel);

    @Nullable
    public PlaybackInfoViewModel getPlaybackInfoViewModel() {
        return mPlaybackInfoViewModel;
    }

    public abstract void setCountBarViewModel(@Nullable CountBarViewModel countBarViewModel);

    @Nullable
    public CountBarViewModel getCountBarViewModel() {
        return mCountBarViewModel;
    }

    public abstract void setBadgeViewModel(@Nullable BadgeViewModel badgeViewModel);

    @Nullable
    public BadgeViewModel getBadgeViewModel() {
        return mBadgeViewModel;
    }
}
