package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.model.ChannelModel;

/**
 * Binding for one channel row; the ChannelModel variable drives the profile image, name and
 * fanship badge.
 */
public abstract class LayoutBirthdayChannelItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView fanshipImage;
    @NonNull
    public final ProfileImageView profileImage;
    @NonNull
    public final TextView channelNameText;
    /**
     * Write only through setChannelModel, which marks the binding dirty; a direct write is not
     * shown on screen until the next bind.
     */
    @Bindable
    public ChannelModel mChannelModel;
    @Deprecated
    @NonNull
    public static LayoutBirthdayChannelItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is valid only for the row layout resource used here.
        return (LayoutBirthdayChannelItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.v9, root,
                attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayoutBirthdayChannelItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        // Inflates without a parent; a list adapter must supply the parent through the other
        // overload to get correct layout params.
        return (LayoutBirthdayChannelItemBinding)ViewDataBinding
                .inflateInternal(inflater, R.layout.v9, null, false, component);
    }
    public static LayoutBirthdayChannelItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutBirthdayChannelItemBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        return (LayoutBirthdayChannelItemBinding)bind(component, view, R.layout.v9);
    }
    @NonNull
    public static LayoutBirthdayChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBirthdayChannelItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parameter order must match the indexes the implementation casts from its bindings array.
     */
    public LayoutBirthdayChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageView imageArrow, ImageView imageFanship, ProfileImageView profileImage,
                                               TextView textChannelName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = imageArrow;
        this.fanshipImage = imageFanship;
        this.profileImage = profileImage;
        this.channelNameText = textChannelName;
    }
    /**
     * The implementation schedules a rebind, so the views update on the next frame, not at once.
     */
    public abstract void setChannelModel(@Nullable ChannelModel channelModel);
    @Nullable
    public ChannelModel getChannelModel() {
        return mChannelModel;
    }
}
