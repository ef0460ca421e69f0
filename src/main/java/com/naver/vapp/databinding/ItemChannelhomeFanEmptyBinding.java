package com.naver.vapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout item_channelhome_fan_empty: the channel home fan board with no posts, a list row bound through SimpleBindableItem's variables.
 */
public abstract class ItemChannelhomeFanEmptyBinding extends ViewDataBinding {

    protected ItemChannelhomeFanEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
