package com.naver.vapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout purchases_fanship_empty_item: purchases with no fanship subscription, a list row bound through SimpleBindableItem's variables.
 */
public abstract class PurchasesFanshipEmptyItemBinding extends ViewDataBinding {

    protected PurchasesFanshipEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
