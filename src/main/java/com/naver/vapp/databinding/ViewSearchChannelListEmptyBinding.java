package com.naver.vapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout view_search_channel_list_empty: a search with no channels, a list row bound through SimpleBindableItem's variables.
 */
public abstract class ViewSearchChannelListEmptyBinding extends ViewDataBinding {

    protected ViewSearchChannelListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
