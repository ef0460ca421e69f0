package com.naver.vapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout item_list_footer: the spacer after a long watched list, a list row bound through SimpleBindableItem's variables.
 */
public abstract class ItemListFooterBinding extends ViewDataBinding {

    protected ItemListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
