package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout item_search_channel: a channel of the search results (its name), a list row bound through SimpleBindableItem's variables.
 */
public abstract class ItemSearchChannelBinding extends ViewDataBinding {
    @Bindable
    protected com.naver.vapp.model.channelhome.ChannelInfo mData;

    protected ItemSearchChannelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable com.naver.vapp.model.channelhome.ChannelInfo data);

    @Nullable
    public com.naver.vapp.model.channelhome.ChannelInfo getData() {
        return mData;
    }
}
