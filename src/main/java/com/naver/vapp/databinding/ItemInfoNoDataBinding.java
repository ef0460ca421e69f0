package com.naver.vapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout item_info_no_data: a channel list with no channels, a list row bound through SimpleBindableItem's variables.
 */
public abstract class ItemInfoNoDataBinding extends ViewDataBinding {

    protected ItemInfoNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
