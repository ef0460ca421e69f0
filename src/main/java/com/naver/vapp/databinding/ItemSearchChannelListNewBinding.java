package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout item_search_channel_list_new: a new channel of the channel list (its name), a list row bound through SimpleBindableItem's variables.
 */
public abstract class ItemSearchChannelListNewBinding extends ViewDataBinding {
    @Bindable
    protected com.naver.vapp.model.channelhome.ChannelInfo mModel;

    protected ItemSearchChannelListNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable com.naver.vapp.model.channelhome.ChannelInfo model);

    @Nullable
    public com.naver.vapp.model.channelhome.ChannelInfo getModel() {
        return mModel;
    }
}
