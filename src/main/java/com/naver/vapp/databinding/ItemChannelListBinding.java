package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.model.channelhome.ChannelInfo;

/**
 * Base binding for a channel list row: name, member count and round profile image, with an
 * optional background color.
 */
public abstract class ItemChannelListBinding extends ViewDataBinding {

    @NonNull
    public final TextView channelNameTv;
    @NonNull
    public final TextView memberCountTv;
    @NonNull
    public final RoundCornerImageView profileIv;

    /**
     * Nullable. The implementation turns it into a drawable and sets it as the row background.
     */
    @Bindable
    public Integer mBackgroundColor;
    /**
     * A null channel info leaves the name and image empty and the member count at 0.
     */
    @Bindable
    public ChannelInfo mChannelInfo;

    public ItemChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView channelNameTv, TextView memberCountTv, RoundCornerImageView profileIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelNameTv = channelNameTv;
        this.memberCountTv = memberCountTv;
        this.profileIv = profileIv;
    }

    public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

    @Nullable
    public Integer getBackgroundColor() {
        return mBackgroundColor;
    }

    public abstract void setChannelInfo(@Nullable ChannelInfo channelInfo);

    @Nullable
    public ChannelInfo getChannelInfo() {
        return mChannelInfo;
    }

    @NonNull
    public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemChannelListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChannelListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_channel_list, root, attachToRoot, component);
    }

    /**
     * Uses the default binding component. The view must come from item_channel_list.
     */
    public static ItemChannelListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChannelListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChannelListBinding) ViewDataBinding.bind(component, view, R.layout.item_channel_list);
    }
}
